/*
 * Checks that the order search handler records its address picker and advanced flag in the agent's
 * search request tracker, and that clearing the form empties it. The tracker is resolved from the
 * path the handler reports, so both refer to the same component.
 */
package atg.commerce.csr.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import atg.search.routing.command.search.SearchResponse;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.ui.AgentSearchRequestTracker;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The order search keeps its address picker and advanced flag in the agent's tracker; clearing resets it. */
class OrderSearchTreeQueryFormHandlerTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void searchIsTrackedAndClearFormResetsTheTracker() throws Exception {
    DynamoHttpServletRequest request = Web.login("h-agent");
    OrderSearchTreeQueryFormHandler handler =
      (OrderSearchTreeQueryFormHandler) request.resolveName("/atg/commerce/custsvc/order/OrderSearchTreeQueryFormHandler");
    AgentSearchRequestTracker tracker =
      (AgentSearchRequestTracker) request.resolveName(handler.getAgentSearchRequestTrackerPath());
    handler.setAddressPicker("h-billing");
    handler.setAdvancedSearch(true);
    SearchResponse response = new SearchResponse();
    // afterSearch hands back the response it was given; after it, the tracker holds the picker and
    // the advanced flag as the string TRUE.
    assertSame(response, handler.afterSearch(null, response, null));
    tracker.setSearchResponse(response);
    tracker.setRequestChainToken("h-token");
    assertEquals("h-billing", tracker.getProperty("addressPicker"));
    assertEquals("TRUE", tracker.getProperty("isAdvancedSearch"));

    handler.setSuccessURL("/search.jsp");
    // handleClearForm returns false because it sends the request on, and it nulls the response,
    // chain token and both properties.
    assertFalse(handler.handleClearForm(request, Web.dynamoResponse()), "sent on to the success URL");
    assertNull(tracker.getSearchResponse());
    assertNull(tracker.getRequestChainToken());
    assertNull(tracker.getProperty("addressPicker"));
    assertNull(tracker.getProperty("isAdvancedSearch"));
  }
}
