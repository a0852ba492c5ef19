/*
 * Tests the user options form handler through three submissions in one logged-in session: save,
 * restore some and restore all. form() starts each submission as a new current request wrapping
 * the login and runs beforeSet before any option is changed. The stored options are then read back
 * through UserOptionService to see what each handler method wrote or removed.
 */
package atg.svc.ui.formhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.repository.service.UserOptionService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The user options form saves, restores some and restores all. */
class UserOptionsFormHandlerTest {
  private static final String PATH = "/atg/svc/ui/formhandlers/UserOptionsFormHandler";

  @AfterEach
  void endRequest() {
    // form() replaces the current request, and the last one is cleared here.
    ServletUtil.setCurrentRequest(null);
  }

  /** The handler of a new form submission in the user's session, after the host's beforeSet. */
  private static UserOptionsFormHandler form(DynamoHttpServletRequest pLogin) throws Exception {
    // A new request around the login keeps the user's session while giving each submission its own
    // request, and so its own handler state.
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(pLogin);
    ServletUtil.setCurrentRequest(request);
    UserOptionsFormHandler handler = (UserOptionsFormHandler) request.resolveName(PATH);
    // beforeSet runs before the option values are changed, in the order a real form submission
    // would follow.
    handler.beforeSet(request, Web.dynamoResponse());
    return handler;
  }

  @Test
  void saveRestoreSomeAndRestoreAll() throws Exception {
    DynamoHttpServletRequest login = Web.login("agent3");
    RepositoryItem user = ServletUtil.getCurrentUserProfile();
    UserOptionService users = (UserOptionService) login.resolveName("/atg/svc/repository/service/UserOptionService");
    DynamoHttpServletResponse response = Web.dynamoResponse();

    UserOptionsFormHandler handler = form(login);
    // Option values are set as strings, and RecentTicketsMaximum is later read back as "2".
    handler.getOptions().get("RecentTicketsMaximum").setValue("2");
    handler.getOptions().get("AgentNumberOfMatchingStatements").setValue("20");
    // true means no redirect was sent, because no success URL is set on this handler.
    assertTrue(handler.handleSave(ServletUtil.getCurrentRequest(), response));
    assertFalse(handler.getFormError());
    assertEquals("2", users.findUserOption("RecentTicketsMaximum", user).getValue());

    handler = form(login);
    handler.setRestoreOptions("RecentTicketsMaximum");
    assertTrue(handler.handleRestoreDefaultOptions(ServletUtil.getCurrentRequest(), response));
    // Restoring one named option removes its stored value, so no option is found any more, while
    // the other saved option keeps its value.
    assertNull(users.findUserOption("RecentTicketsMaximum", user));
    assertEquals("20", users.findUserOption("AgentNumberOfMatchingStatements", user).getValue());

    handler = form(login);
    handler.setSuccessURL("/options.jsp");
    // With a success URL set, the handler redirects and returns false, following the usual
    // form-handler convention.
    assertFalse(handler.handleRestoreAllDefaultOptions(ServletUtil.getCurrentRequest(), response));
    assertNull(users.findUserOption("AgentNumberOfMatchingStatements", user));
  }
}
