/*
 * Tests the environment change form handlers that set the agent's active ticket or close it as a
 * duplicate. The form method builds a new request over the agent's login request, makes it current
 * and resolves the named handler in it. The submit method then calls handleChangeEnvironment on
 * that current request. The message method reads the first message posted for it. The
 * EnvironmentTools read afterwards shows which ticket and customer became active.
 */
package atg.svc.agent.ui.formhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeFormHandler;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.environment.TicketDispositionOptions;
import atg.svc.repository.service.RecentTicketsService;
import atg.web.messaging.MessageTools;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Tickets;
import testsupport.Web;

/** The agent changes the active ticket, or closes it as a duplicate of another. */
class ChangeActiveTicketFormHandlerTest {
  /**
   * The agent's login request; every form request is built over it.
   */
  private DynamoHttpServletRequest mLogin;
  private EnvironmentTools mEnvironment;

  @BeforeEach
  void login() throws Exception {
    mLogin = Security.login("agent", "h-agent");
    mEnvironment = (EnvironmentTools) Web.nucleus().resolveName("/atg/svc/agent/environment/EnvironmentTools");
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** The handler of a new form submission of the agent, with the change key and input parameters. */
  private EnvironmentChangeFormHandler form(String pName, String pKey, String... pParameters) throws Exception {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mLogin);
    // The request is made current before the handler is resolved, because submit and message read
    // it back through ServletUtil.
    ServletUtil.setCurrentRequest(request);
    EnvironmentChangeFormHandler handler =
      (EnvironmentChangeFormHandler) request.resolveName("/atg/svc/agent/ui/formhandlers/" + pName);
    handler.setEnvironmentChangeKey(pKey);
    // Parameters come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
    // the last name.
    for (int i = 0; i < pParameters.length; i += 2) handler.getInputParameters().put(pParameters[i], pParameters[i + 1]);
    return handler;
  }

  private static boolean submit(EnvironmentChangeFormHandler pHandler) throws Exception {
    return pHandler.handleChangeEnvironment(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
  }

  private static String message() {
    MessageTools messages = (MessageTools) ServletUtil.getCurrentRequest().resolveName("/atg/web/messaging/MessageTools");
    // Only the first message's summary is compared; null means no message was posted for this
    // request.
    return messages.getMessages().isEmpty() ? null : messages.getMessages().get(0).getSummary();
  }

  @Test
  void ticketOfTheIdBecomesActiveWithItsCustomerAndIsRecordedAsWorked() throws Exception {
    MutableRepositoryItem ticket = Tickets.ticket("h-customer1@example.com", false);
    EnvironmentChangeFormHandler handler = form("ChangeActiveTicketFormHandler", "changeActiveTicket",
                                                "ticketId", ticket.getRepositoryId());
    assertTrue(submit(handler));
    assertFalse(handler.getFormError());
    assertSame(ticket, mEnvironment.getActiveTicket());
    assertEquals(ticket.getPropertyValue("user"), mEnvironment.getActiveCustomerProfile());
    assertEquals("Ticket " + ticket.getRepositoryId() + " is now the active ticket.", message());
    RecentTicketsService recent = (RecentTicketsService) Web.nucleus().resolveName("/atg/svc/repository/service/RecentTicketsService");
    // The ticket just made active must be the first of the recent tickets worked.
    assertEquals(ticket.getRepositoryId(), recent.getRecentTicketsWorked().iterator().next().getTicketId());
  }

  @Test
  void withNoKeyThePushedTicketThenANewTicketBecomesActive() throws Exception {
    MutableRepositoryItem pushed = Tickets.ticket("h-customer2@example.com", false);
    // Pushing the ticket to this agent makes it the one chosen when the form names no ticket id.
    pushed.setPropertyValue("pushedTo", ServletUtil.getCurrentUserProfile());
    Tickets.repository().updateItem(pushed);

    // A null key and an empty key both mean no key. The first takes the pushed ticket; the second,
    // with no other ticket pushed, gives a new transient ticket for the same customer.
    assertTrue(submit(form("ChangeActiveTicketFormHandler", null)));
    assertSame(pushed, mEnvironment.getActiveTicket());

    assertTrue(submit(form("ChangeActiveTicketFormHandler", "")));
    RepositoryItem created = mEnvironment.getActiveTicket();
    assertTrue(created.isTransient(), "no other ticket is pushed: a new one");
    assertEquals(pushed.getPropertyValue("user"), created.getPropertyValue("user"));
    assertEquals("Ticket " + created.getRepositoryId() + " is now the active ticket.", message());
  }

  @Test
  void activeTicketIsClosedAsADuplicateOfAnExistingTicketOnly() throws Exception {
    MutableRepositoryItem original = Tickets.ticket("h-customer3@example.com", false);
    MutableRepositoryItem duplicate = Tickets.ticket("h-customer3@example.com", false);
    // The duplicate is made active first, because the close-as-duplicate form acts on the active
    // ticket.
    assertTrue(submit(form("ChangeActiveTicketFormHandler", "changeActiveTicket", "ticketId", duplicate.getRepositoryId())));

    EnvironmentChangeFormHandler handler = form("CloseTicketAsDuplicate", null);
    handler.getTicketDispositionOptions().setDispositionOption(TicketDispositionOptions.DISP_OPTION_CLOSE_AS_DUP);
    handler.getTicketDispositionOptions().getInputParameters().put("duplicateTicketId", "h-noTicket");
    // An unknown duplicate id still returns true but records a form exception, and the active
    // ticket stays open and active.
    assertTrue(submit(handler));
    assertEquals("Unable to find a ticket with the id h-noTicket.", handler.getFormExceptions().get(0).getMessage());
    assertSame(duplicate, mEnvironment.getActiveTicket());
    assertNull(duplicate.getPropertyValue("status"));

    handler = form("CloseTicketAsDuplicate", null);
    handler.getTicketDispositionOptions().setDispositionOption(TicketDispositionOptions.DISP_OPTION_CLOSE_AS_DUP);
    handler.getTicketDispositionOptions().getInputParameters().put("duplicateTicketId", original.getRepositoryId());
    assertTrue(submit(handler));
    assertFalse(handler.getFormError());
    // With an existing id, the active ticket is closed and linked to the original through
    // duplicateOf. A new transient ticket then becomes active.
    assertEquals("Closed", duplicate.getPropertyValue("status"));
    assertEquals(original, duplicate.getPropertyValue("duplicateOf"));
    assertTrue(mEnvironment.getActiveTicket().isTransient());
  }

  @Test
  void unknownTicketIsAFormErrorAndTheActiveTicketStays() throws Exception {
    EnvironmentChangeFormHandler handler = form("ChangeActiveTicketFormHandler", "changeActiveTicket", "ticketId", "h-none");
    // With an error URL set, the failing submission returns false because the handler sends the
    // request there.
    handler.setErrorURL("/ticket.jsp");
    assertFalse(submit(handler), "sent to the error URL");
    assertEquals("Unable to find a ticket with the id h-none.", handler.getFormExceptions().get(0).getMessage());
    // The failed change leaves no active ticket and posts no success message.
    assertNull(mEnvironment.getActiveTicket());
    assertNull(message());
  }
}
