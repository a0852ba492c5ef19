/*
 * Holds FrameworkConfig values purely in Java fields, with no repository item behind them. Getters
 * and setters read and write the fields directly, the persistence calls do nothing, and the object
 * always reports itself as mutable. Its local home is the bean home, while _getRepositoryHome
 * points at the repository-backed home in ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

/**
 * _FrameworkConfig_BeanImpl is an in-memory implementation of the FrameworkConfig interface.
 */
public class _FrameworkConfig_BeanImpl extends _FrameworkConfig_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Field defaults apply until a value is set: null for the references and false for mEnabledYn.
   */
  ConfigurationObjectConfigType mConfigType;
  String mCurrentTabId;
  boolean mEnabledYn;
  String mFrameworkId;
  String mId;
  List mTabIds;
  String mUserId;

  public ConfigurationObjectConfigType getConfigType()
  {
    return mConfigType;
  }
  public void setConfigType(ConfigurationObjectConfigType value)
  {
    mConfigType = value;
  }
  public String getCurrentTabId()
  {
    return mCurrentTabId;
  }
  public void setCurrentTabId(String value)
  {
    mCurrentTabId = value;
  }
  public boolean isEnabledYn()
  {
    return mEnabledYn;
  }
  public void setEnabledYn(boolean value)
  {
    mEnabledYn = value;
  }
  public String getFrameworkId()
  {
    return mFrameworkId;
  }
  public void setFrameworkId(String value)
  {
    mFrameworkId = value;
  }
  public String getId()
  {
    return mId;
  }
  public void setId(String value)
  {
    mId = value;
  }
  public List getTabIds()
  {
    return mTabIds;
  }
  public void setTabIds(List value)
  {
    mTabIds = value;
  }
  public String getUserId()
  {
    return mUserId;
  }
  public void setUserId(String value)
  {
    mUserId = value;
  }
  public void writeInstance() throws javax.ejb.EJBException {}
  public void prepareInstanceForWrite() throws javax.ejb.EJBException {}
  public boolean _isMutable()
  {
    return true;
  }
  public javax.ejb.EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.beanImpl.mFrameworkConfigHome;
  }
  public javax.ejb.EJBLocalHome _getRepositoryHome()
  {
    return ServiceFrameworkHomes.reposImpl.mFrameworkConfigHome;
  }
  /**
   * There is no stored item to take a key from, so the result comes entirely from
   * RJSupport.cantCallGetPrimaryKeyOnBean.
   */
  public Object getPrimaryKey() throws javax.ejb.EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }
  /**
   * Identity is reference equality: only this very object counts as identical.
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj) { return obj == this; }
  public void remove() throws javax.ejb.RemoveException {}
}
