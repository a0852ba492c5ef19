// Stand-in for the host platform's repository interface: items by id and item descriptor.
package atg.repository;

/** A store of items described by item descriptors. */
public interface Repository {
  /** The repository's name. */
  String getRepositoryName();

  /** The item, or null when there is none. */
  RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException;

  /** The named item descriptor, or null. */
  RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException;

  /** The view for querying items of the descriptor. */
  RepositoryView getView(String pDescriptorName) throws RepositoryException;

  /** The view for querying items of the descriptor. */
  default RepositoryView getView(RepositoryItemDescriptor pDescriptor) throws RepositoryException {
    return getView(pDescriptor.getItemDescriptorName());
  }
}
