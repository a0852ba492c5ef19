// Stand-in for the host platform's repository view: queries over one item descriptor.
package atg.repository;

import java.util.Arrays;

/** Runs queries over the items of one descriptor. */
public interface RepositoryView {
  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  QueryBuilder getQueryBuilder();

  /** The matching items, or null when none match. */
  RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException;

  /** The matching items in the order given, or null when none match. */
  RepositoryItem[] executeQuery(Query pQuery, SortDirectives pSortDirectives) throws RepositoryException;

  /**
   * The matching items in the order given, from pStartIndex up to but not including pEndIndex
   * (to the last when pEndIndex is negative); null when none are in that range.
   */
  default RepositoryItem[] executeQuery(Query pQuery, int pStartIndex, int pEndIndex, SortDirectives pSortDirectives)
      throws RepositoryException {
    RepositoryItem[] items = executeQuery(pQuery, pSortDirectives);
    int end = items == null ? 0 : pEndIndex < 0 ? items.length : Math.min(pEndIndex, items.length);
    return pStartIndex >= end ? null : Arrays.copyOfRange(items, pStartIndex, end);
  }
}
