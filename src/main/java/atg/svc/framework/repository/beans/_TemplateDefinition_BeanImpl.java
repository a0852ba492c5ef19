/*
 * TemplateDefinition bean whose own three fields are bound to XML through JAXB field access, with
 * each element passing through TrimStringAdapter. The remaining properties are inherited from
 * _FrameworkObject_BeanImpl by way of _TemplateDefinition_Impl. No repository stands behind it:
 * writing and removal are no-ops, it always reports itself as mutable, and identity is reference
 * equality.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="template-definition", propOrder={"templateId", "url", "otherContext"})
public
class _TemplateDefinition_BeanImpl
  extends _TemplateDefinition_Impl
  implements RJBeanObject
{
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TemplateDefinition_BeanImpl.java#2 $$Change: 768842 $";
  private static final long serialVersionUID = 1L;
  
  @XmlElement(name="other-context")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String otherContext;
  
  @XmlElement(name="template-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String templateId;
  
  @XmlElement(name="url")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String url;


  public String getOtherContext()
  {
    return otherContext;
  }

  public void setOtherContext(String value)
  {
    this.otherContext = value;
  }

  public String getTemplateId()
  {
    return templateId;
  }

  public void setTemplateId(String value)
  {
    this.templateId = value;
  }

  public String getUrl()
  {
    return url;
  }

  public void setUrl(String value)
  {
    this.url = value;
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
    // The local home comes from the shared ServiceFrameworkXMLHomes instance, not from a
    // repository home.
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTemplateDefinitionHome();
  }

  // An XML-backed bean has no repository home, so callers always receive null. An error is logged
  // first when error logging is enabled.
  public EJBLocalHome _getRepositoryHome()
  {
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if(sfh.isLoggingError())
    {
      sfh.logError("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    }
    return null;
  }

  // The bean has no repository id, so the request is handed to
  // RJSupport.cantCallGetPrimaryKeyOnBean.
  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }

  public void remove()
    throws RemoveException
  {
  }

}
