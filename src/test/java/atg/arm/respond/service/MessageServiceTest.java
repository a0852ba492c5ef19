/*
 * Tests the message service's handling of an agent's reply to a ticket. Each test logs an agent in
 * through the web test support, makes a ticket, and then drives the service through getting,
 * filling, checking, sending or discarding the draft. It then asserts on the draft message, on the
 * ticket's work-in-progress activity and on the ticket itself. The service and its ticketing
 * manager come from the ticket test support. Drafts are read back through the work-in-progress
 * activity, which the activity helper loads from the repository.
 */
package atg.arm.respond.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.arm.respond.bean.AddressFormatException;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.util.validator.ValidationError;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.OutboundMessageStatus;
import atg.arm.ticketing.messagestore.ResponseType;
import atg.arm.ticketing.messagestore.SendFormatType;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketingManager;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** An agent's draft reply to a ticket, filled, sent, and the ticket closed. */
class MessageServiceTest {
  /**
   * JUnit Jupiter makes a new test instance for each test method by default, so these fields are
   * set again before every test.
   */
  private final MessageService mService = Tickets.messageService();
  private final TicketingManager mTickets = mService.getTicketingManager();

  @AfterEach
  void endRequest() {
    // Clears the current request that the login set, so that a test which logs no one in, such as
    // the one expecting a failure without an agent, has no current user.
    ServletUtil.setCurrentRequest(null);
  }

  private RepositoryItem activity(RepositoryItem pTicket) throws Exception {
    // The ticketing manager gives the id of the work-in-progress activity. After a send or a
    // discard that id becomes the empty string, and the activity is looked up under it as a
    // ticketActivity item.
    return Tickets.repository().getItem(mTickets.getWorkInProgress(pTicket), "ticketActivity");
  }

  @Test
  void draftIsCreatedWithFromToAndSubject() throws Exception {
    Web.login("f-agent1");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer1@example.com", false);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);

    assertEquals("Customer Support <support@example.com>", draft.getFromAddress().toString());
    assertEquals("f-customer1@example.com", draft.getToAddressListString());
    assertEquals("[Ticket " + ticket.getRepositoryId() + "] Your request", draft.getSubject());
    assertEquals(OutboundMessageStatus.DRAFT.toString(), draft.getStatus());
    // Asking for the draft also assigns the logged-in profile as the agent of the ticket's
    // work-in-progress activity.
    assertEquals(ServletUtil.getCurrentUserProfile(), activity(ticket).getPropertyValue("agent"));
    // A second request returns a draft with the same id, so an existing draft is reused rather
    // than made again.
    assertEquals(draft.getId(), mService.getUnfinishedMessage(ticket).getId(), "the same draft");
  }

  @Test
  void draftNeedsAnAgentAndIsMadeOnlyWhenAsked() throws Exception {
    MutableRepositoryItem ticket = Tickets.ticket("f-customer2@example.com", false);
    // With no agent logged in, asking for a draft throws instead of returning one.
    assertThrows(MessageServiceException.class, () -> mService.getUnfinishedMessage(ticket));
    Web.login("f-agent2");
    // With the arguments false and true, the call returns null and leaves no agent-response
    // activity in progress, so no draft is made.
    assertNull(mService.getUnfinishedMessage(ticket, false, true));
    assertNull(mService.getWorkInProgressActivity(ticket, ResponseType.AGENT_RESPONSE));
  }

  @Test
  void draftOfAnActivityWithoutDataGetsNewData() throws Exception {
    Web.login("f-agent3");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer3@example.com", false);
    // Deleting the activity's message leaves the activity in place but without data.
    String first = mService.getUnfinishedMessage(ticket).getId();
    ((MessageStoreManager) Web.nucleus().resolveName("/atg/arm/ticketing/messagestore/MessageStoreManager"))
        .deleteMessage(activity(ticket));

    // The next request makes a new draft, stores it as the activity's activityData and fills in
    // the recipient again.
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    assertFalse(first.equals(draft.getId()));
    assertEquals(draft.getId(), ((RepositoryItem) activity(ticket).getPropertyValue("activityData")).getRepositoryId());
    assertEquals("f-customer3@example.com", draft.getToAddressListString());
  }

  @Test
  void draftIsFilledFromTheFormAndABadListIsReported() throws Exception {
    Web.login("f-agent4");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer4@example.com", false);
    OutboundMessage message = mService.createMessage(ticket,
        Tickets.input("Ann <ann@example.com>; bob@example.com", "carl@example.com", "Hello", "Dear Ann", true));
    assertEquals("Ann <ann@example.com>, bob@example.com", message.getToAddressListString());
    assertEquals("carl@example.com", message.getCcAddressListString());
    assertEquals("Hello", message.getSubject());
    assertTrue(message.isTextOnly());
    // The text-only choice is kept in the stored draft as the TEXT_ONLY send format.
    assertEquals(SendFormatType.TEXT_ONLY, mService.getUnfinishedMessage(ticket).getSendFormaType(), "text only is kept");

    List<ValidationError> errors = mService.validateAddressLists(ticket,
        Tickets.input("dan@example.com", "Eve <eve@example.com", "Draft", "Kept", false));
    assertEquals(1, errors.size());
    assertEquals("response.error.to.address.list.invalid", errors.get(0).getMessageKey());
    assertEquals("Eve <eve@example.com", errors.get(0).getParams()[0]);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    // Even though the check reported an error, the draft is saved with the fields that parsed. The
    // subject gains the ticket tag when the draft is reloaded.
    assertEquals("dan@example.com", draft.getToAddressListString(), "the draft is saved as far as it parsed");
    assertEquals("[Ticket " + ticket.getRepositoryId() + "] Draft", draft.getSubject(), "tagged when reloaded");
    assertEquals("Kept", draft.getTextBody());
    // An address that cannot be parsed at all makes createMessage throw, rather than report a
    // validation error.
    assertThrows(AddressFormatException.class,
        () -> mService.createMessage(ticket, Tickets.input("<>", null, "x", "y", false)));
  }

  @Test
  void replyIsSentPendingDeliveryAndFillsItsActivity() throws Exception {
    Web.login("f-agent5");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer5@example.com", false);
    OutboundMessage message = mService.createMessage(ticket,
        Tickets.input("f-customer5@example.com", null, "About your order", "It has shipped.", false));
    RepositoryItem activity = activity(ticket);

    // A successful send returns true and stores the message as pending delivery. It closes the
    // activity with email as its channel, the text body as its abstract and the subject as its
    // heading. It copies the subject into the ticket's description and empties the ticket's work
    // in progress. The ticket stays open.
    assertTrue(mService.sendMessage(ticket, message));
    assertEquals(OutboundMessageStatus.PENDING_DELIVERY.toString(), mService.getMessage(activity).getRepositoryItem()
        .getPropertyValue("status"));
    assertEquals(Boolean.FALSE, activity.getPropertyValue("inProgress"));
    assertEquals("email", activity.getPropertyValue("channel"));
    assertEquals("It has shipped.", activity.getPropertyValue("activityAbstract"));
    assertEquals("About your order", activity.getPropertyValue("heading"));
    assertEquals("About your order", ticket.getPropertyValue("description"));
    assertEquals("", mTickets.getWorkInProgress(ticket));
    assertTrue(message.getHtmlBody().startsWith("<html><head><style type=\"text/css\">body { font-family"));
    assertFalse(mTickets.isTicketClosed(ticket));
  }

  @Test
  void replyToANewTicketSavesAndTagsIt() throws Exception {
    Web.login("f-agent6");
    // The true flag gives a ticket that has not been stored yet, so its draft subject has no tag.
    MutableRepositoryItem ticket = Tickets.ticket("f-customer6@example.com", true);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    assertEquals("Your request", draft.getSubject(), "a new ticket has no tag yet");
    draft.setTextBody("Thanks");
    draft.setHtmlBody("<p>Thanks</p>");

    // Sending stores the ticket, and the draft subject is then tagged with the ticket's new id.
    assertTrue(mService.sendMessage(ticket, draft));
    assertFalse(ticket.isTransient());
    assertEquals("[Ticket " + ticket.getRepositoryId() + "] Your request", draft.getSubject());
  }

  @Test
  void onlyAgentResponsesAreSentThroughTheDraft() throws Exception {
    Web.login("f-agent7");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer7@example.com", false);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    draft.setResponseType(ResponseType.AUTOMATIC_RESPONSE);
    // A draft whose response type is not an agent response is not sent: the send returns false and
    // the status stays draft.
    assertFalse(mService.sendMessage(ticket, draft));
    assertEquals(OutboundMessageStatus.DRAFT.toString(), draft.getStatus());
  }

  @Test
  void ticketIsClosedDraftDiscardedAndMessageReadFromItsActivity() throws Exception {
    Web.login("f-agent8");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer8@example.com", false);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    RepositoryItem activity = activity(ticket);
    assertEquals(draft.getId(), mService.getMessage(activity).getId());
    // The message is found from the activity, while passing the ticket in both positions throws.
    assertThrows(MessageServiceException.class, () -> mService.getMessage(ticket, ticket));

    // Discarding empties the ticket's work in progress and removes the activity item from the
    // repository.
    mService.deleteUnfinishedMessage(ticket);
    assertEquals("", mTickets.getWorkInProgress(ticket));
    assertNull(Tickets.repository().getItem(activity.getRepositoryId(), "ticketActivity"));

    // Closing with a null second argument marks the ticket closed with the sub-status Closed.
    mService.closeTicketAndActivities(ticket, null, ServletUtil.getCurrentUserProfile());
    assertTrue(mTickets.isTicketClosed(ticket));
    assertEquals("Closed", ticket.getPropertyValue("subStatus"));
  }
}
