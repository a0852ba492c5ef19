/*
 * In-memory CellDefinition bean that JAXB binds directly to a cell-definition XML element. Its own
 * fields hold the cell id, the open flag and the access right, and all other properties come from
 * the framework-object base classes. Write preparation, write and remove do nothing because the
 * fields themselves are the stored state. Homes are looked up through the ServiceFrameworkXMLHomes
 * singleton.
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

/**
 * Field access means JAXB reads and writes the fields directly and skips the getters and setters;
 * propOrder fixes the element order in the XML as cellId, then cellOpenYn, then accessRight.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cell-definition", propOrder = {
	"cellId", "cellOpenYn",
	"accessRight"
})
public class _CellDefinition_BeanImpl 
    extends    _CellDefinition_Impl 
    implements RJBeanObject 
{
  public static String  CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_CellDefinition_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;

  // String values pass through TrimStringAdapter when they are marshalled or unmarshalled.
  @XmlElement(name = "access-right")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String accessRight;

  @XmlElement(name = "cell-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String cellId;


  public String getAccessRight()
  {
    return accessRight;
  }
  
  public void setAccessRight(String value)
  {
    this.accessRight = value;
  }
  
  public String getCellId()
  {
    return cellId;
  }
  
  public void setCellId(String value)
  {
    this.cellId = value;
  }

  
  
  // Defaults to true, so XML without a cell-open-yn element unmarshals as an open cell.
  @XmlElement(name = "cell-open-yn")
  boolean  cellOpenYn = true;

  public boolean isCellOpenYn()
  {
    return cellOpenYn;
  }

  public void setCellOpenYn(boolean value)
  {
    cellOpenYn = value;
  }

  // No-op: changes take effect as soon as a setter assigns the field.
  public void writeInstance()
    throws EJBException 
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException 
  {
  }

  public boolean _isMutable()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome() 
  {
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
  }

  // Logs an error, if error logging is enabled, and returns null, because this bean has no
  // repository home; callers must handle the null.
  public EJBLocalHome _getRepositoryHome() 
  {
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if (sfh.isLoggingError ())
    {
      sfh.logError ("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    }
    return null;
  }

  public Object getPrimaryKey()
    throws EJBException 
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean ();
  }

  // Identity means the same Java object, since the bean has no primary key to compare.
  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }

  public void remove()
    throws RemoveException 
  {
  }

}
