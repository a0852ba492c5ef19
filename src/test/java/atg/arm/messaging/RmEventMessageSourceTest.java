/*
 * Tests that RmEventMessageSource delivers outbound event messages to three JMS ports and sends
 * nothing while stopped. Each test opens a connection through the Events helper, subscribes to the
 * ports by name before sending, and reads back ObjectMessages whose JMS type and payload must
 * match what was sent, including the stored message item that travels with the event.
 */
package atg.arm.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.arm.ticketing.messagestore.ResponseType;
import atg.repository.MutableRepositoryItem;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;

import org.junit.jupiter.api.Test;

import testsupport.Events;
import testsupport.Tickets;
import testsupport.Web;

/** Response messaging events are published on the patch bay's ports. */
class RmEventMessageSourceTest {
  /**
   * Taken from the running container, so the source already has its ports set up; the stop test
   * starts it again before it ends.
   */
  private final RmEventMessageSource mSource =
      (RmEventMessageSource) Web.nucleus().resolveName("/atg/arm/messaging/RmEventMessageSource");

  /**
   * Creates and stores a fresh outboundMessage item for each event, so every event carries a real
   * message id and item; only the ticket id differs between calls.
   */
  private static OutboundEventMessage event(String pTicketId) throws Exception {
    MutableRepositoryItem message = Tickets.repository().createItem("outboundMessage");
    Tickets.repository().addItem(message);
    OutboundEventMessage event = new OutboundEventMessage(message.getRepositoryId(), "g-customer", "email", pTicketId,
        null, "g-agent", ResponseType.AGENT_RESPONSE);
    event.setMessage(message);
    return event;
  }

  @Test
  void eventsReachTheConsumersOfEachPort() throws Exception {
    // The try-with-resources block closes the connection, and with it its consumers, even when an
    // assertion fails.
    try (Connection jms = Events.connection()) {
      // All three consumers exist before any send, so each one is ready to receive the event meant
      // for it.
      MessageConsumer external = Events.subscribe(jms, "DEFAULT");
      MessageConsumer internal = Events.subscribe(jms, "InternalEvents");
      MessageConsumer global = Events.subscribe(jms, "GlobalInternalEvents");
      OutboundEventMessage sent = event("g-ticket1");
      mSource.sendRmEventMessage(sent, OutboundEventMessage.JMS_MESSAGE_TYPE);
      mSource.sendRmInternalEventMessage(event("g-ticket2"), OutboundEventMessage.INTERNAL_JMS_MESSAGE_TYPE);
      // For the global port the second argument becomes the JMS type, as the getJMSType check on
      // that port shows.
      mSource.sendRmGlobalInternalEventMessage(event("g-ticket3"), "g-global");

      // Each receive waits up to five seconds and then yields null, which bounds the test when an
      // event never arrives.
      ObjectMessage received = (ObjectMessage) external.receive(5000);
      assertEquals(OutboundEventMessage.JMS_MESSAGE_TYPE, received.getJMSType());
      OutboundEventMessage event = (OutboundEventMessage) received.getObject();
      assertEquals("g-ticket1", event.getTicketId());
      assertEquals("g-agent", event.getInternalUserId());
      assertEquals(sent.getMessage(), event.getMessage(), "the stored message item");
      received = (ObjectMessage) internal.receive(5000);
      assertEquals(OutboundEventMessage.INTERNAL_JMS_MESSAGE_TYPE, received.getJMSType());
      assertEquals("g-ticket2", ((RmEventMessage) received.getObject()).getTicketId());
      received = (ObjectMessage) global.receive(5000);
      assertEquals("g-global", received.getJMSType());
      assertEquals("g-ticket3", ((RmEventMessage) received.getObject()).getTicketId());
      // No second message on the default port shows that the internal and global sends reached
      // only their own ports.
      assertNull(external.receiveNoWait(), "one event a port");
    }
  }

  @Test
  void stoppedSourceSendsNothing() throws Exception {
    try (Connection jms = Events.connection()) {
      MessageConsumer external = Events.subscribe(jms, "DEFAULT");
      mSource.stopMessageSource();
      mSource.sendRmEventMessage(event("g-ticket4"), OutboundEventMessage.JMS_MESSAGE_TYPE);
      // A one-second wait is enough to show that nothing arrives while the source is stopped;
      // after startMessageSource the same kind of send is delivered.
      assertNull(external.receive(1000));
      mSource.startMessageSource();
      mSource.sendRmEventMessage(event("g-ticket5"), OutboundEventMessage.JMS_MESSAGE_TYPE);
      assertEquals("g-ticket5", ((RmEventMessage) ((ObjectMessage) external.receive(5000)).getObject()).getTicketId());
    }
  }
}
