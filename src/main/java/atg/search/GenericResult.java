/*
 * Holds one search hit: a title, a URL, a summary and two scores. All of them are set once in the
 * constructor and only read afterward, because the class has no setters.
 */
package atg.search;

/** 
 *  <p>
 *  A class to represent a simple result.
 **/
public class GenericResult {
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/GenericResult.java#2 $$Change: 768839 $";

  private String mTitle;
  private String mUrl;
  private String mSummary;
  private double mRelativeScore;
  private double mAbsoluteScore;

  
  /**
   * Stores each value as given, with no null or range checks; the relative and absolute scores are
   * kept separately.
   */
  public GenericResult (String pTitle, String pUrl, String pSummary, double pRelativeScore, double pAbsoluteScore) {
    mTitle = pTitle;
    mUrl = pUrl;
    mSummary = pSummary;
    mRelativeScore = pRelativeScore;
    mAbsoluteScore = pAbsoluteScore;
  }
  
  public String getTitle () {
    return mTitle;
  }
  
  public String getUrl () {
    return mUrl;
  }

  public String getSummary () {
    return mSummary;
  }
  
  public double getRelativeScore () {
    return mRelativeScore;
  }
  
  public double getAbsoluteScore () {
    return mAbsoluteScore;
  }
    
}
