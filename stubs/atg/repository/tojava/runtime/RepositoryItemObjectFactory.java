// Stand-in for the host platform's generated-bean runtime: wraps items in generated beans.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

/** Makes the bean for an item. */
public interface RepositoryItemObjectFactory {
  /** The bean over the item; pNewlyCreated when the item is not stored yet. */
  Object wrap(RepositoryItem pItem, boolean pNewlyCreated);
}
