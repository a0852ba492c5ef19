// Stand-in for the host platform's generated-bean runtime: a set of beans over a set property.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** A set property's items, each wrapped by the factory. */
public class SetWrapper extends AbstractSet implements CollectionWrapper {
  private final Set mItems;
  private final RepositoryItemObjectFactory mFactory;

  public SetWrapper(Set pItems, RepositoryItemObjectFactory pFactory) {
    mItems = pItems;
    mFactory = pFactory;
  }

  public Iterator iterator() {
    Iterator items = mItems.iterator();
    return new Iterator() {
      public boolean hasNext() {
        return items.hasNext();
      }

      public Object next() {
        Object item = items.next();
        return item instanceof RepositoryItem ? mFactory.wrap((RepositoryItem) item, false) : item;
      }
    };
  }

  public int size() {
    return mItems.size();
  }
}
