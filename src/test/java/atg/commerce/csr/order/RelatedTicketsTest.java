/*
 * RelatedTicketsTableFormHandler finds the tickets whose orders property holds an order id.
 * Searching a template's id also returns the tickets of the orders that template placed. Tickets
 * are created with one linked order each, and results are compared as sets, so their order is not
 * checked.
 */
package atg.commerce.csr.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The tickets of an order, and those of a template's orders too. */
class RelatedTicketsTest {
  private static MutableRepositoryItem ticket(String pOrderId) throws Exception {
    MutableRepositoryItem ticket = Tickets.ticket("m-tickets@example.com", false);
    // Links the ticket to a single order id through its orders property.
    ticket.setPropertyValue("orders", Set.of(pOrderId));
    return ticket;
  }

  private static Set<RepositoryItem> search(String pOrderId) throws Exception {
    DynamoHttpServletRequest request = Web.dynamoRequest();
    RelatedTicketsTableFormHandler handler = (RelatedTicketsTableFormHandler)
        request.resolveName("/atg/commerce/custsvc/order/RelatedTicketsTableFormHandler");
    handler.setOrderItemId(pOrderId);
    handler.handleSearch(request, Web.dynamoResponse());
    // Turned into a set because only which tickets come back matters, not their order.
    return new HashSet<>((List<RepositoryItem>) handler.getSearchResults());
  }

  @Test
  void ticketsOfTheOrderAndOfTheOrdersItsTemplatePlaced() throws Exception {
    Web.nucleus();
    RepositoryItem first = ticket("m-order1");
    RepositoryItem template = ticket("m-template1");
    RepositoryItem placed = ticket("m-order3");
    assertEquals(Set.of(first), search("m-order1"));
    // m-order3's ticket comes back with the template's own ticket, because the template placed
    // m-order3.
    assertEquals(Set.of(template, placed), search("m-template1"));
    assertEquals(Set.of(), search("m-no-such-order"), "an unknown order has no tickets");
  }
}
