package atg.search.iphrase;

import atg.core.util.StringUtils;
import atg.search.FullTextSearchContext;
import atg.search.FullTextSearchContextTagSupport;
import atg.service.dynamo.LangLicense;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

//-----------------------------------------------------------------------------
/**
 * This is the base tag which adds i-Phrase support to the FullTextSearchContextTagSupport class.
 * It should be extended by all fulltext tags so that they have the ability to make use of the 
 * "followUpQuery" functionality and iphrase-specific query features like title matching and findSimilar-type queries.
 */
public abstract class IPhraseSearchContextTagSupport extends FullTextSearchContextTagSupport
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/iphrase/IPhraseSearchContextTagSupport.java#2 $$Change: 768839 $";

  private static final String MY_RESOURCE_NAME
    = "atg.search.TagSupportResources";

  /**
   * The bundle is loaded once per class, for the licensed default locale rather than the locale of
   * any request.
   */
  private static ResourceBundle sResourceBundle
    = ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault ());

  //-------------------------------------
  /** Attribute for title as a search type variable. */
  protected String mTitle = null;
  public String getTitle() { return mTitle; }
  public void setTitle( String pTitle ) { mTitle = pTitle; }

  /** Attribute for the title match mode variable. */
  protected String mTitleMode = null;
  public String getTitleMode() { return mTitleMode; }
  public void setTitleMode( String pTitleMode ) { mTitleMode = pTitleMode; }

  /** Attribute for "follow-up query" as a search type variable. */
  protected boolean mFollowUpQuery  = false;
  /**
   * This tracks whether the followUpQuery attribute was given at all, so that an explicit false
   * can be told apart from the default false.
   */
  protected boolean mFollowUpQuerySet  = false;
  public boolean getFollowUpQuery() { return mFollowUpQuery; }
  /**
   * Setting the attribute marks it as given, even when the value is false.
   */
  public void setFollowUpQuery( boolean pFollowUpQuery ) { mFollowUpQuerySet=true; mFollowUpQuery = pFollowUpQuery; }

  /** Attribute for locale ID as a search type variable. */
  protected String mLocaleId = null;
  public String getLocaleId() { return mLocaleId; }
  public void setLocaleId( String pLocaleId ) { mLocaleId = pLocaleId; }


  /** Attribute for "findSimilarForId" variable. */
  protected String mFindSimilarForId = null;
  public String getFindSimilarForId() { return mFindSimilarForId; }
  public void setFindSimilarForId( String pFindSimilarForId ) { mFindSimilarForId = pFindSimilarForId; }

  /** Attribute for "Search Within" as a search type variable. */
  protected boolean mSearchWithin = false;
  public boolean getSearchWithin() { return mSearchWithin; }
  public void setSearchWithin( boolean pSearchWithin ) { mSearchWithin = pSearchWithin; }


  //-------------------------------------------------------------------------
  /**
   * Calls the super release method and resets the attributes of this tag.
   */
  public void release() {

    // Call the super to release anything
    super.release();

    // The arguments
    setTitle (null);
    setTitleMode(null);
    setFollowUpQuery(false);
    // setFollowUpQuery above always marks the attribute as given, so the flag must be cleared
    // after that call. Otherwise a reused tag would look as if the page had set it.
    mFollowUpQuerySet=false;
    setLocaleId(null);
    setFindSimilarForId(null);
    setSearchWithin(false);
  }// end of method


  /**
   * Perform any required processing.
   * @param pSearchContext The search context to process.
   * @throws javax.servlet.jsp.JspTagException if an error occurs during page processing
   **/
  protected final void populateFullTextSearchContext( FullTextSearchContext pSearchContext ) throws JspException {
    // Contexts of any other type are left untouched, and populateIPhraseSearchContext is not
    // called for them.
    if( !(pSearchContext instanceof IPhraseSearchContext) )
      return;

    IPhraseSearchContext ctx = (IPhraseSearchContext) pSearchContext;

    // internal population
    populateIPhraseSearchContextInternal( ctx );

    // other sub-class population
    populateIPhraseSearchContext( ctx );
  }

  /**
   * Blank attribute values leave the context's existing values in place, with two exceptions:
   * titleMode falls back to contains, and searchWithin is always copied.
   */
  protected void populateIPhraseSearchContextInternal( IPhraseSearchContext pSearchContext ) throws JspException {

    if (!StringUtils.isBlank(getTitle())) {
      pSearchContext.setTitle(getTitle());
    }

    if (!StringUtils.isBlank(getTitleMode())) {
      pSearchContext.setTitleMode(getTitleMode());
    } else {
      // Default to contains if not set explicitly.
      pSearchContext.setTitleMode(IPhraseSearchContext.MATCH_MODE_CONTAINS);
    }

    // The context's followUpQuery changes only when the page set the attribute; otherwise the
    // value already on the context is kept.
    if (mFollowUpQuerySet) {
      pSearchContext.setFollowUpQuery(getFollowUpQuery());
      // An explicit false also drops the search system properties held by the context.
      if (!getFollowUpQuery())
        pSearchContext.setSearchSystemProperties(null);
    }

    if (!StringUtils.isBlank(getLocaleId())) {
      pSearchContext.setLocaleId(getLocaleId());
    }

    if (!StringUtils.isBlank(getFindSimilarForId())) {
      pSearchContext.setFindSimilarForId(getFindSimilarForId());
    }
        
    // This is copied even when the attribute was never set, so an unset attribute turns
    // searchWithin off.
    pSearchContext.setSearchWithin(getSearchWithin());

  }


  /**
   * This is the sub-class method used to fill the context with the values
   * necessary for the context. By default, this is an empty method.
   * @param pSearchContext The search context to fill.
   * @throws javax.servlet.jsp.JspTagException if an error occurs during page processing
   **/

  protected void populateIPhraseSearchContext
    ( IPhraseSearchContext pSearchContext ) throws JspException {}


  /**
   * This is the final implementation of the FullTextSearchContextTagSupport method.
   * It is used to create a search context for this tag.
   * An Iphrase-specific search context is returned.
   * @throws javax.servlet.jsp.JspTagException if an error occurs during page processing
   */
  protected final FullTextSearchContext createFullTextSearchContext () throws JspException
  {
    // This is final so that every subclass supplies an IPhraseSearchContext.
    // populateFullTextSearchContext needs that type before it fills in the i-Phrase fields.
    return createIPhraseSearchContext();
  }

  /**
   * This is the sub-class method used to create a search context for this tag.
   * This method is called from the createFullTextSearchContext method.
   * It must be overridden by sub-classes to provide a search context.
   * @throws javax.servlet.jsp.JspTagException if an error occurs during page processing
   **/

  protected abstract IPhraseSearchContext createIPhraseSearchContext
    () throws JspException;


  //-------------------------------------
  /**
   * This is the extension of the TEI from the PageVariableTagSupport class.
   * It is the extension which returns variable information for this particular tag.
   *
   */
  public static abstract class TEI extends PageVariableTagSupport.TEI
  {
    //-------------------------------------------------------------------------
    /**
     * This methods returns the idType for this page variable.
     * <P>
     * @param pData The pageVariable data from the TLD
     *
     * @return The string representing the search Context.
     */
    protected String getIdType ( TagData pData )
    {
      // Page variables declared by these tags get the IPhraseSearchContext type.
      return IPhraseSearchContext.class.getName();
    }

  } // end of sub-class
} // end of class
