package atg.search.iphrase;

//-----------------------------------------------------------------------------
/**
 * This class represents a "voice over" of the special conversion steps used by eSummary within a query.
 **/

public class QueryVoiceover
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/iphrase/QueryVoiceover.java#2 $$Change: 768839 $";

  /**
   * Both flags are false unless the four-argument constructor set them; the class has no setters.
   */
  boolean mRespelled;
  boolean mSuggested;

  /**
   * The word arrays are kept as passed and returned by reference, so a change made through one
   * holder is seen by all.
   */
  String[] mOriginalWords;
  String[] mModifiedWords;

  /**
   * Constructor for the query voiceOver object.
   *
   * @param pRespelled A flag indicating whether any respellings have occurred in the query.
   * @param pSuggested A flag indicating whether any of the result set came from suggested tokens.
   * @param pOriginalWords The original words submitted as a search term.
   * @param pModifiedWords The words used in the search term that generated the result set.
   */

  public QueryVoiceover (boolean pRespelled,
			      boolean pSuggested, 
			      String[] pOriginalWords,
			      String[] pModifiedWords
			 ) {
    mRespelled    = pRespelled;
    mSuggested    = pSuggested;
    mOriginalWords    = pOriginalWords;
    mModifiedWords    = pModifiedWords;

  }

  /**
   * This form leaves both flags false and both word arrays null.
   */
  public QueryVoiceover () {

  }

  public boolean isRespelled() {
    return mRespelled;
  }

  public boolean isSuggested() {
    return mSuggested;
  }

  public String[] getOriginalWords() {
    return mOriginalWords;
  }

  public String[] getModifiedWords() {
    return mModifiedWords;
  }

} // end of class
