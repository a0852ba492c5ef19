/*
 * Holds the paging state of a search form and runs its search. The form sets currentPage and
 * itemsPerPage; the subclass's search sets the total count and the current page's items.
 * handleSearch calls search, which uses calculateStartIndex and calculateEndIndex to cut its
 * results down to one page, and then redirects through checkFormRedirect. Both index methods are
 * derived only from currentPage and itemsPerPage, so these must be set before search runs. The end
 * index is not clamped to the result count, so the subclass has to bound it itself.
 */
package atg.svc.search;

import atg.droplet.GenericFormHandler;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletException;

/**
 * Base of the form handlers that show search results as a table, one page at a time. The search
 * handler runs {@link #search} and redirects; the subclass finds the results, sets the total count,
 * and keeps the current page's items as the search results.
 */
public abstract class PagingTableFormHandler extends GenericFormHandler {
  /**
   * Counts from 1; calculateStartIndex treats 0 or a negative page as page 1.
   */
  protected int mCurrentPage = 1;
  protected int mItemsPerPage = 10;
  protected int mTotalItemCount;
  /**
   * Empty rather than null until a search sets a page, so a page can iterate it before any search
   * has run.
   */
  protected List mSearchResults = Collections.EMPTY_LIST;
  protected String mSuccessURL;
  protected String mErrorURL;

  /** The page shown, the first being 1. */
  public int getCurrentPage() {
    return mCurrentPage;
  }

  public void setCurrentPage(int pCurrentPage) {
    mCurrentPage = pCurrentPage;
  }

  /** How many results a page shows. */
  public int getItemsPerPage() {
    return mItemsPerPage;
  }

  public void setItemsPerPage(int pItemsPerPage) {
    mItemsPerPage = pItemsPerPage;
  }

  /** How many results the search found in all. */
  public int getTotalItemCount() {
    return mTotalItemCount;
  }

  public void setTotalItemCount(int pTotalItemCount) {
    mTotalItemCount = pTotalItemCount;
  }

  /** The results of the current page. */
  public List getSearchResults() {
    return mSearchResults;
  }

  public void setSearchResults(List pSearchResults) {
    mSearchResults = pSearchResults;
  }

  public String getSuccessURL() {
    return mSuccessURL;
  }

  public void setSuccessURL(String pSuccessURL) {
    mSuccessURL = pSuccessURL;
  }

  public String getErrorURL() {
    return mErrorURL;
  }

  public void setErrorURL(String pErrorURL) {
    mErrorURL = pErrorURL;
  }

  /** Finds the results and keeps the current page of them; returns the page. */
  public abstract List search(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException;

  /** Runs the search, then redirects to the success or error URL. */
  public boolean handleSearch(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    // The returned page is ignored here, so search must store the count and the page itself; the
    // form reads them back through the getters.
    search(pRequest, pResponse);
    // checkFormRedirect picks the error URL when the form has errors and the success URL
    // otherwise.
    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  /** The index of the current page's first result. */
  protected Integer calculateStartIndex(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    // Page 3 with 10 per page gives (3 - 1) * 10 = 20; page 0 or a negative page is clamped to 0,
    // so it starts at the first result.
    return Integer.valueOf(Math.max(getCurrentPage() - 1, 0) * getItemsPerPage());
  }

  /** The index after the current page's last result. */
  protected Integer calculateEndIndex(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    // An exclusive end, so page 3 of 10 gives 30. It can pass the result count, which is why the
    // repository subclass clamps it with Math.min.
    return Integer.valueOf(calculateStartIndex(pRequest, pResponse).intValue() + getItemsPerPage());
  }

  /** The locale of the request's user. */
  protected Locale getUserLocale(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    return ServletUtil.getUserLocale(pRequest);
  }
}
