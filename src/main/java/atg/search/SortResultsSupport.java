package atg.search;

/**
 * 
 * <p>
 * Interface for implementations of the {@link SearchService} interface
 * which support sorting search results.
 */
public interface SortResultsSupport {

  /**
   * Only a boolean property is defined here. How a service applies it to sorting is left to the
   * implementation.
   */
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/search/SortResultsSupport.java#2 $$Change: 768839 $";
  
  /**
   * 
   * <p>
   * Get the sortCaseSensitive property.
   */
  public boolean getSortCaseSensitive();
  
  
  /**
   * Set the sortCaseSensitive property.
   */
  public void setSortCaseSensitive( boolean pCaseSensitive );
}
