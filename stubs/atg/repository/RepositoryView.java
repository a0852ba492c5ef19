// Stand-in for the host platform's repository view: queries over one item descriptor.
package atg.repository;

/** Runs queries over the items of one descriptor. */
public interface RepositoryView {
  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  QueryBuilder getQueryBuilder();

  /** The matching items, or null when none match. */
  RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException;

  /** The matching items in the order given, or null when none match. */
  RepositoryItem[] executeQuery(Query pQuery, SortDirectives pSortDirectives) throws RepositoryException;
}
