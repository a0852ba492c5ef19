/*
 * Checks that the update droplet moves a progress bar component to a given process and state by
 * marking its items current and visited. Each update puts the process, state and progressBar
 * parameters on the same request and services the droplet. The test then resolves the bar's items
 * by name to read their flags. The test makes the request the thread's current request, and the
 * AfterEach hook clears it so no later test inherits it.
 */
package atg.progressbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The droplet moves the window's progress bar to the process and state given. */
class UpdateProgressBarDropletTest {
  private static final String BAR = "/atg/progressbar/ProgressBar";

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  private static void update(DynamoHttpServletRequest pRequest, String pProcess, String pState) throws Exception {
    pRequest.setParameter("process", pProcess);
    pRequest.setParameter("state", pState);
    // The progressBar parameter names the bar component the droplet updates.
    pRequest.setParameter("progressBar", BAR);
    ((UpdateProgressBarDroplet) pRequest.resolveName("/atg/progressbar/UpdateProgressBarDroplet"))
        .service(pRequest, Web.dynamoResponse());
  }

  private static ProgressBarItem item(DynamoHttpServletRequest pRequest, String pName) {
    return (ProgressBarItem) pRequest.resolveName("/atg/progressbar/" + pName);
  }

  @Test
  void processAndStateMakeItemsCurrent() throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    ServletUtil.setCurrentRequest(request);
    ProgressBarService bar = (ProgressBarService) request.resolveName(BAR);
    // The configured bar starts with two root items.
    assertEquals(2, bar.getRootItems().size());

    // Process "newOrder" with state "cart" makes both the NewOrder root and its ShoppingCart item
    // current and marks ShoppingCart visited.
    update(request, "newOrder", "cart");
    assertTrue(item(request, "NewOrder").isCurrent());
    assertTrue(item(request, "ShoppingCart").isCurrent());
    assertTrue(item(request, "ShoppingCart").isVisited());
    assertFalse(item(request, "Checkout").isCurrent());

    // A null process keeps the earlier one. Only the state moves, from cart to billing, so
    // ShoppingCart loses current and Checkout gains it.
    update(request, null, "billing");
    assertFalse(item(request, "ShoppingCart").isCurrent());
    assertTrue(item(request, "Checkout").isCurrent());

    // another process disables the first root
    update(request, "exchange", null);
    assertTrue(item(request, "Exchange").isCurrent());
    assertFalse(item(request, "NewOrder").isCurrent());

    // another window's bar is its own
    assertNotSame(bar, Web.dynamoRequest().resolveName(BAR));
  }
}
