/*
 * A plain field-backed framework instance: each getter returns its field and each setter replaces
 * it. enabledYn starts as true and every other property starts as null. Write, prepare and remove
 * do nothing, and the bean always reports itself mutable. Its home links point to the bean and
 * repository instance homes held by ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory bean version of a FrameworkInstance.
 *  
 * item descriptor name = FrameworkInstance 
 */
public class _FrameworkInstance_BeanImpl extends _FrameworkInstance_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;


    String mCurrentTabId;

    public String getCurrentTabId() { return mCurrentTabId; }

    public void setCurrentTabId(String value) { mCurrentTabId = value; }
  

    /**
     * A new bean counts as enabled until it is set otherwise.
     */
    boolean mEnabledYn = true;

    public boolean isEnabledYn() { return mEnabledYn; }

    public void setEnabledYn(boolean value) { mEnabledYn = value; }
  

    String mFrameworkId;

    public String getFrameworkId() { return mFrameworkId; }

    public void setFrameworkId(String value) { mFrameworkId = value; }
  

    InstanceObjectInstanceType mInstanceType;

    public InstanceObjectInstanceType getInstanceType() { return mInstanceType; }

    public void setInstanceType(InstanceObjectInstanceType value) { mInstanceType = value; }
  

    String mPreviousTabId;

    public String getPreviousTabId() { return mPreviousTabId; }

    public void setPreviousTabId(String value) { mPreviousTabId = value; }
  

    List mTabIds;

    /**
     * The stored list itself is returned, and it may be null; unlike the definition bean's skin
     * ids, no empty list is created.
     */
    public List getTabIds() { return mTabIds; }

    public void setTabIds(List value) { mTabIds = value; }
  

  public void writeInstance() throws EJBException
  {}

  public void prepareInstanceForWrite() throws EJBException
  {}
  
  public boolean _isMutable()
  {
    return true;
  }
  
  public EJBLocalHome getEJBLocalHome()
  {
    // The bean home held on ServiceFrameworkHomes.beanImpl.
    return ServiceFrameworkHomes.beanImpl.mFrameworkInstanceHome;
  }

  public EJBLocalHome _getRepositoryHome()
  {
    // The matching repository-backed home, from ServiceFrameworkHomes.reposImpl.
    return ServiceFrameworkHomes.reposImpl.mFrameworkInstanceHome;
  }
  
  public Object getPrimaryKey() throws EJBException
  {
    // A bean has no repository id, so the primary-key request is delegated to RJSupport.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }
  
  public void remove() throws RemoveException
  {}

}
