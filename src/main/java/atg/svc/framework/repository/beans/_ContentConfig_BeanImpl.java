package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;

/**
 * Implementation of {@link ContentConfig} based
 * on an EJB-style Java Bean. 
 */
public class _ContentConfig_BeanImpl extends _ContentConfig_Impl implements atg.repository.tojava.runtime.RJBeanObject
{
  private static final long serialVersionUID = 1;

  /**
   * Getter for property <code>body</code>.
   */
  public String getBody()
  {
    return mBody;
  }

  /**
   * Setter for property <code>body</code>.
   */
  public void setBody(String value)
  {
    // Changes stay in this object only; nothing reaches a repository unless copied to a
    // repository-backed ContentConfig, for example with copyTo.
    mBody = value;
  }

  /**
   * Internal storage variable for property <code>body</code>.
   */
  String mBody;

  
  /**
   * Getter for property <code>configType</code>.
   */
  public ConfigurationObjectConfigType getConfigType()
  {
    return mConfigType;
  }
  

  /**
   * Setter for property <code>configType</code>.
   */
  public void setConfigType(ConfigurationObjectConfigType value)
  {
    mConfigType = value;
  }

  

  /**
   * Internal storage variable for property <code>configType</code>.
   */
  ConfigurationObjectConfigType mConfigType;

  /**
   * Getter for property <code>contentId</code>.
   */
  public String getContentId()
  {
    return mContentId;
  }

  /**
   * Setter for property <code>contentId</code>.
   */
  public void setContentId(String value)
  {
    mContentId = value;
  }

  /**
   * Internal storage variable for property <code>contentId</code>.
   */
  String mContentId;

  /**
   * Getter for property <code>enabledYn</code>.
   */
  public boolean isEnabledYn()
  {
    // The fields start at Java defaults, so an unset boolean reads false and an unset string reads
    // null.
    return mEnabledYn;
  }

  /**
   * Setter for property <code>enabledYn</code>.
   */
  public void setEnabledYn(boolean value)
  {
    mEnabledYn = value;
  }

  /**
   * Internal storage variable for property <code>enabledYn</code>.
   */
  boolean mEnabledYn;

  /**
   * Getter for property <code>id</code>.
   */
  public String getId()
  {
    // mId is a plain field here; getPrimaryKey does not read it.
    return mId;
  }

  /**
   * Setter for property <code>id</code>.
   */
  public void setId(String value)
  {
    mId = value;
  }

  /**
   * Internal storage variable for property <code>id</code>.
   */
  String mId;

  /**
   * Getter for property <code>mimeType</code>.
   */
  public String getMimeType()
  {
    return mMimeType;
  }

  /**
   * Setter for property <code>mimeType</code>.
   */
  public void setMimeType(String value)
  {
    mMimeType = value;
  }

  /**
   * Internal storage variable for property <code>mimeType</code>.
   */
  String mMimeType;

  /**
   * Getter for property <code>otherContext</code>.
   */
  public String getOtherContext()
  {
    return mOtherContext;
  }

  /**
   * Setter for property <code>otherContext</code>.
   */
  public void setOtherContext(String value)
  {
    mOtherContext = value;
  }

  /**
   * Internal storage variable for property <code>otherContext</code>.
   */
  String mOtherContext;

  /**
   * Getter for property <code>url</code>.
   */
  public String getUrl()
  {
    return mUrl;
  }

  /**
   * Setter for property <code>url</code>.
   */
  public void setUrl(String value)
  {
    mUrl = value;
  }

  /**
   * Internal storage variable for property <code>url</code>.
   */
  String mUrl;

  /**
   * Getter for property <code>urlYn</code>.
   */
  public boolean isUrlYn()
  {
    return mUrlYn;
  }

  /**
   * Setter for property <code>urlYn</code>.
   */
  public void setUrlYn(boolean value)
  {
    mUrlYn = value;
  }

  /**
   * Internal storage variable for property <code>urlYn</code>.
   */
  boolean mUrlYn;

  /**
   * Getter for property <code>userId</code>.
   */
  public String getUserId()
  {
    return mUserId;
  }

  /**
   * Setter for property <code>userId</code>.
   */
  public void setUserId(String value)
  {
    mUserId = value;
  }

  /**
   * Internal storage variable for property <code>userId</code>.
   */
  String mUserId;

  
  /**
   * No-op for bean-based objects.
   */
  public void writeInstance() throws EJBException  {}

  
  /**
   * No-op for bean-based objects.
   */
  public void prepareInstanceForWrite() throws EJBException  {}

  /**
   * Bean-based objects are always mutable.
   */
  public boolean _isMutable()
  {
    // Setters write straight to fields, so there is never a separate mutable copy to prepare.
    return true;
  }

  /**
   * @see	javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  @Override
  public javax.ejb.EJBLocalHome getEJBLocalHome()
  {
    // A bean reports the bean home as its own, while _getRepositoryHome gives the repository home
    // for the same type.
    return ServiceFrameworkHomes.beanImpl.mContentConfigHome;
  }  

  /**
   * Select and return the repository home, appropriate to this object type,
   * from ServiceFrameworkHomes.
   */
  public javax.ejb.EJBLocalHome _getRepositoryHome()
  {
    return ServiceFrameworkHomes.reposImpl.mContentConfigHome;
  }
  
  /**
   * Beans have no primary key.
   */
  public Object getPrimaryKey() throws javax.ejb.EJBException {
    // Beans carry no repository id, so the call is handed to RJSupport rather than returning mId.
    return atg.repository.tojava.runtime.RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * @see javax.ejb.EJBLocalObject#isIdentical
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj) {
    // A transient create()'ed bean can't be considered identical to anything
    // except itself.
    return (obj == this);
  }

  /**
   * Remove this bean; does nothing.
   */
  public void remove()
    throws javax.ejb.RemoveException
  {
  }
}
