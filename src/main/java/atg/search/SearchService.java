package atg.search;

import atg.search.exception.SearchException;

/* 
 *  <p>
 *  A generic interface for search engines, so different developers
 *  can write interface components to an application and these
 *  components can work with various search engines.
 **/
public interface SearchService 
{
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchService.java#2 $$Change: 768839 $";

  
  /**
   * search and findSimilar take the same context type. Both report failures through
   * SearchException.
   */
  public SearchResults search (SearchContext pContext)
    throws SearchException;


  public SearchResults findSimilar (SearchContext pContext)
    throws SearchException;


}
