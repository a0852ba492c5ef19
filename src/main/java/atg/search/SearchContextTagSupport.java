package atg.search;

import atg.core.i18n.I18NDateService;
import atg.core.i18n.SimpleI18NDateService;
import atg.core.util.StringUtils;
import atg.service.dynamo.LangLicense;
import atg.servlet.ServletUtil;
import atg.web.tagsupport.PageVariableTagSupport;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 *  <p>
 *  This class provides useful functionality for search context
 *  tags.  It provides the ways to get common items such as the
 *  max results, page number, and number of results per page.
 *
 **/
public abstract class SearchContextTagSupport extends PageVariableTagSupport {

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchContextTagSupport.java#2 $$Change: 768839 $";

  /**
   * Midnight on 1 January 1970 in the default time zone. It is the lower bound when only a maximum
   * date is given.
   */
  protected Date EPOCH = new GregorianCalendar(1970,0,1).getTime();

  private static final String MY_RESOURCE_NAME = "atg.search.TagSupportResources";

  private static ResourceBundle sResourceBundle = ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());


  /**
   * Property: <b>maxResults</b>.
   *  The number of results that can be requested across
   *  all pages.
   */
  protected Integer mMaxResults = null;
  public Integer getMaxResults () {
    return mMaxResults;
  }
  public void setMaxResults (Integer pMaxResults) {
    mMaxResults = pMaxResults;
  }

  /**
   * Property: <b>pageNumber</b>.
   *  Used to determine the current page number for this search.
   */
  protected Integer mPageNumber = null;
  public Integer getPageNumber () {
    return mPageNumber;
  }
  public void setPageNumber (Integer pPageNumber) {
    mPageNumber = pPageNumber;
  }

  /**
   * Property: <b>resultsPerPage</b>.
   *  The number of results that should be on each page.
   */
  protected Integer mResultsPerPage = null;
  public Integer getResultsPerPage () {
    return mResultsPerPage;
  }
  public void setResultsPerPage (Integer pResultsPerPage) {
    mResultsPerPage = pResultsPerPage;
  }

  /**
   * Property: <b>sortField</b>.
   *  The field to sort the results by.
   */
  protected String mSortField = null;
  public String getSortField () {
    return mSortField;
  }
  public void setSortField (String pSortField) {
    mSortField = pSortField;
  }

  /**
   * Property: <b>lastModifiedDateMin</b>
   */
  private String mLastModifiedDateMin;

  /**
   * Property: <b>lastModifiedDateMax</b>
   */
  private String mLastModifiedDateMax;

  /**
   * Property: <b>createdDateMin</b>
   */
  private String mCreatedDateMin;

  /**
   * Property: <b>createdDateMax</b>
   */
  private String mCreatedDateMax;

  /**
   *
   * @return String
   */
  public String getLastModifiedDateMin() {
    return mLastModifiedDateMin;
  }

  /**
   *
   * @param lastModifiedDateMin String
   */
  public void setLastModifiedDateMin(String lastModifiedDateMin) {
    this.mLastModifiedDateMin = lastModifiedDateMin;
  }

  /**
   *
   * @return String
   */
  public String getLastModifiedDateMax() {
    return mLastModifiedDateMax;
  }

  /**
   *
   * @param lastModifiedDateMax String
   */
  public void setLastModifiedDateMax(String lastModifiedDateMax) {
    this.mLastModifiedDateMax = lastModifiedDateMax;
  }

  /**
   *
   * @return String
   */
  public String getCreatedDateMin() {
    return mCreatedDateMin;
  }

  /**
   *
   * @param createdDateMin String
   */
  public void setCreatedDateMin(String createdDateMin) {
    this.mCreatedDateMin = createdDateMin;
  }

  /**
   *
   * @return String
   */
  public String getCreatedDateMax() {
    return mCreatedDateMax;
  }

  /**
   *
   * @param createdDateMax String
   */
  public void setCreatedDateMax(String createdDateMax) {
    this.mCreatedDateMax = createdDateMax;
  }

  /**
   * Every tag attribute is reset, so a reused tag instance does not carry values into its next
   * use.
   */
  public void release () {
    super.release();
    setMaxResults(null);
    setPageNumber(null);
    setResultsPerPage(null);
    setSortField(null);
    setCreatedDateMin(null);
    setCreatedDateMax(null);
    setLastModifiedDateMin(null);
    setLastModifiedDateMax(null);
  }

  /**
   * This method creates the search context and populates the parameters
   * from the tag.
   *
   * @return int
   * @throws JspException
   */
  public int doStartTag ()
    throws JspException
  {
    // ctx is always null here, so a new context is created and filled on every start tag. The
    // tag's own attributes are applied before the subclass hook, so values set by the subclass
    // win.
    SearchContext ctx = null;
    if (ctx == null) {
      ctx = createSearchContext();
      populateSearchContextInternal(ctx);
      populateSearchContext(ctx);
    }
    // The context is published as the page variable before the body is evaluated.
    setPageVariable(ctx);
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Populate the tag supports specified in this class.
   *
   * @param pSearchContext
   * @throws JspException
   */
  private void populateSearchContextInternal (SearchContext pSearchContext)
    throws JspException
  {
    Integer maxResults = getMaxResults();
    // Null or negative values are skipped, leaving the context's own value, which is null on a new
    // SearchContext.
    if (maxResults != null && maxResults.intValue() >= 0 ) {
      pSearchContext.setMaxResults(maxResults);
    }
    Integer pageNumber = getPageNumber();
    if (pageNumber != null && pageNumber.intValue() >= 0 ) {
      pSearchContext.setPageNumber(pageNumber);
    }
    Integer resultsPerPage = getResultsPerPage();
    if (resultsPerPage != null && resultsPerPage.intValue() >= 0 ) {
      pSearchContext.setResultsPerPage(resultsPerPage);
    }
    String sortField = getSortField();
    // A blank sort field keeps the context default.
    if (!StringUtils.isBlank(sortField)) {
      pSearchContext.setSortField(getSortField());
    }
    getDatePattern();

    boolean createdDateMinEmpty = StringUtils.isBlank(getCreatedDateMin());
    boolean createdDateMaxEmpty = StringUtils.isBlank(getCreatedDateMax());
    // This is true when at least one bound is non-blank. If both are blank, no created-date range
    // is set at all.
    if (createdDateMinEmpty ^ createdDateMaxEmpty || !createdDateMinEmpty && !createdDateMaxEmpty)
    {
      // A missing minimum becomes EPOCH. A missing maximum becomes now plus one day.
      if (createdDateMinEmpty)
        pSearchContext.setCreatedDateMin(EPOCH);
      else
        pSearchContext.setCreatedDateMin(parseDate(getCreatedDateMin()));
      // The maximum is pushed one day later so that the whole of that day is included. A maximum
      // parsed as 5 March 00:00 becomes 6 March 00:00. An unparseable bound gives null, because
      // parseDate returns null and incrementDay passes null through.
      if (createdDateMaxEmpty)
        pSearchContext.setCreatedDateMax(incrementDay(new Date()));
      else
        pSearchContext.setCreatedDateMax(incrementDay(parseDate(getCreatedDateMax())));
    }
    boolean lastModifiedDateMinEmpty = StringUtils.isBlank(getLastModifiedDateMin());
    boolean lastModifiedDateMaxEmpty = StringUtils.isBlank(getLastModifiedDateMax());
    if (lastModifiedDateMinEmpty ^ lastModifiedDateMaxEmpty || !lastModifiedDateMinEmpty
          && !lastModifiedDateMaxEmpty) {
      // Same rules as the created-date range: EPOCH for a missing minimum, now plus one day for a
      // missing maximum, and one extra day on a given maximum.
      if (lastModifiedDateMinEmpty)
        pSearchContext.setLastModifiedDateMin(EPOCH);
      else
        pSearchContext.setLastModifiedDateMin(parseDate(getLastModifiedDateMin()));
      if (lastModifiedDateMaxEmpty)
        pSearchContext.setLastModifiedDateMax(incrementDay(new Date()));
      else
        pSearchContext.setLastModifiedDateMax(incrementDay(parseDate(getLastModifiedDateMax())));
    }
  }

  /**
   * Get the date pattern to use when parsing the Dates.
   *
   * @return the date format pattern as a String.
   */
  protected String getDatePattern()
  {
    // Uses the same locale lookup as SearchContext.parseDate, so the pattern matches what parsing
    // expects.
    I18NDateService dateService = SimpleI18NDateService.getInstance(ServletUtil.getUserLocale(ServletUtil.getCurrentRequest()));
    return dateService.getDatePattern();
  }

  /**
   * Increments the given date by one day, so that a date range
   * ending on the given date includes the whole of that day.<p>
   *
   * If <code>pDate</code> is null, then the result is null.
   *
   * @param pDate A <code>Date</code> object or null.
   */
  protected Date incrementDay(Date pDate)
  {
    if(pDate == null)
      return null;

    // Calendar.getInstance uses the default time zone. Adding DAY_OF_MONTH rolls over month and
    // year ends, so 31 December becomes 1 January of the next year.
    Calendar c = Calendar.getInstance();
    c.setTime(pDate);
    c.add(Calendar.DAY_OF_MONTH, 1);
    return c.getTime();
  }

  /**
   * Override this function in order to set parameters in the
   * search context this class indicates.
   *
   * @param pSearchContext
   * @throws JspException
   */
  protected void populateSearchContext (SearchContext pSearchContext)
    throws JspException
  {

  }

  /**
   * Implement this method to construct a suitable
   * search context for the given application.
   *
   * @return SearchContext
   * @throws JspException
   */
  protected abstract SearchContext createSearchContext ()
    throws JspException ;

  /**
   * Parse the given date string using the user's locale.
   * If the date cannot be parsed, return null instead of
   * throwing an exception.
   *
   * @param pDateString The date expressed as a String.
   * @return The parsed <code>Date</code> or null.
   */
  protected Date parseDate(String pDateString)
  {
    try
    {
      // Blank input returns null, and an unparseable string also returns null instead of failing
      // the tag.
      return SearchContext.parseDate(pDateString);
    }
    catch (ParseException pe)
    {
      return null;
    }
  }

  public abstract static class TEI extends 	PageVariableTagSupport.TEI
  {
    /**
     * Declares the page variable as a SearchContext.
     */
    protected String getIdType ( TagData pData ) {
      return SearchContext.class.getName();
    }
  }
}
