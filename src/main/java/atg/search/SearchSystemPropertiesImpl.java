/*
 * Stores search system properties as one opaque state string. The string representation and
 * toString both return that state, so passing the representation to the string constructor
 * rebuilds an equal-state object.
 */
package atg.search;

/** 
 *  <p>
 *  A generic implementation of the SearchSystemProperties
 *  interface.
 *    
 **/
public class SearchSystemPropertiesImpl 
  implements SearchSystemProperties
{
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchSystemPropertiesImpl.java#2 $$Change: 768839 $";
  
  /**
  * Property: <b>State</b>.
  */
  private String mState;
  
  /**
   * The state starts as null, so the representation and toString are null too.
   */
  public SearchSystemPropertiesImpl () {
    setState (null);
  }
  
  public SearchSystemPropertiesImpl (String pStringRepresentation) {
    setState (pStringRepresentation);
  }

  public void setState (String pState) {
    mState = pState;
  }
  public String getState () {
    return mState;
  }
  
  public String getStringRepresentation () {
    return mState;
  }
  
  public String toString () {
    return getStringRepresentation();
  }
}
