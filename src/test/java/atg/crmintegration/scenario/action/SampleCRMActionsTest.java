/*
 * Checks that the two sample CRM scenario actions print what they read from ticket messages and
 * ticket events to standard output, and that a ticket event validates its required properties.
 * Each action is resolved from the shared Nucleus and initialized before use. The run helper
 * captures standard output for exactly one execute call, so each assertion sees only what that one
 * run printed. The JMS type passed with each message picks the branch an action takes. The message
 * object's class does not pick it.
 */
package atg.crmintegration.scenario.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.process.ProcessException;
import atg.process.ProcessExecutionContext;
import atg.process.action.ActionImpl;
import atg.repository.RepositoryItem;
import atg.ticketing.messages.CloseTicketMessage;
import atg.ticketing.messages.CreateTicketMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The sample scenario actions log the ticket messages they run on; ticket events validate. */
class SampleCRMActionsTest {
  /** The action of the component, initialized as the scenario host does. */
  private static ActionImpl action(String pName) throws Exception {
    // The component path is the fixed prefix plus the given name, so "SampleCRMAction" resolves
    // /atg/samplecrmclient/SampleCRMAction. The cast throws ClassCastException if that component
    // is not an ActionImpl.
    ActionImpl action = (ActionImpl) Web.nucleus().resolveName("/atg/samplecrmclient/" + pName);
    // No configured parameters are given. The action is initialized before execute is ever called
    // on it.
    action.initialize(Collections.emptyMap());
    return action;
  }

  /** What the action logs when it runs on the message of the JMS type. */
  private static String run(ActionImpl pAction, Object pMessage, String pType) throws Exception {
    // Keep the real stream so it can be put back after the run.
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Autoflush is on, so everything the action prints reaches the buffer before toString reads
    // it.
    System.setOut(new PrintStream(log, true));
    try {
      pAction.execute(new ProcessExecutionContext(pMessage, pType));
    } finally {
      // Restoring in finally matters for the null-message test. There execute throws, and without
      // this every later test would print into a dead buffer.
      System.setOut(out);
    }
    return log.toString();
  }

  @Test
  void actionsLogTheTicketOfCreateAndCloseMessages() throws Exception {
    RepositoryItem ticket = Tickets.ticket("o-customer@example.com", false);
    String id = ticket.getRepositoryId();

    // With JMS type "o-create", SampleCRMAction logs the message's application name and the
    // created ticket's repository id as its comment value.
    String log = run(action("SampleCRMAction"), new CreateTicketMessage("o-app", ticket), "o-create");
    assertTrue(log.contains("SampleCRMAction : Application Name value is :o-app"), log);
    assertTrue(log.contains("SampleCRMAction : Comment value is :" + id), log);
    log = run(action("SampleCRMAction"), new CloseTicketMessage("o-app", ticket), "o-close");
    // On a close message, SampleCRMAction prints no application-name line at all.
    assertFalse(log.contains("Application Name"), "only create messages: " + log);

    log = run(action("InternalSampleCRMAction"), new CreateTicketMessage("o-app", ticket), "o-create");
    assertTrue(log.contains("InternalSampleCRMAction : Ticket repository id value is :" + id), log);
    // The internal action handles close messages too. The application name comes from the close
    // message itself, "o-closer", not from the earlier create.
    log = run(action("InternalSampleCRMAction"), new CloseTicketMessage("o-closer", ticket), "o-close");
    assertTrue(log.contains("InternalSampleCRMAction : Application Name value is :o-closer"), log);
    assertTrue(log.contains("InternalSampleCRMAction : Ticket repository id value is :" + id), log);
  }

  @Test
  void internalActionTellsTicketEventsByTheirJmsType() throws Exception {
    TicketEvent event = new TicketEvent();
    event.setTicketId("o-ticket");
    event.setEscalated(true);
    // The event is passed with the escalate JMS type. The escalate branch prints its line and the
    // close branch stays silent.
    String log = run(action("InternalSampleCRMAction"), event, "atg.svc.agent.events.EscalateTicketEvent");
    assertTrue(log.contains("This is a escalate ticket message."), log);
    assertFalse(log.contains("This is a close ticket message."), log);
    assertTrue(log.contains("Is it escalated? :true"), log);
    // The ticket id set on the event is what the action prints as its comment value.
    assertTrue(log.contains("Comment value is :o-ticket"), log);

    // This is the same event object with only the JMS type changed. The close branch now runs even
    // though the escalated flag is still true.
    log = run(action("InternalSampleCRMAction"), event, "atg.svc.agent.events.CloseTicketEvent");
    assertTrue(log.contains("This is a close ticket message."), log);
    assertFalse(log.contains("escalate ticket message"), log);
  }

  @Test
  void nullMessageFailsTheAction() throws Exception {
    for (String name : new String[] {"SampleCRMAction", "InternalSampleCRMAction"}) {
      // Both actions must reject a null message with a ProcessException whose message is exactly
      // "Message is Null".
      ProcessException exc = assertThrows(ProcessException.class, () -> run(action(name), null, "o-create"));
      assertEquals("Message is Null", exc.getMessage());
    }
  }

  @Test
  void ticketEventRequiresTypeProfileAndDate() {
    TicketEvent event = new TicketEvent();
    // Only the type is set, and that to an empty string. The expected list still reports
    // activityType as REQUIRED.
    event.setType("");
    ValidationException problems = event.doValidate(null);
    // The problem list comes back untyped, so each entry is cast and formatted as
    // "property:REASON". List equality then also checks the order in which problems are reported.
    List<String> missing = ((List<?>) problems.getValidationProblems()).stream()
        .map(p -> ((ValidationProblem) p).getPropertyName() + ":" + ((ValidationProblem) p).getReason().name())
        .collect(Collectors.toList());
    assertEquals(List.of("activityType:REQUIRED", "profileId:REQUIRED", "eventDate:REQUIRED"), missing);

    event.setType("CreateTicketEvent");
    event.setProfileId("o-agent");
    event.setEventDate(new Date());
    // With type, profile id and date all set, doValidate returns null rather than an empty
    // exception.
    assertNull(event.doValidate(null));
  }
}
