// Stand-in for the host platform's repository helpers: removing references to an item.
package atg.repository;

import atg.adapter.gsa.GSARepository;

/** Static repository helpers. */
public class RepositoryUtils {
  /** Clears every property, of any item of the item's repository, that refers to the item. */
  public static void removeReferencesToItem(RepositoryItem pItem) throws RepositoryException {
    if (pItem.getRepository() instanceof GSARepository) {
      ((GSARepository) pItem.getRepository()).removeReferencesTo(pItem);
    }
  }
}
