package atg.search;

import atg.core.i18n.I18NDateService;
import atg.core.i18n.SimpleI18NDateService;
import atg.core.util.StringUtils;
import atg.servlet.ServletUtil;

import java.text.ParseException;
import java.util.Date;

/**
 *  A {@link SearchContext} holds the parameters of a search.
 * 
 **/
public class SearchContext {
  public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchContext.java#2 $$Change: 768839 $";

  /**
   * Sort field names a context may carry. A new context sorts by relevance, descending.
   */
  public static final String SORT_FIELD_TITLE="title";
  public static final String SORT_FIELD_RELEVANCE = "relevance";
  public static final String SORT_FIELD_MODIFY_DATE = "date";
  public static final String SORT_FIELD_DOCTYPE = "type";
  public static final String SORT_FIELD_STRPROP="strprop";
  public static final String SORT_FIELD_NUMPROP="numprop";

  public static final String SORT_ORDER_ASCENDING="ascending";
  public static final String SORT_ORDER_DESCENDING="descending";

  /**
   * Property: <b>maxResults</b>.
   *  The number of results that can be requested across
   *  all pages.
   */
  private Integer mMaxResults;
  /**
   * Null means no value was given. SearchContextTagSupport copies only values of zero or more into
   * these fields.
   */
  public void setMaxResults (Integer pMaxResults) {
    mMaxResults = pMaxResults;
  }
  public Integer getMaxResults () {
    return mMaxResults;
  }

  /**
   * Property: <b>pageNumber</b>.
   *  Used to determine the current page number for the search results.
   */
  private Integer mPageNumber;
  public void setPageNumber (Integer pPageNumber) {
    mPageNumber = pPageNumber;
  }
  public Integer getPageNumber () {
    return mPageNumber;
  }

  /**
   * Property: <b>resultsPerPage</b>.
   *  The number of results that should be on each page.
   */
  private Integer mResultsPerPage;
  public void setResultsPerPage (Integer pResultsPerPage) {
    mResultsPerPage = pResultsPerPage;
  }
  public Integer getResultsPerPage () {
    return mResultsPerPage;
  }

  /**
   * Property: <b>sortField</b>.
   *  The field to sort the results by.
   */
  private String mSortField = SORT_FIELD_RELEVANCE;
  public void setSortField (String pSortField) {
    mSortField = pSortField;
  }
  public String getSortField () {
    return mSortField;
  }

  /**
   * Property: <b>customSortField</b>.
   *  If the field to sort the results is custom, this is the name of the field.
   */
  private String mCustomSortField;
  
  /**
   * @return the customSortField
   */
  public String getCustomSortField() {
      return mCustomSortField;
  }

  /**
   * @param customSortField the customSortField to set
   */
  public void setCustomSortField(String customSortField) {
      mCustomSortField = customSortField;
  }

  /**
   * Property: <b>sortOrder</b>
   * The order to sort the field by. 
   */
  private String mSortOrder = SORT_ORDER_DESCENDING;
  
  
  /**
   * Property: <b>createdDateMin</b>.
   *  The minimum document created date to search on.
   */
  private Date mCreatedDateMin;

  /**
   * Property: <b>createdDateMax</b>.
   *  The maximum document created date to search on.
   */
  private Date mCreatedDateMax;

  /**
   * Property: <b>lastModifiedDateMin</b>.
   *  The minimum document last modified date to search on.
   */
  private Date mLastModifiedDateMin;

  /**
   * Property: <b>lastModifiedDateMax</b>.
   *  The maximum document last modified date to search on.
   */
  private Date mLastModifiedDateMax;

  /**
   * @return the sortOrder
   */
  public String getSortOrder() {
      return mSortOrder ;
  }

  /**
   * @param sortOrder the sortOrder to set
   */
  public void setSortOrder(String sortOrder) {
      mSortOrder = sortOrder;
  }

  /**
   * Sets the minimum created date.
   * 
   * @param pCreatedDateMin Date
   */
  public void setCreatedDateMin(Date pCreatedDateMin) {
    this.mCreatedDateMin = pCreatedDateMin;
  }

  /**
   * Gets the minimum created date.
   * 
   * @return Date
   */
  public Date getCreatedDateMin() {
    return mCreatedDateMin;
  }

  /**
   * Sets the maximum created date.
   * 
   * @param pCreatedDateMax Date
   */
  public void setCreatedDateMax(Date pCreatedDateMax) {
    this.mCreatedDateMax = pCreatedDateMax;
  }

  /**
   * Gets the maximum created date.
   * 
   * @return Date
   */
  public Date getCreatedDateMax() {
    return mCreatedDateMax;
  }

  /**
   * Sets the minimum last modified date.
   * 
   * @param pLastModifiedDateMin Date
   */
  public void setLastModifiedDateMin(Date pLastModifiedDateMin) {
    this.mLastModifiedDateMin = pLastModifiedDateMin;
  }

  /**
   * Gets the minimum last modified date.
   * 
   * @return Date
   */
  public Date getLastModifiedDateMin() {
    return mLastModifiedDateMin;
  }

  /**
   * Sets the maximum last modified date.
   * 
   * @param pLastModifiedDateMax Date
   */
  public void setLastModifiedDateMax(Date pLastModifiedDateMax) {
    this.mLastModifiedDateMax = pLastModifiedDateMax;
  }

  /**
   * Gets the maximum last modified date.
   * 
   * @return Date
   */
  public Date getLastModifiedDateMax() {
    return mLastModifiedDateMax;
  }

  /**
   * sortField and sortOrder become null, not SORT_FIELD_RELEVANCE and SORT_ORDER_DESCENDING. A
   * cleared context therefore differs from a new one in its sort settings.
   */
  public void clear () {
    mMaxResults = null;
    mResultsPerPage = null;
    mPageNumber = null;
    mCreatedDateMin = null;
    mCreatedDateMax = null;
    mLastModifiedDateMin = null;
    mLastModifiedDateMax = null;
    mSortField = null;
    mSortOrder = null;
    mCustomSortField = null;
  }

  /**
   * Parses the given date string using the user's locale.
   * 
   * @param pDateString String
   * @throws ParseException
   * @return the parsed date, or null if the string is blank
   */
  public static Date parseDate(String pDateString)
      throws ParseException {
    // Blank or null input returns null before any locale lookup.
    if (StringUtils.isBlank(pDateString)) {
      return null;
    }
    // The format follows the locale of the current request's user, so the same string can parse
    // differently for different users. A ParseException passes to the caller.
    I18NDateService dateService = SimpleI18NDateService.getInstance(ServletUtil.getUserLocale(ServletUtil.getCurrentRequest()));
    return dateService.parseDate(pDateString);
  }

}
