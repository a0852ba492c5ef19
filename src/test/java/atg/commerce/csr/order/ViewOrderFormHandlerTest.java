/*
 * handleFindOrderId looks up an order by id. When it finds one, the order becomes the
 * environment's view order, the agent is redirected and the handler returns false. When the id is
 * blank or unknown, it leaves a message, sends no redirect and returns true. The response is a
 * Mockito mock that is new for each test, so each test verifies only its own redirects.
 */
package atg.commerce.csr.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.ui.OriginatingPage;
import atg.web.messaging.MessageTools;
import atg.web.messaging.RequestMessage;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;

/**
 * An order found by its id becomes the order the agent views; a template is priced again for
 * it; a blank or unknown id leaves a message on the page.
 */
class ViewOrderFormHandlerTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets a fresh mock with no
   * recorded redirects.
   */
  private final HttpServletResponse mResponse = mock(HttpServletResponse.class);

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  private boolean find(DynamoHttpServletRequest pRequest, String pOrderId) throws Exception {
    ViewOrderFormHandler handler = (ViewOrderFormHandler) pRequest.resolveName("/atg/commerce/custsvc/order/ViewOrderFormHandler");
    handler.setViewOrderId(pOrderId);
    // False means the handler sent a redirect, while true means the page renders as usual.
    return handler.handleFindOrderId(pRequest, new DynamoHttpServletResponse(mResponse));
  }

  @Test
  void foundOrderIsViewed() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-viewer1", "m-customer1");
    assertEquals(false, find(request, "m-order1"));
    verify(mResponse).sendRedirect("/agent/main.jsp?t=orderView");
    assertEquals("m-order1", Commerce.csrEnvironment().getViewOrder().getId());
    // A found order records orderSearch as the page the agent came from.
    assertEquals("orderSearch", ((OriginatingPage) request.resolveName("/atg/svc/agent/ui/OriginatingPage")).getPageName());
  }

  @Test
  void scheduledOrderTemplateIsRepricedAndShownAsScheduled() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-viewer2", "m-customer1");
    // A scheduled order template redirects to the scheduled order view instead of the order view.
    find(request, "m-template1");
    verify(mResponse).sendRedirect("/agent/main.jsp?t=scheduledOrderView");
    // four bulbs at 5.00, less the owner's five off the order
    assertEquals(15.0, Commerce.csrEnvironment().getViewOrder().getPriceInfo().getAmount(), 0.001);
  }

  @Test
  void blankOrUnknownIdsAreReported() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-viewer3", "m-customer1");
    // A lone space counts as blank and leaves a warning, while an id with no order behind it
    // leaves an error. The messages keep the order of the calls.
    assertEquals(true, find(request, " "));
    assertEquals(true, find(request, "m-nothing"));
    verify(mResponse, never()).sendRedirect(anyString());
    MessageTools messages = (MessageTools) request.resolveName("/atg/web/messaging/MessageTools");
    RequestMessage blank = messages.getMessages().get(0);
    assertEquals("Enter the id of the order to find.", blank.getSummary());
    assertEquals("warning", blank.getType());
    assertEquals("No order m-nothing was found.", messages.getMessages().get(1).getSummary());
    assertEquals("error", messages.getMessages().get(1).getType());
  }
}
