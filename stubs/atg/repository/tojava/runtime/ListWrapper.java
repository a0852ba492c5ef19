// Stand-in for the host platform's generated-bean runtime: a list of beans over a list
// property, each item wrapped by the factory as it is read.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list property's items, each wrapped by the factory. */
public class ListWrapper extends AbstractList implements CollectionWrapper {
  private final List mItems;
  private final RepositoryItemObjectFactory mFactory;

  public ListWrapper(List pItems, RepositoryItemObjectFactory pFactory) {
    mItems = pItems == null ? new ArrayList() : pItems;
    mFactory = pFactory;
  }

  public Object get(int pIndex) {
    Object item = mItems.get(pIndex);
    return item instanceof RepositoryItem ? mFactory.wrap((RepositoryItem) item, false) : item;
  }

  public int size() {
    return mItems.size();
  }
}
