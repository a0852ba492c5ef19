/*
 * Checks how the security domain decides rights, both for the current user set by Security.login
 * and for other users built from profile logins. Rights come from roles. A super admin passes any
 * check, a status right needs its base right, and an organization-relative role grants only in its
 * own organization.
 */
package atg.svc.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.security.ThreadSecurityManager;
import atg.security.User;
import atg.servlet.ServletUtil;
import atg.userdirectory.UserDirectory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The service security domain decides the rights of the request's user and of others. */
class FrameworkServiceSecurityDomainTest {
  /**
   * Shared rights: agents hold workspaceLogin through serviceAgentRole, and serviceAdminLogin
   * needs more.
   */
  private static final AccessRight WORKSPACE = new GenericAccessRight("workspaceLogin");
  private static final AccessRight ADMIN = new GenericAccessRight("serviceAdminLogin");

  @AfterEach
  void endRequest() {
    // The request and the thread user are both cleared, because Security.login sets them for the
    // next check.
    ServletUtil.setCurrentRequest(null);
    ThreadSecurityManager.setThreadUser(null);
  }

  private static FrameworkServiceSecurityDomain domain() {
    return (FrameworkServiceSecurityDomain) Web.nucleus().resolveName("/atg/svc/security/FrameworkServiceSecurityDomain");
  }

  @Test
  void rightsOfTheRequestsUserComeFromItsRoles() throws Exception {
    Security.login("agent", "d-agent1", "serviceAgentRole");
    assertTrue(domain().hasAccessRight(WORKSPACE));
    assertFalse(domain().hasAccessRight(ADMIN));
    // The same answer comes through the overload that takes the thread's user explicitly.
    assertTrue(domain().hasAccessRight(ThreadSecurityManager.currentUser(), WORKSPACE), "the thread's user goes through the cache");
  }

  @Test
  void aSuperAdminAlwaysPasses() throws Exception {
    Security.login("agent", "d-super1", "serviceSuperAdminRole");
    assertTrue(domain().hasAccessRight(ADMIN));
    // A super admin passes even for a right that has no definition.
    assertTrue(domain().hasAccessRight(new GenericAccessRight("d-anything")));
    Security.add("agent", "login", "d-super2", "roles", Security.items("role", "serviceSuperAdminRole"));
    // The rule holds for a user given as an argument as well as for the request's user.
    assertTrue(domain().hasAccessRight(Security.user("d-super2"), ADMIN), "another super admin passes too");
  }

  @Test
  void aStatusRightFallsBackToItsBaseRight() throws Exception {
    // Starts the container before profiles are read, so the repository is available.
    Web.nucleus();
    RepositoryItem base = Security.profiles().getItem("workspaceLogin", "accessRight");
    // One status right is added per base right, both for status d-open.
    Security.add("statusAccessRight", "name", "d-workspaceLogin-open", "status", "d-open", "baseRight", base);
    Security.add("statusAccessRight", "name", "d-serviceAdminLogin-open", "status", "d-open",
        "baseRight", Security.profiles().getItem("serviceAdminLogin", "accessRight"));
    FrameworkProfileSecurityService service = domain().getProfileSecurityService();
    Security.add("agent", "login", "d-agent2", "roles", Security.items("role", "serviceAgentRole"));
    User agent = Security.user("d-agent2");
    assertTrue(domain().hasAccessRight(agent, service.findStatusAccessRight(WORKSPACE, "d-open")));
    // The agent role holds workspaceLogin but not serviceAdminLogin, so only the first status
    // right passes.
    assertFalse(domain().hasAccessRight(agent, service.findStatusAccessRight(ADMIN, "d-open")));
  }

  @Test
  void aRelativeRoleGrantsWithinItsOrganizationOnly() throws Exception {
    // Starts the container before items are added to the profile repository.
    Web.nucleus();
    RepositoryItem east = Security.add("organization", "name", "d-east");
    RepositoryItem west = Security.add("organization", "name", "d-west");
    // The role is relative to east and grants serviceAdminLogin only there.
    RepositoryItem manager = Security.add("organizationalRole", "name", "d-manager", "relativeTo", east,
        "accessRights", Security.items("accessRight", "serviceAdminLogin"));
    Security.add("agent", "login", "d-manager1", "roles", java.util.Set.of(manager));
    UserDirectory directory = domain().getUserDirectory();
    User user = Security.user("d-manager1");
    assertTrue(domain().hasAccessRight(user, ADMIN, directory.findOrganizationByPrimaryKey(east.getRepositoryId())));
    // The same user is refused in west, since the role does not apply outside its own
    // organization.
    assertFalse(domain().hasAccessRight(user, ADMIN, directory.findOrganizationByPrimaryKey(west.getRepositoryId())));
  }
}
