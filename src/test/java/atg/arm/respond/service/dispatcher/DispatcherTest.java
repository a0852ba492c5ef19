/*
 * Drives replies through the dispatcher against a local GreenMail SMTP server, bound to the port
 * the mail sender is configured with. Most tests pause scheduled runs, send a reply so it waits in
 * pending delivery, then start one run by hand and wait for it. endRequest restores the enabled
 * flag and the real adapter, so later tests see the normal setup. The cases are a full delivery
 * with attachment and JMS events, an unreachable server, a refusing server, a failure when closing
 * the session, and a text-only reply.
 */
package atg.arm.respond.service.dispatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import atg.arm.messaging.OutboundEventMessage;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.service.MessageService;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.email.EmailMessageSender;
import atg.servlet.ServletUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import testsupport.Events;
import testsupport.Tickets;
import testsupport.Web;

/** A sent reply is delivered by the scheduled dispatcher, and its events are published. */
class DispatcherTest {
  /** The SMTP server at the mail sender's configured port. */
  @RegisterExtension
  static GreenMailExtension sMail = new GreenMailExtension(new ServerSetup(
      ((EmailMessageSender) Web.nucleus().resolveName("/atg/dynamo/service/EmailSender")).getPort(), "localhost", "smtp"));

  private final MessageService mService = Tickets.messageService();
  private final Dispatcher mDispatcher = (Dispatcher) Web.nucleus().resolveName("/atg/arm/service/dispatcher/Dispatcher");
  /**
   * The dispatcher's own adapter, kept so that a test which swaps in a mock can have it put back
   * after each test.
   */
  private final DispatchAdapter mAdapter = mDispatcher.getDispatchAdapter();

  @AfterEach
  void endRequest() {
    // Clears the thread's current request so that no logged-in profile carries into the next test.
    ServletUtil.setCurrentRequest(null);
    // Re-enables the scheduled runs that pausedReply turned off.
    mDispatcher.setEnabled(true);
    mDispatcher.setDispatchAdapter(mAdapter);
  }

  /** A reply sent by a new agent to a new customer, while the scheduled runs are paused. */
  private RepositoryItem pausedReply(String pAgent, boolean pTextOnly) throws Exception {
    // Runs are paused first, so the scheduler cannot deliver the reply before the test starts its
    // own run and checks the outcome.
    mDispatcher.setEnabled(false);
    Web.login(pAgent);
    MutableRepositoryItem ticket = Tickets.ticket(pAgent + "-customer@example.com", false);
    OutboundMessage reply = mService.createMessage(ticket,
        Tickets.input(pAgent + "-customer@example.com", null, "Hello", "Dear customer", pTextOnly));
    assertTrue(mService.sendMessage(ticket, reply));
    // Returns the repository item rather than the bean, so its status, reason and claim can be
    // read after each run.
    return Tickets.repository().getItem(reply.getId(), "outboundMessage");
  }

  /** A dispatcher run, as the scheduler would start it, done when its task is. */
  private void dispatch() throws Exception {
    // get() blocks until the run's task completes, so the assertions that follow see its result.
    mDispatcher.dispatch().get();
  }

  /** An SMTP server on the port that takes one connection and refuses every recipient. */
  private static Thread refusingServer(ServerSocket pSocket) {
    // Speaks just enough SMTP to reach recipient rejection. It sends a 220 greeting, answers 250
    // to every command except RCPT, which gets a permanent 550, and sends 221 on QUIT.
    Thread server = new Thread(() -> {
      try (Socket client = pSocket.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
        OutputStream out = client.getOutputStream();
        out.write("220 localhost\r\n".getBytes(StandardCharsets.US_ASCII));
        for (String line = in.readLine(); line != null && !line.startsWith("QUIT"); line = in.readLine()) {
          out.write((line.startsWith("RCPT") ? "550 No such user\r\n" : "250 OK\r\n").getBytes(StandardCharsets.US_ASCII));
        }
        out.write("221 Bye\r\n".getBytes(StandardCharsets.US_ASCII));
      } catch (Exception exc) {
        throw new IllegalStateException(exc);
      }
    });
    server.start();
    return server;
  }

  /**
   * The dispatcher stays enabled in this test, so the scheduler rather than the test delivers the
   * reply; the test only waits for the mail and the events.
   */
  @Test
  void sentReplyIsDeliveredWithItsAttachmentAndAnnounced() throws Exception {
    // Both topics are subscribed before the reply is sent, so the events published on delivery are
    // not missed.
    try (Connection jms = Events.connection()) {
      MessageConsumer customerEvents = Events.subscribe(jms, "DEFAULT");
      MessageConsumer agentEvents = Events.subscribe(jms, "InternalEvents");
      Web.login("g-agent1");
      RepositoryItem agent = ServletUtil.getCurrentUserProfile();
      MutableRepositoryItem ticket = Tickets.ticket("g-customer1@example.com", false);
      OutboundMessage reply = mService.createMessage(ticket,
          Tickets.input("g-customer1@example.com", null, "Your order", "It has shipped.", false));
      mService.addAgentAttachment(ticket, reply, "invoice 42".getBytes(StandardCharsets.UTF_8), "invoice.txt");
      assertTrue(mService.sendMessage(ticket, reply));

      // Waits up to 20 seconds for exactly one message to arrive at the SMTP server.
      assertTrue(sMail.waitForIncomingEmail(20000, 1));
      MimeMessage mail = sMail.getReceivedMessages()[0];
      assertEquals("Your order", mail.getSubject());
      assertEquals("support@example.com", mail.getFrom()[0].toString());
      // The mail is multipart/mixed. Part 0 holds the alternative bodies, with the text first.
      // Part 1 is the attachment, carrying the bytes given to addAgentAttachment.
      Multipart mixed = (Multipart) mail.getContent();
      Multipart bodies = (Multipart) mixed.getBodyPart(0).getContent();
      assertTrue(bodies.getContentType().startsWith("multipart/alternative"));
      assertEquals("It has shipped.", bodies.getBodyPart(0).getContent());
      BodyPart attachment = mixed.getBodyPart(1);
      assertEquals("invoice.txt", attachment.getFileName());
      assertEquals("invoice 42", GreenMailUtil.getBody(attachment));

      // The customer's event arrives on DEFAULT with the ticket's customer as subject, and the
      // message it carries is already Delivered.
      ObjectMessage customerEvent = (ObjectMessage) customerEvents.receive(10000);
      assertEquals(OutboundEventMessage.JMS_MESSAGE_TYPE, customerEvent.getJMSType());
      OutboundEventMessage event = (OutboundEventMessage) customerEvent.getObject();
      assertEquals(ticket.getRepositoryId(), event.getTicketId());
      assertEquals(ticket.getPropertyValue("user"), event.getSubject());
      assertEquals(reply.getId(), event.getMessage().getRepositoryId());
      assertEquals("Delivered", event.getMessage().getPropertyValue("status"));
      assertEquals("ManResp", event.getOutboundMessageTypeString());
      // The internal copy of the event names the logged-in agent as its subject instead.
      ObjectMessage agentEvent = (ObjectMessage) agentEvents.receive(10000);
      assertEquals(OutboundEventMessage.INTERNAL_JMS_MESSAGE_TYPE, agentEvent.getJMSType());
      assertEquals(agent.getRepositoryId(), ((OutboundEventMessage) agentEvent.getObject()).getSubject().getRepositoryId());
    }
  }

  @Test
  void unreachableServerRetriesTheReplyAndARefusingOneFailsIt() throws Exception {
    RepositoryItem reply = pausedReply("g-agent2", false);
    // The port is kept before GreenMail stops, so the refusing server can take it over for the
    // second run.
    int port = sMail.getSmtp().getPort();
    sMail.stop();
    // With nothing listening, the connection is refused. The reply goes back to pending delivery
    // with the reason recorded and the claim released, ready for another run.
    dispatch();
    assertEquals("Pending_Delivery", reply.getPropertyValue("status"));
    assertTrue(((String) reply.getPropertyValue("reasonText")).startsWith("Unable to open a connection to the mail server.; SOURCE EXCEPTION:  Connection refused"));
    assertNull(reply.getPropertyValue("claimOwner"));

    // The second run reaches a server that rejects the recipient. That permanent 550 marks the
    // reply Failed, and the reason ends with the server's reply line.
    try (ServerSocket socket = new ServerSocket(port)) {
      Thread server = refusingServer(socket);
      dispatch();
      // Waits up to ten seconds for the server thread to finish its session before the socket is
      // closed.
      server.join(10000);
    }
    assertEquals("Failed", reply.getPropertyValue("status"));
    assertTrue(((String) reply.getPropertyValue("reasonText")).endsWith("550 No such user\n"));
  }

  @Test
  void closeFailureLeavesTheMessagesToTheClosePolicy() throws Exception {
    RepositoryItem reply = pausedReply("g-agent3", false);
    // The mock opens a real session but throws when closing it, to see what a close failure does
    // to the claimed reply.
    DispatchAdapter adapter = mock(DispatchAdapter.class);
    when(adapter.openSession()).thenReturn(new DispatchSessionImpl());
    doThrow(new DispatchException("closing")).when(adapter).closeSession(any());
    mDispatcher.setDispatchAdapter(adapter);
    dispatch();
    // The reply stays Claimed: a failure to close does not send it back to pending delivery the
    // way a failure to open does.
    assertEquals("Claimed", reply.getPropertyValue("status"), "ignored, not retried as after an open failure");
  }

  @Test
  void textOnlyReplyIsSentAsTextAlone() throws Exception {
    RepositoryItem reply = pausedReply("g-agent4", true);
    dispatch();
    assertEquals("Delivered", reply.getPropertyValue("status"));
    // Taking the first received message relies on the mail server holding only this test's reply.
    // A text-only reply has a single text/plain part and no HTML alternative.
    Multipart bodies = (Multipart) sMail.getReceivedMessages()[0].getContent();
    assertEquals(1, bodies.getCount());
    assertTrue(bodies.getBodyPart(0).isMimeType("text/plain"));
  }
}
