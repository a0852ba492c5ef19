// Stand-in for the host platform's cache component: values kept in memory by key until flushed.
package atg.service.cache;

import atg.nucleus.GenericService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A map of cached values. */
public class Cache extends GenericService {
  private final Map<Object, Object> mEntries = new ConcurrentHashMap<>();

  /** The cached value, or null when none is kept. */
  public Object get(Object pKey) throws Exception {
    // A miss gives null; the platform's Cache asks its adapter.
    return mEntries.get(pKey);
  }

  public void put(Object pKey, Object pValue) {
    mEntries.put(pKey, pValue);
  }

  /** Forgets every value. */
  public void flush() {
    mEntries.clear();
  }
}
