/*
 * Binds one id element of an id list for JAXB. The binding goes through the mId field rather than
 * the accessors, and TrimStringAdapter is applied when the id is read and when it is written.
 * getId and setId only read and write that field.
 */
package atg.svc.framework.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Class used to marshal and unmarshal one id of an id list from XML, written as an
 * <code>id</code> element the way {@link Entry} writes its key and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "id-entry", propOrder = {

})
public class IdEntry {
  // Bound through the field, like Entry, under the element name id. Blank ids are read as null
  // by TrimStringAdapter.
  @XmlElement(name = "id", required = true)
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String mId;

  /**
   * Gets the value of the id property.
   * @return the id
   */
  public String getId() {
    return mId;
  }

  /**
   * Sets the value of the id property.
   * @param pId the id
   */
  public void setId(String pId) {
    mId = pId;
  }
}
