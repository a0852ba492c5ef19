package atg.svc.framework.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Class used to marshal and unmarshal a map entry from XML.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entry", propOrder = {

})
public class Entry {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/Entry.java#2 $$Change: 768842 $";
  // With field access, JAXB binds these fields directly, so the binding annotations belong here
  // and not on the accessors. Both elements are required and are converted through
  // TrimStringAdapter.
  @XmlElement(required = true )
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String key;
  @XmlElement(required=true )
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String value;

  /**
   * Gets the value of the key property.
   * 
   */
  public String getKey() {
    return key;
  }

  /**
   * Sets the value of the key property.
   * 
   */
  public void setKey(String value) {
    this.key = value;
  }

  /**
   * Gets the value of the value property.
   * 
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   */
  public void setValue(String value) {
    this.value = value;
  }
}
