package atg.search;

/** 
 *  <p>
 *  A {@link FullTextSearchContext} provides a wrapper for the text and search
 *  system properties of a full text search.
 *  
 **/
public class FullTextSearchContext 
  extends SearchContext
{
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/FullTextSearchContext.java#2 $$Change: 768839 $";
  
  /**
   * Property: <b>text</b>.
   *  The search text passed by the user.
   */
  protected String mText = null;
  public String getText () {
    return mText;
  }
  public void setText (String pText) {
    mText = pText;
  }
  
  /**
   * Property: <b>SearchSystemProperties</b>.
   *  Properties that are associated with a search session.  They
   *  have a string representation that can be used to rebuild them.
   */
  protected SearchSystemProperties mSearchSystemProperties = null;
  /**
   * Holds the parsed object, not the string form. The tag support builds this object from a string
   * when it is given one.
   */
  public SearchSystemProperties getSearchSystemProperties () {
    return mSearchSystemProperties;
  }
  public void setSearchSystemProperties (SearchSystemProperties pSSP) {
    mSearchSystemProperties = pSSP;
  }


  /**
   * Resets the state of this object. 
   */
  public void clear () {
    // The superclass is cleared first, so the paging, sort and date fields are reset along with
    // the text and system properties. A reused context keeps none of its earlier search.
    super.clear();
    mText = null;
    mSearchSystemProperties = null;
  }
  

}
