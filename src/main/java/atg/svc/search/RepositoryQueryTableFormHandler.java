/*
 * Runs a repository query for a paging table. search resolves the view of the configured item
 * descriptor and asks the subclass for a query built with that view's builder. It then runs the
 * query and keeps the current page's slice of the results. The total count is the length of the
 * full result array, so paging happens in memory after every match has been returned. A missing
 * view, a null query or a null result all leave an empty page with a count of 0.
 */
package atg.svc.search;

import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;

/**
 * A paged table of the items of a repository view that match the subclass's query. With no
 * query there are no results.
 */
public abstract class RepositoryQueryTableFormHandler extends PagingTableFormHandler {
  protected Repository mRepository;
  protected String mItemDescriptor;

  /** The repository searched. */
  public Repository getRepository() {
    return mRepository;
  }

  public void setRepository(Repository pRepository) {
    mRepository = pRepository;
  }

  /** The item descriptor searched. */
  public String getItemDescriptor() {
    return mItemDescriptor;
  }

  public void setItemDescriptor(String pItemDescriptor) {
    mItemDescriptor = pItemDescriptor;
  }

  /** The view searched: the item descriptor's view of the repository; null when it cannot be had. */
  protected RepositoryView getRepositoryView() {
    // A failed lookup is logged and becomes null, so search yields an empty page instead of an
    // error; getRepository must not return null here.
    try {
      return getRepository().getView(getItemDescriptor());
    } catch (RepositoryException exc) {
      if (isLoggingError()) logError(exc);
      return null;
    }
  }

  /** The query of the search, or null when nothing is to be found. */
  protected abstract Query createSearchQuery(QueryBuilder pQueryBuilder) throws RepositoryException;

  /** Counts the matching items and keeps the current page of them as the search results. */
  public List search(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) throws ServletException {
    // Page and count are reset first, so a search that finds nothing never keeps the previous
    // search's count.
    List<RepositoryItem> page = Collections.emptyList();
    setTotalItemCount(0);
    try {
      RepositoryView view = getRepositoryView();
      Query query = view == null ? null : createSearchQuery(view.getQueryBuilder());
      // A null array from executeQuery is handled the same way as having no query.
      RepositoryItem[] items = query == null ? null : view.executeQuery(query);
      if (items != null) {
        setTotalItemCount(items.length);
        int start = calculateStartIndex(pRequest, pResponse).intValue();
        // With 25 items, page 3 of 10 gives start 20 and end min(30, 25) = 25, so items 20 to 24.
        // Page 4 gives start 30 and end 25, so start < end fails and the page stays empty.
        int end = Math.min(calculateEndIndex(pRequest, pResponse).intValue(), items.length);
        // copyOfRange copies the slice, so the page does not share the query's array.
        if (start < end) page = Arrays.asList(Arrays.copyOfRange(items, start, end));
      }
    } catch (RepositoryException exc) {
      // A failure to build or run the query surfaces as a ServletException, while a failed view
      // lookup is only logged.
      throw new ServletException(exc);
    }
    setSearchResults(page);
    return page;
  }
}
