/*
 * Tests the agent's password change form handler through three submissions, each on a new request
 * over the same login request. A successful change is confirmed when ProfileTools finds the agent
 * only with the new password. A mismatched confirmation and a blank password each leave isSuccess
 * false with an error text, and the stored password stays as it was.
 */
package atg.svc.agent.ui.formhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The agent changes the password; a wrong confirmation or a blank password is refused. */
class ChangePasswordFormHandlerTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** Submits the form of a new request of the agent; the handler. */
  private static ChangePasswordFormHandler submit(DynamoHttpServletRequest pLogin, String pOld, String pNew,
                                                  String pConfirm) throws Exception {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(pLogin);
    ServletUtil.setCurrentRequest(request);
    ChangePasswordFormHandler handler =
      (ChangePasswordFormHandler) request.resolveName("/atg/svc/agent/ui/formhandlers/ChangePasswordFormHandler");
    handler.setOldPassword(pOld);
    handler.setNewPassword(pNew);
    handler.setConfirmPassword(pConfirm);
    handler.setSuccessURL("/done.jsp");
    // With a success URL set, every submission here returns false whether or not the change
    // succeeded, so results are read from isSuccess and getError.
    assertFalse(handler.handleChangePassword(request, Web.dynamoResponse()), "sent on");
    return handler;
  }

  @Test
  void passwordChangedAndAWrongConfirmationOrBlankPasswordRefused() throws Exception {
    DynamoHttpServletRequest login = Security.login("agent", "h-agent");
    ((Profile) login.resolveName("/atg/userprofiling/Profile")).setPropertyValue("password", "h-old");
    ProfileTools tools = (ProfileTools) Web.nucleus().resolveName("/atg/userprofiling/ProfileTools");

    ChangePasswordFormHandler handler = submit(login, "h-old", "h-new", "h-new");
    assertTrue(handler.isSuccess());
    assertNotNull(tools.getItem("h-agent", "h-new"));
    assertNull(tools.getItem("h-agent", "h-old"));

    handler = submit(login, "h-new", "h-newer", "h-other");
    assertFalse(handler.isSuccess());
    assertEquals("The new password and its confirmation differ.", handler.getError());

    // A password of only spaces counts as blank.
    handler = submit(login, "h-new", "   ", "   ");
    assertFalse(handler.isSuccess());
    assertEquals("The password cannot be blank.", handler.getError());
    assertNotNull(tools.getItem("h-agent", "h-new"));
    // The checker must be null again after the handler's attempt, even one that was refused.
    assertNull(tools.getPasswordRuleChecker(), "the tools' own rules are back");
  }
}
