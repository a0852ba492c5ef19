package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

/**
 *  _TemplateInstance_BeanImpl class is the Session Bean implementation class for the TemplateInstance bean.
 */
public class _TemplateInstance_BeanImpl extends _TemplateInstance_Impl 
implements RJBeanObject 
{
  /**
   * Serialization version of this in-memory bean.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The bean property for enabledYn. Default is true.
   */
  boolean mEnabledYn = true;

  /**
   * The bean property for instanceType. 
   */
  InstanceObjectInstanceType mInstanceType;

  /**
   * The bean property for otherContext. 
   */
  String mOtherContext;

  /**
   * The bean property for templateId. 
   */
  String mTemplateId;

  /**
   * The bean property for url. 
   */
  String mUrl;

  /**
   * _TemplateInstance_BeanImpl constructor.
   */
  public _TemplateInstance_BeanImpl() 
  {
    super();
  }

  /**
   * Accessor for Bean property enabledYn.
   * 
   * @return boolean
   */
  public boolean isEnabledYn() throws javax.ejb.EJBException  {
    return mEnabledYn;
  }

  /**
   * Accessor for Bean property enabledYn.
   * 
   * @param value
   */
  public void setEnabledYn(boolean value) throws javax.ejb.EJBException  {
    // All setters store the value only in this object and never reach a repository.
    mEnabledYn = value;
  }

  /**
   * Accessor for Bean property instanceType.
   * 
   * @return InstanceObjectInstanceType
   */
  public InstanceObjectInstanceType getInstanceType() throws javax.ejb.EJBException  {
    return mInstanceType;
  }

  /**
   * Accessor for Bean property instanceType.
   * 
   * @param value
   */
  public void setInstanceType(InstanceObjectInstanceType value) throws javax.ejb.EJBException  {
    mInstanceType = value;
  }

  /**
   * Accessor for Bean property otherContext.
   * 
   * @return String
   */
  public String getOtherContext() throws javax.ejb.EJBException  {
    return mOtherContext;
  }

  /**
   * Accessor for Bean property otherContext.
   * 
   * @param value
   */
  public void setOtherContext(String value) throws javax.ejb.EJBException  {
    mOtherContext = value;
  }

  /**
   * Accessor for Bean property templateId.
   * 
   * @return String
   */
  public String getTemplateId() throws javax.ejb.EJBException  {
    return mTemplateId;
  }

  /**
   * Accessor for Bean property templateId.
   * 
   * @param value
   */
  public void setTemplateId(String value) throws javax.ejb.EJBException  {
    mTemplateId = value;
  }

  /**
   * Accessor for Bean property url.
   * 
   * @return String
   */
  public String getUrl() throws javax.ejb.EJBException  {
    return mUrl;
  }

  /**
   * Accessor for Bean property url.
   * 
   * @param value
   */
  public void setUrl(String value) throws javax.ejb.EJBException  {
    mUrl = value;
  }

  /**
   * This method is not supported by Bean implementations.
   * 
   */
  public void writeInstance() 
      throws javax.ejb.EJBException  
  {
  }

  /**
   * This method is not supported by Bean implementations.
   * 
   */
  public void prepareInstanceForWrite() 
      throws javax.ejb.EJBException  
  {
  }

  /**
   * This method is always true for Beans.
   * 
   * @return boolean
   */
  public boolean _isMutable() 
  {
    // Always true, because every property is a plain field that can be set.
    return true;
  }

  /**
   * Accessor for a bean's Local Home.
   * 
   * @return EJBLocalHome
   */
  public javax.ejb.EJBLocalHome getEJBLocalHome() 
  {
    // This is the session home. _getRepositoryHome below gives the repository-backed home for the
    // same type.
    return ServiceFrameworkHomes.beanImpl.mTemplateInstanceHome;
  }

  /**
   * Return the correct Local Home to be used for repository methods.
   * 
   * @return EJBLocalHome 
   */
  public javax.ejb.EJBLocalHome _getRepositoryHome()
  {
    // Repository methods are sent through this home, even though this bean itself is not stored.
    return ServiceFrameworkHomes.reposImpl.mTemplateInstanceHome;
  }

  /**
   * This method is not supported in Bean classes.
   * 
   * @return Object
   */
  public Object getPrimaryKey() throws javax.ejb.EJBException  {
    // A bean has no repository id. RJSupport decides what this call produces.
    return RJSupport.cantCallGetPrimaryKeyOnBean ();
  }

  /**
   * Return true if the two EJBObjects are identical, that is to say that if one
   * was passed to a Repository method adding the other to the result set
   * should have no effect.
   * 
   * @param obj
   * @return boolean
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj) 
  {
    // Reference identity is used, so two beans with equal property values are still not identical.
    return obj == this;
  }

  /**
   * Not implemented for Bean classes
   * 
   * @exception RemoveException
   */
  public void remove() throws javax.ejb.RemoveException 
  {
  }

}
