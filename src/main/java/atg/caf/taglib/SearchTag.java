package atg.caf.taglib;

import atg.core.util.ResourceUtils;
import atg.search.SearchContext;
import atg.search.SearchResults;
import atg.search.SearchService;
import atg.search.exception.SearchException;
import atg.service.dynamo.LangLicense;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.PageVariableTagSupport;
import atg.web.tagsupport.VarIdTEI;

import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.VariableInfo;

//----------------------------------------------------------------------
/**
 * The SearchTag uses the configured SearchService to make a search and 
 * store the resulting SearchResults in a specified page variable.  See 
 * the comments for the SearchContext, SearchService, and SearchResults 
 * interfaces for more details.
 * <p>
 * @ beaninfo 
 *    description: Uses the configured SearchService to make a search.
 */
public class SearchTag
  extends PageVariableTagSupport
{
  // property: SearchService 
  // the SearchService used for the search.
  protected SearchService mSearchService = null;
  public SearchService getSearchService() { return mSearchService; }
  /**
   *  @beaninfo
   *          description: The SearchService used for the search.
   **/
  public void setSearchService(SearchService pSearchService) { mSearchService = pSearchService; }

  // property: SearchContext 
  // the SearchContext used for the search.
  protected SearchContext mSearchContext = null;
  public SearchContext getSearchContext() { return mSearchContext; }
  /**
   *  @beaninfo
   *          description: The SearchContext used for the search.
   **/
  public void setSearchContext(SearchContext pSearchContext) { mSearchContext = pSearchContext; }

  // property: FindSimilar
  // find similar vs. simple search indication.
  protected boolean mFindSimilar = false;
  public boolean getFindSimilar() { return mFindSimilar; }
  /**
   *  @beaninfo
   *          description: boolean to indicate if the search is done using findSimilar instead of search.
   **/
  public void setFindSimilar(boolean pFindSimilar) { mFindSimilar = pFindSimilar; }



  // --------------------------------------------------------------
  // public method implementations
  // --------------------------------------------------------------
  
  //----------------------------------------
  /** 
   * Override the base to release the Tag's resources. 
   **/
  @Override
  public void release()
  {
    // Resets FindSimilar to false, its field default, along with clearing the two beans.
    super.release();
    setSearchService(null);
    setSearchContext(null);
    setFindSimilar(false);
  }

  //-------------------------------------
  /**
   * process tag start:
   **/
  public int doStartTag()
    throws JspException
  {
    SearchService searchService = getSearchService();
    SearchContext searchContext = getSearchContext();

    // Checked up front with a localized message, so a missing bean is reported by name instead of
    // as a NullPointerException. This is a plain JspException, not a wrapped one.
    if (searchService == null)
      throw new JspException(ResourceUtils.getMsgResource("missingSearchService", MY_RESOURCE_NAME, sResourceBundle));

    // Same check for the context. Both beans must be set before any search runs.
    if (searchContext == null)
      throw new JspException(ResourceUtils.getMsgResource("missingSearchContext", MY_RESOURCE_NAME, sResourceBundle));

    // Only SearchException is wrapped below. Runtime exceptions from the service propagate
    // unchanged.
    try {
      // Both calls take the same context. The flag only chooses which call is made.
      if (getFindSimilar())
        setPageVariable(searchService.findSimilar(searchContext));
      else
        setPageVariable(searchService.search(searchContext));
    }
    catch (SearchException se) {
      throw new ContainerJspException(se);
    }
    // The body is always evaluated, with the results already stored.
    return EVAL_BODY_INCLUDE;
  }  


  //----------------------------------------
  // Class version string
  /** Class version string. **/
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SearchTag.java#2 $$Change: 768839 $";

  // --------------------------------------------------------------
  // Resources
  // --------------------------------------------------------------

  /** Name of the resource file with default messages for this tag. **/
  private static final String MY_RESOURCE_NAME = "atg.caf.taglib.TagResources";

  /** Resource bundle with the default messages for this tag. **/
  private static ResourceBundle sResourceBundle
    = ResourceBundle.getBundle(MY_RESOURCE_NAME, 
			       LangLicense.getLicensedDefault());


  // --------------------------------------------------------------
  // Tag Extra Info inner class
  // --------------------------------------------------------------

  //----------------------------------------
  /**
   * The Tag Extra Info class for the SearchTag.
   * @see SearchTag
   */
  public static class TEI 
    extends VarIdTEI
  {
    //----------------------------------------
    // Class version string
    public static final String CLASS_VERSION = 
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/SearchTag.java#2 $$Change: 768839 $";

    //----------------------------------------
    /** Define the scripting type of the tag. **/
    protected String getIdType(TagData pData)
    { 
      // The type is given directly here, since this class defines no RETURN_TYPE constant.
      return SearchResults.class.getName();
    }

    //----------------------------------------
    /** Define whether the Id attribute is required. **/
    protected boolean isRequired()
    {
      // The id attribute is required, so the results always have a named variable.
      return true;
    }

    //----------------------------------------
    /** Name of the Tag. **/
    protected String getTagName()
    { 
      // The tag name is kept as a literal here, since this class has no TAG_NAME constant.
      return "search"; 
    }

    //----------------------------------------
    /** AT_BEGIN scope. **/
    protected int getVarScope()
    {
      // AT_BEGIN makes the variable visible from the start tag to the end of the page, including
      // the body.
      return VariableInfo.AT_BEGIN;
    }
  }
  

}
