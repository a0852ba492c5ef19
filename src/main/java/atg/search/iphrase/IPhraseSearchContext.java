package atg.search.iphrase;

import atg.search.FullTextSearchContext;

//-----------------------------------------------------------------------------
/**
 * This is the i-Phrase search context. It complements the base search context
 * and contains additional variables specific to i-Phrase searches.
 *
 **/

public class IPhraseSearchContext extends FullTextSearchContext
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/iphrase/IPhraseSearchContext.java#2 $$Change: 768839 $";

  //-------------------------------------
  // Constants
  //-------------------------------------

  /**
   * Name of the parameter used in the results page containing sort field for title (to be used in search URLs).
   */
  public static final String SORT_FIELD_TITLE = "title";

  /**
   * Name of the parameter used in the results page containing the sort field for relevance ranking
   * (to be used in search URLs).
   */
  public static final String SORT_FIELD_RELEVANCE = "absoluteScore";

  /**
   * String representing a title MatchMode of "STARTSWITH"
   */
  public static final String MATCH_MODE_STARTSWITH = "startsWith";

  /**
  * String representing a title MatchMode of "CONTAINS"
  */
  public static final String MATCH_MODE_CONTAINS = "contains";

  /**
  * String representing a title MatchMode of "EXACT"
  */
  public static final String MATCH_MODE_EXACT = "exact";


 /**
   * This property represents a flag to indicate that the query used for the current search
   * is a revision of a previous query.  The default is false.
   */
  private boolean mFollowUpQuery=false;
  /**
   * clear() puts this back to false. The tag support copies it in only when the page gave the
   * followUpQuery attribute.
   */
  public void setFollowUpQuery(boolean pFollowUpQuery) { mFollowUpQuery=pFollowUpQuery; }
  public boolean isFollowUpQuery() { return mFollowUpQuery; }

  /**
   * This property represents the search text to be applied to the
   * title field. The default is null.
   * <p>
   * The kind of match used on the titles is defined by the value of the titleMode property.
   */
  private String mTitle;
  /**
   * Null means no title restriction. The kind of match comes from titleMode.
   */
  public void setTitle(String pTitle) { mTitle =pTitle; }
  public String getTitle() { return mTitle; }
  
  /**
   * This property is used in conjunction with the title property. It represents
   * the match mode used for finding the title property in the results set
   * (exact, starts with or contains).
   */
  String mTitleMode;
  /**
   * This is expected to be one of the MATCH_MODE_* constants, but the setter accepts any string,
   * including null.
   */
  public void setTitleMode(String pTitleMode) { mTitleMode = pTitleMode; }
  public String getTitleMode() { return mTitleMode; }

  /**
   * This property specifies the locale for which the generated query should be optimized.
   */
  private String mLocaleId;
  public void setLocaleId(String pLocaleId) { mLocaleId = pLocaleId; }
  public String getLocaleId() { return mLocaleId; }

  /**
   * This value governs the "findSimilar" functionality of i-Phrase.
   * If a value is specified for this property, it represents the unique id for a document to use 
   * as the base for finding similar documents.
   */
  private String mFindSimilarForId;
  /**
   * clear() sets this back to null, so a reused context does not carry a previous findSimilar
   * document into the next search.
   */
  public void setFindSimilarForId(String pFindSimilarForId) { mFindSimilarForId = pFindSimilarForId; }
  public String getFindSimilarForId() { return mFindSimilarForId; }

  /**
   * This property is the flag that indicates this query should search within
   * the previous result set.  By default this is set to false.
   */
  boolean mSearchWithin;
  public void setSearchWithin(boolean pSearchWithin) { mSearchWithin = pSearchWithin; }
  public boolean isSearchWithin() { return mSearchWithin; }








  //-------------------------------------------------------------------------
  /**
   * This is the clear method needed so that the search object will work
   * correctly for the base search tags.
   **/

  public void clear ()
  {
    // The base fields are reset first, then the i-Phrase ones. A reused context then starts each
    // search with the same defaults as a new one: follow-up and search-within off, and title,
    // mode, locale and findSimilar id unset.
    super.clear();

    mFollowUpQuery=false;
    mTitle = null;
    mTitleMode = null;
    mLocaleId = null;
    mFindSimilarForId = null;
    mSearchWithin = false;
  }

} // end of class
