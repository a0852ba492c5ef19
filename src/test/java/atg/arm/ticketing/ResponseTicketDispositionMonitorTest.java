/*
 * Covers two ticket-side behaviours behind replies. The disposition monitor allows discarding a
 * fresh ticket and changing its owner. It discards the ticket immediately only while the ticket
 * has no draft with written content; a generated draft counts as written until its subject is
 * blanked and its To list cleared. A ticket queue bean writes through to its repository item, and
 * a ticket assigned to that queue gets drafts sent from the queue's contact address.
 */
package atg.arm.ticketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.service.MessageService;
import atg.arm.respond.util.TicketQueue;
import atg.arm.respond.util.TicketQueueBeanUtils;
import atg.repository.MutableRepositoryItem;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketDispositionMonitor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The ticket disposition policy, and the ticket queue bean that gives a reply its sender. */
class ResponseTicketDispositionMonitorTest {
  private final MessageService mService = Tickets.messageService();

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void ticketIsDiscardedAtOnceOnlyWithoutAWrittenDraft() throws Exception {
    Web.login("f-agent51");
    TicketDispositionMonitor monitor = mService.getTicketingManager().getTicketDispositionMonitor();
    MutableRepositoryItem ticket = Tickets.ticket("f-customer51@example.com", false);
    assertTrue(monitor.shouldDiscard(ticket));
    assertTrue(monitor.isOwnerChangeable(ticket, "f-agent52"));
    assertTrue(monitor.shouldDiscardImmediately(ticket), "no draft");

    // Getting the unfinished message creates a draft for the ticket, which the monitor then sees.
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    assertFalse(monitor.shouldDiscardImmediately(ticket), "a generated draft has a subject and a To address");
    // A whitespace-only subject counts as empty, as does a missing To list.
    draft.setSubject(" ");
    draft.setToAddressList(null);
    assertTrue(monitor.shouldDiscardImmediately(ticket), "nothing written");
    // Any body text is enough to keep the ticket from immediate discard.
    draft.setTextBody("Dear customer");
    assertFalse(monitor.shouldDiscardImmediately(ticket));
  }

  @Test
  void replyIsSentFromTheTicketsQueue() throws Exception {
    Web.login("f-agent53");
    MutableRepositoryItem queue = Tickets.repository().createItem("ticketQueue");
    MutableRepositoryItem escalation = Tickets.repository().createItem("ticketQueue");
    // The escalation queue is stored first. The other queue is filled in through the bean and
    // stored afterwards.
    Tickets.repository().addItem(escalation);
    TicketQueueBeanUtils utils = (TicketQueueBeanUtils) Web.nucleus().resolveName("/atg/arm/util/TicketQueueBeanUtils");
    TicketQueue bean = utils.toTicketQueue(queue);
    bean.setName("f-billing");
    bean.setQueueContactEmail("billing@example.com");
    bean.setAvailabilityMinutes(30);
    bean.setDefaultEscalationQueue(utils.toTicketQueue(escalation));
    Tickets.repository().addItem(queue);
    // The setters write straight to the item, so the minutes set on the bean are read back from
    // the item.
    assertEquals(30, queue.getPropertyValue("availabilityMinutes"));
    assertEquals(escalation.getRepositoryId(), bean.getDefaultEscalationQueue().getId());
    // Accepting tickets is never set here and reads as false.
    assertFalse(bean.getAcceptingTickets());
    // Converting back gives the very same item, and a null item converts to a null bean.
    assertSame(queue, utils.toRepositoryItem(bean));
    assertNull(utils.toTicketQueue(null));

    MutableRepositoryItem ticket = Tickets.ticket("f-customer53@example.com", false);
    // With the queue on the ticket, the draft's From address becomes the queue's contact email.
    ticket.setPropertyValue("ticketQueue", queue);
    assertEquals("billing@example.com", mService.getUnfinishedMessage(ticket).getFromAddress().toString());
  }
}
