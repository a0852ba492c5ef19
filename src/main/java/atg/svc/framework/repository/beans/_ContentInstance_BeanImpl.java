package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Bean implementation of ContentInstance that keeps its properties in fields.
 **/
public class _ContentInstance_BeanImpl extends _ContentInstance_Impl
    implements RJBeanObject
  {

	private static final long serialVersionUID = 1L;
  

  /**
   * Plain field storage with no repository behind it. Values live only as long as this object.
   */
  String mBody;
  public String getBody()
    {
    return mBody;
    } 

  /**
   * Sets the body property.
   * @see #getBody
   * @param value     the new value to assign to the property
   **/
  public void setBody(String value)
    {
    mBody = value;
    }
    String mContentId;
  public String getContentId()
    {
    return mContentId;
    } 

  /**
   * Sets the contentId property.
   * @see #getContentId
   * @param value     the new value to assign to the property
   **/
  public void setContentId(String value)
    {
    mContentId = value;
    }
    /**
     * enabledYn starts true, but urlYn below starts false. ContentDefinition's bean starts urlYn
     * at true.
     */
    boolean mEnabledYn = true;
  public boolean isEnabledYn()
    {
    return mEnabledYn;
    } 

  /**
   * Sets the enabledYn property.
   * @see #isEnabledYn
   * @param value     the new value to assign to the property
   **/
  public void setEnabledYn(boolean value)
    {
    mEnabledYn = value;
    }
    /**
     * Null until set.
     */
    InstanceObjectInstanceType mInstanceType;
  public InstanceObjectInstanceType getInstanceType()
    {
    return mInstanceType;
    } 

  /**
   * Sets the instanceType property.
   * @see #getInstanceType
   * @param value     the new value to assign to the property
   **/
  public void setInstanceType(InstanceObjectInstanceType value)
    {
    mInstanceType = value;
    }
    String mMimeType;
  public String getMimeType()
    {
    return mMimeType;
    } 

  /**
   * Sets the mimeType property.
   * @see #getMimeType
   * @param value     the new value to assign to the property
   **/
  public void setMimeType(String value)
    {
    mMimeType = value;
    }
    String mOtherContext;
  public String getOtherContext()
    {
    return mOtherContext;
    } 

  /**
   * Sets the otherContext property.
   * @see #getOtherContext
   * @param value     the new value to assign to the property
   **/
  public void setOtherContext(String value)
    {
    mOtherContext = value;
    }
    String mUrl;
  public String getUrl()
    {
    return mUrl;
    } 

  /**
   * Sets the url property.
   * @see #getUrl
   * @param value     the new value to assign to the property
   **/
  public void setUrl(String value)
    {
    mUrl = value;
    }
    boolean mUrlYn;
  public boolean isUrlYn()
    {
    return mUrlYn;
    } 

  /**
   * Sets the urlYn property.
   * @see #isUrlYn
   * @param value     the new value to assign to the property
   **/
  public void setUrlYn(boolean value)
    {
    mUrlYn = value;
    }



  /** writeInstance not supported by bean implementation. */
  public void writeInstance() throws EJBException
    { }

  /** prepareInstanceForWrite not supported by bean implementation. */
  public void prepareInstanceForWrite() throws EJBException
    { }

  /**
   * Always mutable because the fields are written directly.
   */
  public boolean _isMutable()
    { return true; }

  /** Returns the Local Home interface appropriate for this bean type. */
  public EJBLocalHome getEJBLocalHome()
    { 
    // Homes come from the static ServiceFrameworkHomes holders. beanImpl is this bean's own home.
    return ServiceFrameworkHomes.beanImpl.mContentInstanceHome; 
    }

  public EJBLocalHome _getRepositoryHome()
    { 
    // The repository-backed counterpart's home.
    return ServiceFrameworkHomes.reposImpl.mContentInstanceHome; 
    }

  public Object getPrimaryKey() throws EJBException
    { 
    
    // A bean has no repository id, so the answer is left to the RJSupport helper.
    return RJSupport.cantCallGetPrimaryKeyOnBean(); 
    }

  public boolean isIdentical(EJBLocalObject obj)
    { 
    
    // Identity is by reference only.
    return (obj == this); 
    }

  /**
   * Nothing is stored, so there is nothing to remove.
   */
  public void remove() throws RemoveException
    { 
    
    }


};
