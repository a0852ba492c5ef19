package atg.search.iphrase;

//-----------------------------------------------------------------------------
/**
 * This class represents an eSummary token.
 **/

public class HighlightedSummaryToken
{
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/iphrase/HighlightedSummaryToken.java#2 $$Change: 768839 $";

  //-------------------------------------
  // Properties
  //-------------------------------------
  //-------------------------------------
  // property: Token
  String mToken;

  //-------------------------------------
  // property: SentenceHighlighted
  boolean mSentenceHighlighted;

  //-------------------------------------
  // property: TokenHighlighted
  boolean mTokenHighlighted;


  //-------------------------------------------------------------------------
  /**
   * Constructor for a highlighted summary token;
   * @param pToken A String representing the text of the search term.
   * @param pSentenceHighlighted A boolean indicating whether the sentence represented by this
   *    token is "highlighted" (contains match hits).
   * @param pTokenHighlighted A boolean indicating whether the search term represented by this
   *    token is "highlighted" (matches highlighted list).
   */

  public HighlightedSummaryToken (String pToken,
			      boolean pSentenceHighlighted, 
			      boolean pTokenHighlighted
			      ) {
    // The two flags are independent. A token can sit in a highlighted sentence without being
    // highlighted itself, so callers must check each one.
    mToken = pToken;
    mSentenceHighlighted = pSentenceHighlighted;
    mTokenHighlighted = pTokenHighlighted;
  }

  /**
   * Return the search token string for this highlighted summary token node.
   *
   * @return The token string for this HighlightedSummaryToken.
   */
  public String getToken () {
    // This may be null, because the constructor stores whatever it is given without checking.
    return mToken;
  }

  /**
   * Return the "sentenceHighlighted" flag for this highlighted summary token node.
   *
   * @return A boolean indicating whether the sentence represented by this
   *    token is "highlighted" (contains match hits).
   * 
   */
  public boolean isSentenceHighlighted () {
    // This is true for every token of a sentence that contains hits, including tokens whose own
    // flag is false.
    return mSentenceHighlighted;
  }

  /**
   * Return the "tokenHighlighted" flag for this highlighted summary token node.
   *
   * @return A boolean indicating whether the search term represented by this
   *    token is "highlighted" (matches highlighted list).
   * 
   */
  public boolean isTokenHighlighted () {
    // This is set per token, apart from the sentence flag, and cannot change after construction
    // through this class's methods.
    return mTokenHighlighted;
  }




} // end of class
