/*
 * Checks the ticketing integration service. createTicket saves a ticket keyed by external system
 * name and external id. findTicket looks a ticket up by that pair. changeExternalTicketId needs
 * the agent's correct password and an existing ticket under the old id.
 */
package atg.svc.agent.crmintegration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;

import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** A ticket linked to an external CRM's ticket: created, found, and re-keyed by an agent's login. */
class TicketingIntegrationServiceTest {
  @Test
  void ticketCreatedWithAnExternalIdFoundAndReKeyed() throws Exception {
    TicketingIntegrationService service =
      (TicketingIntegrationService) Web.nucleus().resolveName("/atg/svc/agent/crmintegration/TicketingIntegrationService");
    RepositoryItem agent = Security.add("agent", "login", "h-agent", "password", "h-secret");

    RepositoryItem ticket = service.createTicket("h-crm", "h-ext1", agent);
    // Not transient means the ticket was already saved by createTicket.
    assertFalse(ticket.isTransient(), "saved on create");
    assertEquals("workspace", ticket.getPropertyValue("sourceApplication"));
    assertEquals(ticket, service.findTicket("h-crm", "h-ext1"));
    // The same external id under another system name finds nothing, because lookup uses the pair.
    assertNull(service.findTicket("h-otherCrm", "h-ext1"));

    // A wrong password returns false and changes nothing; the next call still finds the ticket
    // under "h-ext1".
    assertFalse(service.changeExternalTicketId("h-crm", "h-ext1", "h-ext2", "h-agent", "h-wrong"));
    assertTrue(service.changeExternalTicketId("h-crm", "h-ext1", "h-ext2", "h-agent", "h-secret"));
    assertEquals(ticket, service.findTicket("h-crm", "h-ext2"));
    assertNull(service.findTicket("h-crm", "h-ext1"));
    // After re-keying, "h-ext1" no longer exists, so a second change from it returns false.
    assertFalse(service.changeExternalTicketId("h-crm", "h-ext1", "h-ext3", "h-agent", "h-secret"), "no ticket h-ext1");
  }
}
