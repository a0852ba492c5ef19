/*
 * In-memory TemplateConfig that keeps every property in a plain field instead of a repository
 * item. Writing, preparing and removing do nothing, it always reports itself as mutable, and
 * identity is reference equality. Its local home is the bean-impl home, while _getRepositoryHome
 * points to the repository-backed home.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public
class _TemplateConfig_BeanImpl
  extends _TemplateConfig_Impl
  implements RJBeanObject
{
  
  private static final long serialVersionUID = 1L;

  /**
   * The fields start at Java defaults, null references and false for mEnabledYn, until a setter
   * runs.
   */
  ConfigurationObjectConfigType mConfigType;
  boolean mEnabledYn;
  String mId;
  String mOtherContext;
  String mTemplateId;
  String mUrl;
  String mUserId;

  public ConfigurationObjectConfigType getConfigType()
  {
    return mConfigType;
  }


  public void setConfigType(ConfigurationObjectConfigType value) {
    mConfigType = value;
  }


  public boolean isEnabledYn() {
    return mEnabledYn;
  }


  public void setEnabledYn(boolean value) {
    mEnabledYn = value;
  }


  public String getId() {
    return mId;
  }


  public void setId(String value) {
    mId = value;
  }


  public String getOtherContext() {
    return mOtherContext;
  }


  public void setOtherContext(String value) {
    mOtherContext = value;
  }


  public String getTemplateId() {
    return mTemplateId;
  }


  public void setTemplateId(String value) {
    mTemplateId = value;
  }


  public String getUrl() {
    return mUrl;
  }


  public void setUrl(String value) {
    mUrl = value;
  }


  public String getUserId() {
    return mUserId;
  }


  public void setUserId(String value) {
    mUserId = value;
  }


  public void writeInstance() throws EJBException
  {
  }

  public void prepareInstanceForWrite() throws EJBException

  {
  }


  public boolean _isMutable()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.beanImpl.mTemplateConfigHome;
  }

  public EJBLocalHome _getRepositoryHome()
  {
    return ServiceFrameworkHomes.reposImpl.mTemplateConfigHome;
  }

  /**
   * A bean has no repository id, so the primary-key request is handed to
   * RJSupport.cantCallGetPrimaryKeyOnBean.
   */
  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Two bean objects are identical only when they are the same Java object; equal property values
   * are not enough.
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }

  public void remove()
    throws RemoveException
  {
  }
}
