package atg.search;

/** 
 *  <p>
 *  This interface defines the methods that must be implemented
 *  in order to support properties specific to a SearchService
 *  system.
 *  <p>
 *  Objects of this type are stored in the SearchContext and
 *  can be represented as a string.
 *  
 **/
public interface SearchSystemProperties {
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchSystemProperties.java#2 $$Change: 768839 $";
  
  /**
   * The string form must be enough to rebuild the properties. FullTextSearchContextTagSupport
   * rebuilds them by passing it to the SearchSystemPropertiesImpl constructor.
   */
  public String getStringRepresentation ();
    
}
