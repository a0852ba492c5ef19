/*
 * Tests that the HasAccessRight droplet renders exactly one of its two open parameters for a
 * logged-in agent, and that the permission getters of SecurityUIService follow whoever is logged
 * in. Each test logs in through Security.login and then either services the droplet or reads the
 * service. The AfterEach clears both the current request and the thread user, so a login can never
 * carry over into the next test.
 */
package atg.svc.security.droplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.security.ThreadSecurityManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.repository.service.SecurityUIService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.GenericServlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The access-right droplet, and the permission helpers that pages read. */
class HasAccessRightTest {
  @AfterEach
  void endRequest() {
    // Both are thread-bound, and test methods may share a thread, so a stale request or user would
    // make the next test's access checks pass or fail for the wrong login.
    ServletUtil.setCurrentRequest(null);
    ThreadSecurityManager.setThreadUser(null);
  }

  /** Services the droplet as a page does, with both open parameters bound; the names of those rendered. */
  private static List<String> render(DynamoHttpServletRequest pRequest, String pAccessRight) throws Exception {
    List<String> rendered = new ArrayList<>();
    // Both branches get a recording servlet, so the list shows a wrong branch, or both branches,
    // as well as the right one.
    for (String name : new String[] {"accessGranted", "accessDenied"}) {
      pRequest.setParameter(name, new GenericServlet() {
        public void service(ServletRequest pReq, ServletResponse pRes) {
          rendered.add(name);
        }
      });
    }
    // The same request is reused across calls, so setting accessRight here replaces the right
    // checked by the previous call.
    pRequest.setParameter("accessRight", pAccessRight);
    ((HasAccessRight) pRequest.resolveName("/atg/svc/security/droplet/HasAccessRight")).service(pRequest, Web.dynamoResponse());
    return rendered;
  }

  @Test
  void rendersAccessGrantedOrAccessDenied() throws Exception {
    DynamoHttpServletRequest request = Security.login("agent", "d-agent1", "serviceAgentRole");
    // The agent role grants workspaceLogin but not serviceAdminLogin, so each call records exactly
    // one name.
    assertEquals(List.of("accessGranted"), render(request, "workspaceLogin"));
    assertEquals(List.of("accessDenied"), render(request, "serviceAdminLogin"));
  }

  @Test
  void pagesReadTheUsersPermissions() throws Exception {
    Security.login("agent", "d-agent2", "serviceAgentRole");
    // The service is resolved once and is still read after the second login, so its getters must
    // reflect the login current at call time.
    SecurityUIService ui = (SecurityUIService) Web.nucleus().resolveName("/atg/svc/repository/service/SecurityUIService");
    assertTrue(ui.getHasWorkspaceRight());
    assertFalse(ui.getHasAdminRight());
    assertTrue(ui.getIsAgentUserType());

    // The same service now answers for a customer login that was given no agent role.
    Security.login("user", "d-customer1");
    assertFalse(ui.getHasWorkspaceRight());
    assertFalse(ui.getIsAgentUserType(), "a customer's profile is no agent's");
  }
}
