/*
 * Holds the IdEntry list that IdEntryListAdapter fills and reads, exposed to JAXB through the
 * annotated getter.
 */
package atg.svc.framework.xml;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper around a list of id entries.
 */
public class IdEntryListWrapper {
  /**
   * setEntry stores the given list itself, so later changes to that list show here.
   */
  protected List<IdEntry> mEntry;

  /**
   * The entries, written as repeated <code>id-entry</code> elements. The list stays null until it
   * is set.
   * @return the entries
   */
  @XmlElement(name = "id-entry")
  public List<IdEntry> getEntry() { return mEntry; }

  /**
   * Set the list.
   * @param pEntry the entries
   */
  public void setEntry(List<IdEntry> pEntry) { mEntry = pEntry; }
}
