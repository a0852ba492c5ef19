/*
 * Tests RoleUtilities in two forms: one checks the thread's logged-in user, the other checks a
 * named login. Unknown role paths resolve to null, and unknown logins hold no roles.
 */
package atg.userdirectory.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.security.ThreadSecurityManager;
import atg.servlet.ServletUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** Whether the thread's user, or a login, holds a role. */
class RoleUtilitiesTest {
  /**
   * The role path of the service agent role, which the first login is given through
   * serviceAgentRole.
   */
  private static final String AGENT = "ServiceRoles/Service-Agent";

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
    ThreadSecurityManager.setThreadUser(null);
  }

  @Test
  void aRoleHeldAndNotHeld() throws Exception {
    RoleUtilities roles = (RoleUtilities) Web.nucleus().resolveName("/atg/userdirectory/util/RoleUtilities");
    Security.login("agent", "d-agent1", "serviceAgentRole");
    assertTrue(roles.hasRole(AGENT));
    assertFalse(roles.hasRole("ServiceRoles/Service-Super-Admin"));
    // A role path that matches no role resolves to null rather than throwing.
    assertNull(roles.getRolePersonaByPath("ServiceRoles/d-none"));

    // Logging in again, this time without the role, replaces the thread's user, so the
    // one-argument check now fails.
    Security.login("agent", "d-agent2");
    assertFalse(roles.hasRole(AGENT));
    // The two-argument form reads the named login's own roles, so d-agent1 still holds the role
    // although it is no longer the thread's user.
    assertTrue(roles.hasRole("d-agent1", AGENT), "a login's roles");
    assertFalse(roles.hasRole("d-agent2", AGENT));
    assertFalse(roles.hasRole("d-nobody", AGENT));
  }
}
