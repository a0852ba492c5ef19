/*
 * Checks the agent navigation actions, whose labels and JavaScript calls come from the logged-in
 * agent's profile, the active ticket and that ticket's customer. It first checks the state with no
 * active ticket, then makes a ticket active through an environment change. The same action objects
 * must then reflect that ticket. Finally it checks access rights against the agent's
 * serviceAgentRole.
 */
package atg.svc.agent.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.MutableRepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;
import atg.userprofiling.Profile;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Tickets;
import testsupport.Web;

/** The agent's navigation items: labels, enabled flags and script calls from the environment. */
class NavActionsTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void itemsFollowTheAgentTheActiveTicketAndTheActiveCustomer() throws Exception {
    DynamoHttpServletRequest login = Security.login("agent", "h-agent", "serviceAgentRole");
    Profile agent = (Profile) login.resolveName("/atg/userprofiling/Profile");
    // The names are set on the session profile so the log-out label can be built from them.
    agent.setPropertyValue("firstName", "Ann");
    agent.setPropertyValue("lastName", "Lee");

    List<NavAction> options = ((NavActionFactory) login.resolveName("/atg/svc/agent/ui/OptionsNavActions")).getAllNavActions();
    assertEquals("Preferences", options.get(0).getLabel());
    assertEquals("showPreferences(true)", options.get(0).getJavaScriptFunctionCall());
    // First and last name are joined by a space, so Ann and Lee give Log out Ann Lee.
    assertEquals("Log out Ann Lee", options.get(1).getLabel());
    assertEquals("logOut()", options.get(1).getJavaScriptFunctionCall());

    NavAction current = (NavAction) login.resolveName("/atg/svc/agent/ui/TicketViewCurrentNavItem");
    NavAction ticketTab = (NavAction) login.resolveName("/atg/svc/agent/ui/TicketNavContext");
    NavAction customerTab = (NavAction) login.resolveName("/atg/svc/agent/ui/CustomerNavContext");
    // With no active ticket the item is disabled, and its call has no arguments.
    assertFalse(current.isEnabled(), "no active ticket");
    assertEquals("viewTicket()", current.getJavaScriptFunctionCall());
    assertEquals("Ticket", ticketTab.getLabel());
    assertEquals("Customer", customerTab.getLabel());

    MutableRepositoryItem ticket = Tickets.ticket("h-customer@example.com", false);
    MutableRepositoryItem customer = (MutableRepositoryItem) ticket.getPropertyValue("user");
    // The customer tab label below is expected to be this last name.
    customer.setPropertyValue("lastName", "Ray");
    EnvironmentTools environment = current.getEnvironmentTools();
    // The change is applied through the EnvironmentTools that the nav item holds, so the items
    // resolved earlier see the new ticket without being resolved again.
    environment.applyChanges(environment.initializeChange("workspace", "changeActiveTicket",
                                                          Map.of("ticketId", ticket.getRepositoryId()), null, false));
    assertTrue(current.isEnabled());
    assertEquals("viewTicket('" + ticket.getRepositoryId() + "', false)", current.getJavaScriptFunctionCall());
    assertEquals(ticket.getRepositoryId(), ticketTab.getLabel());
    assertEquals("showTicket('" + ticket.getRepositoryId() + "', false)", ticketTab.getJavaScriptFunctionCall());
    assertEquals("Ray", customerTab.getLabel());

    // With no access right set the item is accessible; this agent's role passes workspaceLogin but
    // not serviceAdminLogin.
    assertTrue(current.isAccessible(), "no right needed");
    current.setAccessRight("workspaceLogin");
    assertTrue(current.isAccessible());
    current.setAccessRight("serviceAdminLogin");
    assertFalse(current.isAccessible());
  }
}
