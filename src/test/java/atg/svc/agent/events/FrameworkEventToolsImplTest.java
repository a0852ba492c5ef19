/*
 * Tests that the ticket event tools publish one JMS object message per ticket action, in send
 * order, and publish nothing once events are disabled. Each message carries the event type, the
 * ticket id and the profile id of the logged-in agent. The agent must be logged in before sending,
 * because the expected profile id is read from the current request's user profile; the request is
 * cleared after each test.
 */
package atg.svc.agent.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.servlet.ServletUtil;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Events;
import testsupport.Web;

/** The agents' ticket events are published on the patch bay, and none while events are off. */
class FrameworkEventToolsImplTest {
  private final FrameworkEventTools mTools =
    (FrameworkEventTools) Web.nucleus().resolveName("/atg/svc/agent/events/FrameworkEventTools");

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void createSaveCloseAndEscalateEventsAreSent() throws Exception {
    Web.login("h-agent");
    String agentId = ServletUtil.getCurrentUserProfile().getRepositoryId();
    try (Connection jms = Events.connection()) {
      // The consumer is subscribed before any send, so all four messages below are received by it.
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      mTools.sendCreateTicketEvent("h-ticket1", mTools.populateAdditionalInfo());
      mTools.sendSaveTicketEvent("h-ticket1", null);
      mTools.sendCloseTicketEvent("h-ticket1", null);
      mTools.sendEscalateTicketEvent("h-ticket2", null);
      // Messages are expected in send order; each receive waits up to 5000 ms, and a timeout gives
      // null, which fails at getJMSType.
      for (String type : new String[] {"CreateTicketEvent", "SaveTicketEvent", "CloseTicketEvent", "EscalateTicketEvent"}) {
        ObjectMessage message = (ObjectMessage) consumer.receive(5000);
        assertEquals("atg.svc.agent.events." + type, message.getJMSType());
        FrameworkTicketEvent event = (FrameworkTicketEvent) message.getObject();
        assertEquals(type, event.getType());
        // Only the escalate event was sent for h-ticket2; the other three were sent for h-ticket1.
        assertEquals(type.startsWith("Escalate") ? "h-ticket2" : "h-ticket1", event.getTicketId());
        assertEquals(agentId, event.getProfileId());
      }

      mTools.setEventsEnabled(false);
      mTools.sendCloseTicketEvent("h-ticket3", null);
      // With events off, the close event must not arrive: a one-second wait that returns null is
      // the pass condition.
      assertNull(consumer.receive(1000));
    }
  }
}
