// Stand-in for the host platform's secured item: an item guarded by access rights, wrapping the
// item that getRepositoryItem gives.
package atg.adapter.secure;

import atg.repository.RepositoryItem;

/** An item seen through a secured repository. */
public interface SecuredRepositoryObject {
  /** The item guarded. */
  RepositoryItem getRepositoryItem();
}
