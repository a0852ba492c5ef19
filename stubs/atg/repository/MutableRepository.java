// Stand-in for the host platform's writable repository interface.
package atg.repository;

/** A repository whose items can be created, changed and removed. */
public interface MutableRepository extends Repository {
  /** A new transient item with a generated id; addItem stores it. */
  MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException;

  /** A new transient item with the id given; addItem stores it. */
  MutableRepositoryItem createItem(String pId, String pDescriptorName) throws RepositoryException;

  /** Stores a created item. */
  RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException;

  /** A writable form of a stored item, or null when there is none. */
  MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException;

  /** Stores the changes made to a writable item. */
  void updateItem(MutableRepositoryItem pItem) throws RepositoryException;

  /** Removes the item. */
  void removeItem(String pId, String pDescriptorName) throws RepositoryException;
}
