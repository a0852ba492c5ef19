// Stand-in for the host platform's generated-bean runtime: an object wrapping an item.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

/** Gives the item behind a bean. */
public interface RepositoryItemWrapper {
  RepositoryItem _getRepositoryItem();
}
