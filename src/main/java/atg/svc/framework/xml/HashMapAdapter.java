/*
 * JAXB adapter that converts between a HashMap and an EntryListWrapper of key and value entries.
 * marshal turns each mapping into an Entry with a String key and a String value. unmarshal
 * rebuilds a map from those entries, so keys or values that were not Strings come back as their
 * String forms.
 */
package atg.svc.framework.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapts a HashMap to and from a list of map entries, so that a map property is written as
 * repeated <code>map-entry</code> elements, each with a <code>key</code> and a
 * <code>value</code>. Keys and values are read as Strings.
 */
public class HashMapAdapter
  extends XmlAdapter<EntryListWrapper, HashMap>
{
  /**
   * Builds a map from the entries of the wrapper. A wrapper with no entries gives an empty map;
   * a later entry with the same key replaces an earlier one.
   * @param pEntryListWrapper the wrapped entries
   * @return the map of keys to values
   */
  @Override
  public HashMap unmarshal(EntryListWrapper pEntryListWrapper)
    throws Exception
  {
    HashMap map = new HashMap();
    // A missing wrapper or a missing entry list gives an empty map rather than null, so an absent
    // element reads as a map with no mappings.
    if (pEntryListWrapper == null || pEntryListWrapper.getEntry() == null) {
      return map;
    }
    for (Entry entry : pEntryListWrapper.getEntry()) {
      // Null entries are skipped, but an entry with a null key is still stored, since HashMap
      // allows one null key.
      if (entry != null) {
        map.put(entry.getKey(), entry.getValue());
      }
    }
    return map;
  }

  /**
   * Builds the entry wrapper for a map, one entry per mapping. Keys and values are written as
   * their String forms.
   * @param pMap the map
   * @return the wrapped entries, or null for a null map
   */
  @Override
  public EntryListWrapper marshal(HashMap pMap)
    throws Exception
  {
    if (pMap == null) {
      return null;
    }
    // The list is sized to the map. Entries follow the map's iteration order, which HashMap does
    // not fix, so the written order can vary.
    List<Entry> entries = new ArrayList<Entry>(pMap.size());
    for (Iterator iter = pMap.entrySet().iterator(); iter.hasNext();) {
      Map.Entry mapEntry = (Map.Entry) iter.next();
      Entry entry = new Entry();
      entry.setKey(toText(mapEntry.getKey()));
      entry.setValue(toText(mapEntry.getValue()));
      entries.add(entry);
    }
    EntryListWrapper wrapper = new EntryListWrapper();
    wrapper.setEntry(entries);
    return wrapper;
  }

  /**
   * The String form of a key or value, keeping null as null.
   * @param pObject the key or value
   * @return its String form
   */
  private static String toText(Object pObject) {
    return pObject == null ? null : pObject.toString();
  }
}
