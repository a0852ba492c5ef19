/*
 * Holds a TabConfig's values in plain fields rather than in a repository item, so the getters and
 * setters only read and write memory, and writeInstance and prepareInstanceForWrite do nothing.
 * Both its own local home and the repository-backed home come from ServiceFrameworkHomes. The
 * copyTo methods in the base class move values between this bean and other TabConfig forms.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _TabConfig_BeanImpl extends _TabConfig_Impl
implements RJBeanObject{

  private static final long serialVersionUID = 1L;

  /**
   * These fields start at Java defaults (null and false) until a setter or copyTo fills them.
   */
  ConfigurationObjectConfigType mConfigType;
  boolean mEnabledYn;
  String mId;
  String mTabId;
  String mUserId;
  boolean mVisibleYn;

  public ConfigurationObjectConfigType
  getConfigType ()
  {
    return mConfigType;
  }

  public void setConfigType(ConfigurationObjectConfigType value){
    mConfigType = value;
  }
  public boolean
  isEnabledYn ()
  {
    return mEnabledYn;
  }

  public void setEnabledYn(boolean value){
    mEnabledYn = value;
  }
  public String
  getId ()
  {
    return mId;
  }

  public void setId(String value){
    mId = value;
  }
  public String
  getTabId ()
  {
    return mTabId;
  }

  public void setTabId(String value){
    mTabId = value;
  }
  public String
  getUserId ()
  {
    return mUserId;
  }

  public void setUserId(String value){
    mUserId = value;
  }
  public boolean
  isVisibleYn ()
  {
    return mVisibleYn;
  }

  public void setVisibleYn(boolean value){
    mVisibleYn = value;
  }
  /**
   * There is nothing to persist, because the values live only in this object's fields.
   */
  public void writeInstance ()
  throws EJBException{
  }
  public void prepareInstanceForWrite ()
  throws EJBException{
  }
  /**
   * Always true, since the setters write the fields directly with no preparation step.
   */
  public boolean _isMutable ()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome ()
  {
    return ServiceFrameworkHomes.beanImpl.mTabConfigHome;
  }

  /**
   * Returns the home held under reposImpl, unlike getEJBLocalHome, which returns the beanImpl one.
   */
  public EJBLocalHome _getRepositoryHome ()
  {
    return ServiceFrameworkHomes.reposImpl.mTabConfigHome;
  }

  /** Cannot be called on beans */ 
  public Object getPrimaryKey ()
  throws EJBException{
    return RJSupport.cantCallGetPrimaryKeyOnBean ();
  }

  /** Identical refers to object identity, not primary key equality. */
  public boolean isIdentical (EJBLocalObject obj)
  {
    // Reference equality, so two beans holding the same values are still not identical.
    return (obj == this);
  }

  /** no-op */
  public void remove ()
  throws RemoveException{
  }

}
