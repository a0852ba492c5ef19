/*
 * Carries one page of search results together with its paging figures, the search system
 * properties and the normalized question. A caller can render the page from it and keep the
 * properties for the next request. The fields are package-private with getters only, so they are
 * set either by the full constructor or by classes in the same package.
 */
package atg.search;

/**
 * <p>
 * This class holds the results for a particular search, together
 * with paging information such as the page number, the number of
 * pages and the total number of results.
 **/
public class SearchResults {
  public static String CLASS_VERSION = 
    "$Id: //application/CAF/version/10.2/src/classes/atg/search/SearchResults.java#2 $$Change: 768839 $";

  int mPageNumber;
  int mTotalResults;
  int mTotalPages;
  int mStartIndex;
  int mEndIndex;
  GenericResult[] mResults;
  SearchSystemProperties mSearchSystemProperties;
  String mNormalizedQuestion;

  /**
   * Stores every argument as given; the start and end indexes, page number and totals are not
   * checked against each other or against the array length.
   */
  public SearchResults (GenericResult[] pResults, int pStartIndex, 
                        int pEndIndex, int pPageNumber, int pTotalPages, int pTotalResults,
                        SearchSystemProperties pSearchSystemProperties,
                        String pNormalizedQuestion) {
    mResults = pResults;
    mStartIndex = pStartIndex;
    mEndIndex = pEndIndex;
    mPageNumber = pPageNumber;
    mTotalPages = pTotalPages;
    mTotalResults = pTotalResults;
    mSearchSystemProperties = pSearchSystemProperties;
    mNormalizedQuestion = pNormalizedQuestion;
  }

  /**
   * Leaves the ints at zero and the references null.
   */
  public SearchResults () {
  }

  public int getPageNumber(){
    return mPageNumber;
  }

  public int getTotalResults(){
    return mTotalResults;
  }

  public int getTotalPages(){
    return mTotalPages;
  }

  public int getStartIndex(){
    return mStartIndex;
  }

  public int getEndIndex(){
    return mEndIndex;
  }

  public GenericResult[] getResults(){
    return mResults;
  }

  public SearchSystemProperties getSearchSystemProperties(){
    return mSearchSystemProperties;
  }
  public String getNormalizedQuestion () {
    return mNormalizedQuestion;
  }

}
