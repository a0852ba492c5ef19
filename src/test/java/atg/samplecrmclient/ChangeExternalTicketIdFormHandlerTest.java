/*
 * Runs the web application in an embedded Jetty server on a free port. It creates a ticket with an
 * external id, then has the form handler call the application's SOAP endpoint on that port to
 * change the external id. The agent's login and password authenticate that call. Afterwards the
 * ticket is found only under the new external id. The server is stopped in finally even when an
 * assertion fails.
 */
package atg.samplecrmclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.svc.agent.crmintegration.TicketingIntegrationService;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The form handler's SOAP call reaches the web application's own service, which re-keys the ticket. */
class ChangeExternalTicketIdFormHandlerTest {
  @Test
  void callReKeysTheTicketOverTheWebApplicationsEndpoint() throws Exception {
    // Port 0 lets the operating system choose a free port; the actual one is read from the
    // connector after start.
    Server server = new Server(0);
    WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
    // With parent loader priority, the web application loads classes from the test's class path
    // first. The final assertions need the test's service to see the endpoint's change to the same
    // ticket data.
    webApp.setParentLoaderPriority(true);
    server.setHandler(webApp);
    server.start();
    try {
      TicketingIntegrationService service =
        (TicketingIntegrationService) Web.nucleus().resolveName("/atg/svc/agent/crmintegration/TicketingIntegrationService");
      // The handler's login and password below must match this agent for the change to be
      // accepted.
      RepositoryItem agent = Security.add("agent", "login", "o-agent", "password", "o-secret");
      RepositoryItem ticket = service.createTicket("o-crm", "o-ext1", agent);

      DynamoHttpServletRequest request = Web.dynamoRequest();
      ChangeExternalTicketIdFormHandler handler =
        (ChangeExternalTicketIdFormHandler) request.resolveName("/atg/samplecrmclient/ChangeExternalTicketIdFormHandler");
      // The local port is known only after start, so it is set here instead of in configuration.
      handler.setPort(String.valueOf(((ServerConnector) server.getConnectors()[0]).getLocalPort()));
      handler.setExternalSystemName("o-crm");
      handler.setOldExternalTicketId("o-ext1");
      handler.setNewExternalTicketId("o-ext2");
      handler.setLogin("o-agent");
      handler.setPassword("o-secret");
      assertFalse(handler.handleChangeExternalTicketId(request, Web.dynamoResponse()));

      // The re-keyed result is the same ticket item, now found under the new external id.
      assertEquals(ticket, service.findTicket("o-crm", "o-ext2"));
      assertNull(service.findTicket("o-crm", "o-ext1"));
    } finally {
      server.stop();
    }
  }
}
