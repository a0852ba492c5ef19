/*
 * Two recorders turn the property changes carried by an event into stored items.
 * PropertyUpdateRecorder creates an audit item in the agent audit repository.
 * TicketingPropertyUpdateRecorder creates an activity on the event's ticket in the ticket
 * repository. Each then writes one PropertyUpdate item whose owner is the item it created. A
 * single PaymentGroupEvent is fed to both, and each update is read back by its owner id.
 */
package atg.commerce.csr.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.commerce.csr.events.PaymentGroupEvent;
import atg.commerce.csr.ticketing.TicketingPropertyUpdateRecorder;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.userprofiling.PropertyUpdate;

import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The property changes an event carries, recorded with its audit item and with its ticket activity. */
class PropertyUpdateRecordersTest {
  /**
   * Finds the PropertyUpdate items whose owner property equals the given id.
   */
  private static RepositoryItem updateOf(Repository pRepository, String pOwnerId) throws Exception {
    RepositoryView view = pRepository.getView("PropertyUpdate");
    RepositoryItem[] updates = view.executeQuery(view.getQueryBuilder().createComparisonQuery(
        view.getQueryBuilder().createPropertyQueryExpression("owner"),
        view.getQueryBuilder().createConstantQueryExpression(pOwnerId), 4));
    // Exactly one update must belong to the owner, so a recorder that writes none, or writes the
    // change twice, fails here.
    assertEquals(1, updates.length);
    return updates[0];
  }

  @Test
  void changesAreRecordedWithTheAuditItemAndTheTicketActivity() throws Exception {
    RepositoryItem ticket = Tickets.ticket("m-audit@example.com", false);
    PaymentGroupEvent event = new PaymentGroupEvent();
    event.initializeBaseProperties("updatePaymentGroup");
    event.setTicketId(ticket.getRepositoryId());
    event.setPropertyUpdates(List.of(new PropertyUpdate("amount", 5.0, 7.5, PaymentGroupEvent.EDIT_TYPE)));

    RepositoryItem audit = ((PropertyUpdateRecorder) Web.nucleus().resolveName("/atg/commerce/custsvc/logging/PropertyUpdateRecorder"))
        .recordEvent(event);
    assertEquals("updatePaymentGroup", audit.getPropertyValue("type"));
    RepositoryItem update = updateOf((Repository) Web.nucleus().resolveName("/atg/agent/logging/AgentAuditRepository"),
        audit.getRepositoryId());
    assertEquals("amount", update.getPropertyValue("propertyName"));
    // Values are stored as strings, so the doubles 5.0 and 7.5 read back as "5.0" and "7.5".
    assertEquals("5.0", update.getPropertyValue("oldValue"));
    assertEquals("7.5", update.getPropertyValue("newValue"));

    // The new value is a list holding the ticket item. It is stored as that item's repository id,
    // and the null old value stays null.
    event.setPropertyUpdates(List.of(new PropertyUpdate("paymentGroups", null, List.of(ticket), PaymentGroupEvent.ADD_TYPE)));
    RepositoryItem activity = ((TicketingPropertyUpdateRecorder)
        Web.nucleus().resolveName("/atg/commerce/custsvc/ticketing/TicketingPropertyUpdateRecorder")).recordEvent(event);
    // The activity is attached to the ticket named by the event's ticket id, and the event's type
    // becomes its abstract.
    assertEquals(ticket, activity.getPropertyValue("ticket"));
    assertEquals("updatePaymentGroup", activity.getPropertyValue("activityAbstract"));
    update = updateOf(Tickets.repository(), activity.getRepositoryId());
    assertNull(update.getPropertyValue("oldValue"));
    assertEquals(ticket.getRepositoryId(), update.getPropertyValue("newValue"));
    assertEquals(PaymentGroupEvent.ADD_TYPE, update.getPropertyValue("updateType"));
  }
}
