/*
 * Tests the form handler that changes the agent's active customer, by profile id or by login name.
 * The result is read from EnvironmentTools and from the first posted message. Each submission runs
 * on a new request over the same agent login request and must return true, even when the look-up
 * fails. A refused name therefore shows up only as a form exception.
 */
package atg.svc.agent.ui.formhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;
import atg.web.messaging.MessageTools;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The agent changes the current customer, by profile id or by login name. */
class ChangeCurrentCustomerFormHandlerTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** Submits the form of a new request of the agent with the input parameter; the handler. */
  private static ChangeCurrentCustomerFormHandler submit(DynamoHttpServletRequest pLogin, String pName, String pValue)
    throws Exception {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(pLogin);
    ServletUtil.setCurrentRequest(request);
    ChangeCurrentCustomerFormHandler handler = (ChangeCurrentCustomerFormHandler)
      request.resolveName("/atg/svc/agent/ui/formhandlers/ChangeCurrentCustomerFormHandler");
    handler.getInputParameters().put(pName, pValue);
    assertTrue(handler.handleChangeEnvironment(request, Web.dynamoResponse()));
    return handler;
  }

  private static String message() {
    MessageTools messages = (MessageTools) ServletUtil.getCurrentRequest().resolveName("/atg/web/messaging/MessageTools");
    return messages.getMessages().isEmpty() ? null : messages.getMessages().get(0).getSummary();
  }

  @Test
  void customerChangedByIdAndByLoginAndAnUnknownLoginRefused() throws Exception {
    RepositoryItem ann = Security.add("user", "login", "h-ann", "firstName", "Ann", "lastName", "Lee");
    RepositoryItem bob = Security.add("user", "login", "h-bob", "firstName", "Bob");
    DynamoHttpServletRequest login = Security.login("agent", "h-agent");
    EnvironmentTools environment = (EnvironmentTools) Web.nucleus().resolveName("/atg/svc/agent/environment/EnvironmentTools");

    // Ann has both a first and a last name, so the message names her in full.
    assertFalse(submit(login, "changeProfileId", ann.getRepositoryId()).getFormError());
    assertEquals(ann, environment.getActiveCustomerProfile());
    assertEquals("Ann Lee is now the active customer.", message());

    // The login name is trimmed, so h-bob with surrounding spaces still finds that user.
    assertFalse(submit(login, "changeProfileName", " h-bob ").getFormError());
    assertEquals(bob, environment.getActiveCustomerProfile());
    // Bob has no last name, and the message is posted only when both names are present.
    assertNull(message(), "no message without both names");

    ChangeCurrentCustomerFormHandler refused = submit(login, "changeProfileName", "h-<nobody>");
    // The unknown name is HTML-escaped in the error message, so < and > appear as &lt; and &gt;.
    assertEquals("Unable to find a customer profile for h-&lt;nobody&gt;.", refused.getFormExceptions().get(0).getMessage());
    // A refused name keeps the previous customer, Bob, active.
    assertEquals(bob, environment.getActiveCustomerProfile());
  }
}
