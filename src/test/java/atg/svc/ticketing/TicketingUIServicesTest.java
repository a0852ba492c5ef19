/*
 * Tests the problem category lookups and the ticket holder kept for each agent window. holder
 * builds a new request that shares one HTTP session and carries a window id, makes it current, and
 * resolves the holder. This shows that a ticket set in one request is seen again by a later
 * request from the same window, and not by a request from another window. Closing the ticket
 * through the TicketingManager is then read back through the holder's closed flag and its map
 * view.
 */
package atg.svc.ticketing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

import java.util.Arrays;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The problem categories, and the current ticket of an agent's window. */
class TicketingUIServicesTest {
  @AfterEach
  void endRequest() {
    // holder() makes each request current, and this clears the last one so it does not reach other
    // tests.
    ServletUtil.setCurrentRequest(null);
  }

  private static ProblemCategoryManager categories() {
    return (ProblemCategoryManager) Web.nucleus().resolveName("/atg/svc/ticketing/ProblemCategoryManager");
  }

  /** The window's ticket holder, in a new request of the session from the window. */
  private static TicketHolder holder(HttpSession pSession, String pWindowId) {
    // Wrapping a fresh request around the shared session gives a new request each time while the
    // session, and whatever it holds, carries over.
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(Web.request("/", null, pSession, null));
    // The window id set here is what keeps d-w1 and d-w2 holding separate tickets within one
    // session.
    request.setAttribute("_windowid", pWindowId);
    ServletUtil.setCurrentRequest(request);
    return (TicketHolder) request.resolveName("/atg/svc/ticketing/TicketHolder");
  }

  private static String[] ids(RepositoryItem[] pItems) {
    return Arrays.stream(pItems).map(RepositoryItem::getRepositoryId).toArray(String[]::new);
  }

  @Test
  void categoriesFoundAndCurrentTicketHeldWithItsClosedFlag() throws Exception {
    // The assertion compares arrays in order, so the order in which categories are returned is
    // part of what is tested.
    assertArrayEquals(new String[] {"d-billing", "d-returns", "d-shipping"}, ids(categories().getAllProblemCategories()));
    // The single argument binds to ?0, and only one category matches.
    assertArrayEquals(new String[] {"d-returns"},
        ids(categories().searchProblemCategories("name = ?0", new Object[] {"d-Returns"})));

    HttpSession session = Web.session();
    RepositoryItem ticket = Tickets.ticket("d-customer@example.com", false);
    TicketHolder holder = holder(session, "d-w1");
    holder.setEditing(true);
    holder.setCurrentTicket(ticket);
    // Setting a current ticket turns the editing flag off, even though it was set just before.
    assertFalse(holder.isEditing());

    holder = holder(session, "d-w1");
    // A later request from the same window gets the very same ticket object back.
    assertSame(ticket, holder.getCurrentTicket());
    assertFalse(holder.getCurrentTicketIsTransient());
    assertFalse(holder.getCurrentTicketIsClosed());
    // Another window in the same session holds no ticket.
    assertNull(holder(session, "d-w2").getCurrentTicket());

    TicketingManager tickets = (TicketingManager) Web.nucleus().resolveName("/atg/ticketing/TicketingManager");
    // The ticket is closed through the manager rather than the holder, so the holder must read the
    // closed flag and subStatus from the ticket itself.
    tickets.closeTicket("d-app", ticket, null, "done", "d-resolved");
    holder = holder(session, "d-w1");
    assertTrue(holder.getCurrentTicketIsClosed());
    assertEquals("d-resolved", holder.getCurrentTicketAsMap().get("subStatus"));
  }

  @Test
  void noCurrentTicketCountsAsTransientAndClosedAndBadRqlFails() throws Exception {
    TicketHolder holder = holder(Web.session(), "d-w3");
    // With no current ticket, both flags report true rather than failing.
    assertTrue(holder.getCurrentTicketIsTransient());
    assertTrue(holder.getCurrentTicketIsClosed());
    // Malformed RQL is reported as a TicketingException.
    assertThrows(TicketingException.class, () -> categories().searchProblemCategories("name ==", new Object[0]));
  }
}
