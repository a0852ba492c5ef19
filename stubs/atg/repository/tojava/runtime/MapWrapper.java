// Stand-in for the host platform's generated-bean runtime: a map over a map property whose
// item values are wrapped by the factory.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map property whose item values are wrapped by the factory. */
public class MapWrapper extends AbstractMap {
  private final Map mItems;
  private final RepositoryItemObjectFactory mFactory;

  public MapWrapper(Map pItems, RepositoryItemObjectFactory pFactory) {
    mItems = pItems;
    mFactory = pFactory;
  }

  public Set entrySet() {
    Map wrapped = new LinkedHashMap();
    for (Object entry : mItems.entrySet()) {
      Object value = ((Map.Entry) entry).getValue();
      wrapped.put(((Map.Entry) entry).getKey(),
          value instanceof RepositoryItem ? mFactory.wrap((RepositoryItem) value, false) : value);
    }
    return wrapped.entrySet();
  }
}
