package testsupport;

import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoServlet;
import atg.svc.agent.environment.EnvironmentTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.GenericServlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/** The commerce pages' part in tests: droplets rendered with their open parameters, and stored orders. */
public final class Commerce {
  private Commerce() {
  }

  /** Services the droplet with the open parameters bound, as a page does; the names of those rendered. */
  public static List<String> render(DynamoHttpServletRequest pRequest, String pDropletPath, String... pOpenParameters)
      throws Exception {
    // Each open parameter is bound to a servlet that only records its own name, so the list shows
    // which parameters the droplet rendered and in what order; a parameter rendered twice appears
    // twice. The droplet is then resolved by path through the request and serviced with a
    // throwaway response, so anything it writes is discarded.
    List<String> rendered = new ArrayList<>();
    for (String name : pOpenParameters) {
      pRequest.setParameter(name, new GenericServlet() {
        public void service(ServletRequest pReq, ServletResponse pRes) {
          rendered.add(name);
        }
      });
    }
    ((DynamoServlet) pRequest.resolveName(pDropletPath)).service(pRequest, Web.dynamoResponse());
    return rendered;
  }

  public static OrderManager orderManager() {
    // Resolved from the global container on every call, not cached here.
    return (OrderManager) Web.nucleus().resolveName("/atg/commerce/order/OrderManager");
  }

  /** The stored order of the id. */
  public static Order order(String pOrderId) throws Exception {
    return orderManager().loadOrder(pOrderId);
  }

  public static CSREnvironmentTools csrEnvironment() {
    return (CSREnvironmentTools) Web.nucleus().resolveName("/atg/commerce/custsvc/environment/CSREnvironmentTools");
  }

  /** A new agent logged in, working in a window for the customer of the id. */
  public static DynamoHttpServletRequest agentFor(String pAgentLogin, String pCustomerId) throws Exception {
    // Creates and logs in an agent profile holding serviceAgentRole; the returned request is
    // current on the thread and its profile is that agent.
    DynamoHttpServletRequest request = Security.login("agent", pAgentLogin, "serviceAgentRole");
    EnvironmentTools environment = csrEnvironment().getEnvironmentTools();
    // Builds the commerce changeActiveCustomer change, with the customer id under changeProfileId,
    // and applies it at once.
    environment.applyChanges(environment.initializeChange("commerce", "changeActiveCustomer",
        Map.of("changeProfileId", pCustomerId), null, false));
    return request;
  }

  /** A new ticket of the customer of the id, made the active ticket of the current agent's window. */
  public static RepositoryItem activeTicketFor(String pCustomerId) throws Exception {
    // The ticket is stored in the ticketing repository before the change names it by its
    // repository id.
    MutableRepositoryItem ticket = Tickets.repository().createItem("ticket");
    ticket.setPropertyValue("user", Security.profiles().getItem(pCustomerId, "user"));
    Tickets.repository().addItem(ticket);
    EnvironmentTools environment = csrEnvironment().getEnvironmentTools();
    environment.applyChanges(environment.initializeChange("commerce", "changeActiveTicket",
        Map.of("ticketId", ticket.getRepositoryId()), null, false));
    return ticket;
  }
}
