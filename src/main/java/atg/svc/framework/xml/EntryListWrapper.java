package atg.svc.framework.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper around a list of map entries.
 * 
 */
public class EntryListWrapper {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/EntryListWrapper.java#2 $$Change: 768842 $";
  protected List<Entry> entry;
  /**
   * The element name is map-entry rather than the property name. The list stays null until it is
   * set.
   */
  @XmlElement(name="map-entry")
  public List<Entry> getEntry() { return entry; }
  /**
   * Set the list.
   * @param pEntry the entry
   */
  public void setEntry(List<Entry> pEntry) {  entry = pEntry; } 
}
