package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.TrimStringAdapter;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Bean implementation of ContentDefinition whose data is bound to XML
 * rather than to a repository item.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "content-definition", propOrder = { "contentId", "mimeType", "body", "url", "urlYn", "otherContext" })
public class _ContentDefinition_BeanImpl extends _ContentDefinition_Impl
    implements RJBeanObject
  {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_ContentDefinition_BeanImpl.java#2 $$Change: 768842 $";
  
  private static final long serialVersionUID = 1L;

  // Field access: JAXB reads and writes these fields directly, so unmarshalling skips the setters.
  // Each field name also appears in the class's propOrder, so renaming a field means editing
  // propOrder too. Every string element goes through TrimStringAdapter.
  @XmlElement(name = "body")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String body;
  /**
   * The body of content representing this item.
   **/
  public String getBody()
    {
    return body;
    } 

  /**
   * Sets the body property.
   * @see #getBody
   * @param value     the new value to assign to the property
   **/
  public void setBody(String value)
    {
    body = value;
    }
  
  @XmlElement(name = "content-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String contentId;
  /**
   * An identifier for content represented by this instance.
   **/
  public String getContentId()
    {
    return contentId;
    }

  /**
   * Sets the contentId property.
   * @see #getContentId
   * @param value     the new value to assign to the property
   **/
  public void setContentId(String value)
    {
    contentId = value;
    }
  
  
  @XmlElement(name = "mime-type")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String mimeType;
  /**
   * The mimeType for the content referenced in this object.
   **/
  public String getMimeType()
    {
    return mimeType;
    } 

  /**
   * Sets the mimeType property.
   * @see #getMimeType
   * @param value     the new value to assign to the property
   **/
  public void setMimeType(String value)
    {
    mimeType = value;
    }
  
  @XmlElement(name = "other-context")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String otherContext;
  /**
   * A text field to help identify this ContentDefinition.
   **/
  public String getOtherContext()
    {
    return otherContext;
    } 

  /**
   * Sets the otherContext property.
   * @see #getOtherContext
   * @param value     the new value to assign to the property
   **/
  public void setOtherContext(String value)
    {
    otherContext = value;
    }
  
  
  
  @XmlElement(name = "url")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String url;
  /**
   * The URL of the content modeled using this object.
   **/
  public String getUrl()
    {
    return url;
    } 

  /**
   * Sets the url property.
   * @see #getUrl
   * @param value     the new value to assign to the property
   **/
  public void setUrl(String value)
    {
    url = value;
    }
  
  // No adapter on this boolean. It starts true, and JAXB leaves that value alone when the url-yn
  // element is missing from the XML.
  @XmlElement(name = "url-yn")
  boolean urlYn = true;
  /**
   * Flag belonging to the URL property; defaults to true.
   **/
  public boolean isUrlYn()
    {
    return urlYn;
    } 

  /**
   * Sets the urlYn property.
   * @see #isUrlYn
   * @param value     the new value to assign to the property
   **/
  public void setUrlYn(boolean value)
    {
    urlYn = value;
    }

  /** writeInstance not supported by bean implementation. */
  public void writeInstance() throws EJBException
    { }

  /** prepareInstanceForWrite not supported by bean implementation. */
  public void prepareInstanceForWrite() throws EJBException
    { }

  // Always mutable, because the data lives in plain fields. That is why writeInstance and
  // prepareInstanceForWrite can be no-ops.
  public boolean _isMutable()
    { return true; }

  /** Returns the Local Home interface appropriate for this bean type. */
  public EJBLocalHome getEJBLocalHome()
    { 
    // This bean's home comes from the XML homes singleton, not from ServiceFrameworkHomes.
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    return sfh.getContentDefinitionHome(); 
    }

  /** There is no repository home; the data is kept in an XML file. */
  public EJBLocalHome _getRepositoryHome()
    { 
    // Always returns null, so callers must handle a null home. The message is logged only when
    // error logging is enabled.
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if(sfh.isLoggingError())
      sfh.logError("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    
    return null; 
    }

  public Object getPrimaryKey() throws EJBException
    { 
    
    // A bean has no repository id, so the answer is left to the RJSupport helper.
    return RJSupport.cantCallGetPrimaryKeyOnBean(); 
    }

  public boolean isIdentical(EJBLocalObject obj)
    { 
    
    // Identity is by reference only. Two beans with equal properties are not identical.
    return (obj == this); 
    }

  // Nothing is stored, so there is nothing to remove.
  public void remove() throws RemoveException
    { 
    
    }


};
