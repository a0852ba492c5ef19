/*
 * Builds a FullTextSearchContext with the searchContext tag, then hands it, together with the
 * nucleus SearchService, to the search tag and checks the published SearchResults. page() makes a
 * fresh Dynamo request current and resolves the service before each test, and endRequest clears
 * the request afterwards. context() always reads the result back from "ctx", so every caller must
 * pass id "ctx".
 */
package atg.caf.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import atg.search.FullTextSearchContext;
import atg.search.SearchResults;
import atg.search.SearchSystemPropertiesImpl;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;
import testsupport.Web;

/** A search context tag builds the context and the search tag publishes the results. */
class SearchTagTest {
  private Page mPage;
  private Object mService;

  @BeforeEach
  void page() {
    DynamoHttpServletRequest request = Web.dynamoRequest();
    ServletUtil.setCurrentRequest(request);
    mService = Web.nucleus().resolveName("/atg/search/SearchService");
    mPage = new Page(request);
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * Each call overwrites "ctx", so a later search uses the most recently built context.
   */
  private FullTextSearchContext context(Object... pAttributes) throws Exception {
    run(tag("searchContext", null, mPage, pAttributes));
    return (FullTextSearchContext) mPage.attributes.get("ctx");
  }

  @Test
  void searchPublishesAPageOfResults() throws Exception {
    // Two matches at one result per page make two pages; page 2 starts at result 2, counting from
    // 1, and holds the second title in the descending order.
    context("id", "ctx", "text", "Refund order", "sortField", "title", "resultsPerPage", "1", "pageNumber", "2");
    run(tag("search", null, mPage, "id", "results", "searchService", mService, "searchContext", mPage.attributes.get("ctx")));
    SearchResults results = (SearchResults) mPage.attributes.get("results");
    assertEquals(2, results.getTotalResults());
    assertEquals(2, results.getTotalPages());
    assertEquals(2, results.getStartIndex());
    // sorted by title, descending: "Returning an order", then "Refunds"
    assertEquals("Refunds", results.getResults()[0].getTitle());
    // The normalized question is the text in lower case: "Refund order" becomes "refund order".
    assertEquals("refund order", results.getNormalizedQuestion());

    // only the documents created up to the end of 5 March 2024 (en_US dates)
    context("id", "ctx", "text", "order", "createdDateMax", "3/5/24");
    run(tag("search", null, mPage, "id", "results", "searchService", mService, "searchContext", mPage.attributes.get("ctx")));
    assertEquals(2, ((SearchResults) mPage.attributes.get("results")).getTotalResults());

    // documents similar to the text hold any of its words
    context("id", "ctx", "text", "password order");
    run(tag("search", null, mPage, "id", "results", "searchService", mService, "searchContext", mPage.attributes.get("ctx"),
        "findSimilar", "true"));
    assertEquals(4, ((SearchResults) mPage.attributes.get("results")).getTotalResults());
  }

  @Test
  void searchWithoutAServiceIsRefused() throws Exception {
    context("id", "ctx", "text", "order");
    // Without a searchService attribute the tag throws JspException with this message rather than
    // searching.
    JspException refused = assertThrows(JspException.class,
        () -> run(tag("search", null, mPage, "id", "results", "searchContext", mPage.attributes.get("ctx"))));
    assertEquals("The search tag has no search service: set its searchService attribute.", refused.getMessage());
  }

  @Test
  void dateBoundsDefaultAndIncludeTheLastDay() throws Exception {
    FullTextSearchContext context = context("id", "ctx", "createdDateMax", "3/5/24", "lastModifiedDateMin", "1/2/24");
    // As these cases show, a missing bound is filled in only when the other bound of the same pair
    // is given: the start of 1 January 1970 below, a time after now above.
    assertEquals(new GregorianCalendar(1970, 0, 1).getTime(), context.getCreatedDateMin());
    // GregorianCalendar months count from zero, so this is 6 March 2024: a max of 5 March is moved
    // to the next midnight so the whole last day is included.
    assertEquals(new GregorianCalendar(2024, 2, 6).getTime(), context.getCreatedDateMax());
    assertEquals(new GregorianCalendar(2024, 0, 2).getTime(), context.getLastModifiedDateMin());
    assertTrue(context.getLastModifiedDateMax().after(new Date()));

    // An unparseable date becomes null rather than a default, yet it still counts as given, so the
    // created max is still filled in; the modified pair, never given, stays null.
    context = context("id", "ctx", "createdDateMin", "not a date");
    assertNull(context.getCreatedDateMin());
    assertTrue(context.getCreatedDateMax().after(new Date()));
    assertNull(context.getLastModifiedDateMin());
  }

  @Test
  void systemPropertiesAsObjectOrTextButNotBoth() throws Exception {
    // The text form is wrapped into a system-properties object whose string representation is the
    // text itself.
    assertEquals("s1", context("id", "ctx", "searchSystemPropertiesString", "s1").getSearchSystemProperties().getStringRepresentation());
    // Passing both the object and its text form is refused with JspException.
    JspException refused = assertThrows(JspException.class, () -> context("id", "ctx",
        "searchSystemProperties", new SearchSystemPropertiesImpl("s1"), "searchSystemPropertiesString", "s1"));
    assertEquals("The fullTextSearchContextTagSupport tag takes mSearchSystemProperties or mSearchSystemPropertiesString, not both.",
        refused.getMessage());
    // a query that is no follow-up starts without the earlier search's properties
    assertNull(context("id", "ctx", "searchSystemPropertiesString", "s1", "followUpQuery", "false").getSearchSystemProperties());
  }
}
