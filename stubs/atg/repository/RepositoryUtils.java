// Stand-in for the host platform's repository helpers: removing references to an item, a writable
// form of an item, and item descriptor sub-types.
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

  /** The item itself when it is writable (or null), else its repository's writable form of it. */
  public static MutableRepositoryItem getMutableRepositoryItem(RepositoryItem pItem) throws RepositoryException {
    if (pItem == null || pItem instanceof MutableRepositoryItem) return (MutableRepositoryItem) pItem;
    return ((MutableRepository) pItem.getRepository()).getItemForUpdate(pItem.getRepositoryId(),
        pItem.getItemDescriptor().getItemDescriptorName());
  }

  /** True when pDescriptor is pBase or one of its sub-types. */
  public static boolean isTypeOfItemDesc(RepositoryItemDescriptor pDescriptor, RepositoryItemDescriptor pBase) {
    return pDescriptor == pBase || pDescriptor instanceof ItemDescriptorImpl && pBase instanceof ItemDescriptorImpl
        && ((ItemDescriptorImpl) pDescriptor).isA((ItemDescriptorImpl) pBase);
  }
}
