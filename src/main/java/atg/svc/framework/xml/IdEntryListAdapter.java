/*
 * Converts between a plain list of String ids and the IdEntryListWrapper form that JAXB writes,
 * one IdEntry per id. marshal builds a new wrapper from the ids, and unmarshal reads the entries
 * back into a new list.
 */
package atg.svc.framework.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapts a list of String ids to and from a list of id entries, so that an id list property is
 * written as repeated <code>id-entry</code> elements, each holding one <code>id</code>. The
 * order of the ids is kept.
 */
public class IdEntryListAdapter
  extends XmlAdapter<IdEntryListWrapper, List<String>>
{
  /**
   * Builds the list of ids from the entries of the wrapper. Entries whose id is blank are
   * skipped; a wrapper with no entries gives an empty list.
   * @param pIdEntryListWrapper the wrapped entries
   * @return the ids, in document order
   */
  @Override
  public List<String> unmarshal(IdEntryListWrapper pIdEntryListWrapper)
    throws Exception
  {
    List<String> ids = new ArrayList<String>();
    // Both a null wrapper and a wrapper whose entry list was never set give an empty list, never
    // null, while marshal maps a null list to null.
    if (pIdEntryListWrapper == null || pIdEntryListWrapper.getEntry() == null) {
      return ids;
    }
    for (IdEntry entry : pIdEntryListWrapper.getEntry()) {
      // Only null entries and entries with a null id are left out here.
      if (entry != null && entry.getId() != null) {
        ids.add(entry.getId());
      }
    }
    return ids;
  }

  /**
   * Builds the entry wrapper for a list of ids, one entry per id.
   * @param pIds the ids
   * @return the wrapped entries, or null for a null list
   */
  @Override
  public IdEntryListWrapper marshal(List<String> pIds)
    throws Exception
  {
    if (pIds == null) {
      return null;
    }
    List<IdEntry> entries = new ArrayList<IdEntry>(pIds.size());
    for (Object id : pIds) {
      IdEntry entry = new IdEntry();
      // A null element still gets an entry with a null id, so ["a", null] marshals to two entries,
      // yet unmarshal returns just ["a"].
      entry.setId(id == null ? null : id.toString());
      entries.add(entry);
    }
    IdEntryListWrapper wrapper = new IdEntryListWrapper();
    wrapper.setEntry(entries);
    return wrapper;
  }
}
