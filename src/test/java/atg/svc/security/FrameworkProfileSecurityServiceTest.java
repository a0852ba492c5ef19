/*
 * Exercises the profile security service: creating and finding access rights, status rights tied
 * to a base right and a status, role lookup by path, and the users who hold a right. Fixture items
 * are added straight to the profile repository through Security.add. Users-by-right results are
 * cached, and refreshing is the only way to get a new collection.
 */
package atg.svc.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.userdirectory.DirectoryPrincipal;
import atg.userdirectory.Organization;
import atg.userdirectory.User;

import java.util.Collection;
import java.util.Set;

import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** Access rights, status access rights, roles and the users holding a right. */
class FrameworkProfileSecurityServiceTest {
  private static FrameworkProfileSecurityService service() {
    return (FrameworkProfileSecurityService) Web.nucleus().resolveName("/atg/svc/security/FrameworkProfileSecurityService");
  }

  /**
   * Matches on User.getName, which for these agents is the login given to Security.add.
   */
  private static boolean holds(Collection<?> pUsers, String pLogin) {
    return pUsers.stream().anyMatch(user -> pLogin.equals(((User) user).getName()));
  }

  @Test
  void rightsStatusRightsAndRolesAreFound() throws Exception {
    FrameworkProfileSecurityService service = service();
    // A right created here can be found at once by name and keeps its display name.
    AccessRight created = service.createAccessRight("d-approve", "Approve refunds");
    assertEquals(created, service.findAccessRightByName("d-approve"));
    assertEquals("Approve refunds", service.findAccessRightByName("d-approve").getDisplayName());
    assertEquals("serviceSuperAdmin", service.getSuperAdminAccessRight().getName());
    // An unknown name yields null, not an exception.
    assertNull(service.findAccessRightByName("d-none"));

    // The status right is added as a raw item whose baseRight is the repository item of d-approve,
    // not the AccessRight object.
    Security.add("statusAccessRight", "name", "d-approve-open", "status", "d-open",
        "baseRight", service.findAccessRightItemByName("d-approve"));
    StatusAccessRight open = service.findStatusAccessRight(created, "d-open");
    assertEquals("d-approve-open", open.getName());
    assertEquals(created, open.getBaseRight());
    // Lookup by plain name also returns status rights, so status-right and access-right names
    // share one namespace.
    assertEquals(open, service.findAccessRightByName("d-approve-open"), "the access-right view holds status rights");
    // Only statuses that have a status right are counted: d-open matches and d-closed does not.
    assertEquals(1, service.findAllStatusAccessRights(created, Set.of("d-open", "d-closed")).length);
    assertEquals(0, service.findAllStatusAccessRights(created, Set.of("d-closed")).length);
    // The set holds a new GenericAccessRight, so base rights are matched by name rather than by
    // object identity.
    assertEquals(Set.of(open), service.getStatusAccessRights(Set.of(new GenericAccessRight("d-approve")), true));

    DirectoryPrincipal role = service.getRoleByPath("ServiceRoles/Service-Super-Admin");
    assertEquals("Service-Super-Admin", role.getName());
    // The role's persona maps back to the same principal through the user authority.
    assertEquals(role, service.getUserDirectoryUserAuthority().getPrincipalForPersona(
        service.getRoleAsPersona("ServiceRoles/Service-Super-Admin")));
    assertNull(service.getRoleByPath("ServiceRoles/d-none"));
    // Exactly one role grants workspaceLogin in the fixture data.
    assertEquals(1, service.getRolesByAccessRightName("workspaceLogin").size());
  }

  @Test
  void usersHoldingARightAreCachedUntilRefreshed() throws Exception {
    FrameworkProfileSecurityService service = service();
    // Security.items looks up the named role items so they can be set as the agent's roles.
    Security.add("agent", "login", "d-admin1", "roles", Security.items("role", "serviceSuperAdminRole"));
    AccessRight superAdmin = new GenericAccessRight("serviceSuperAdmin");
    Collection<?> users = service.getUsersByAccessRight(superAdmin);
    assertTrue(holds(users, "d-admin1"));
    assertFalse(holds(service.getUsersByAccessRight(new GenericAccessRight("serviceAdminLogin")), "d-admin1"));
    // A repeated call returns the very same collection from the cache.
    assertSame(users, service.getUsersByAccessRight(superAdmin), "the second call is served by the cache");
    // Passing true bypasses the cache and builds a new collection.
    assertNotSame(users, service.getUsersByAccessRight(superAdmin, true));
  }

  @Test
  void anOrganizationMatchesByAncestorWhenAsked() throws Exception {
    FrameworkProfileSecurityService service = service();
    // A two-level organization tree: the branch's parentOrganization is the head office.
    RepositoryItem parent = Security.add("organization", "name", "d-head-office");
    RepositoryItem child = Security.add("organization", "name", "d-branch", "parentOrganization", parent);
    // The role is relative to the branch, so it grants serviceAdminLogin only within that
    // organization.
    RepositoryItem role = Security.add("organizationalRole", "name", "d-branch-admin", "relativeTo", child,
        "accessRights", Security.items("accessRight", "serviceAdminLogin"));
    Security.add("agent", "login", "d-branch1", "roles", Set.of(role));
    Organization head = service.getUserDirectory().findOrganizationByPrimaryKey(parent.getRepositoryId());
    Organization branch = service.getUserDirectory().findOrganizationByPrimaryKey(child.getRepositoryId());
    AccessRight admin = new GenericAccessRight("serviceAdminLogin");
    // The third argument decides whether ancestor organizations count: with false, only the branch
    // itself matches.
    assertTrue(holds(service.getUsersByAccessRight(admin, branch, false, false), "d-branch1"));
    assertFalse(holds(service.getUsersByAccessRight(admin, head, false, false), "d-branch1"));
    // With true, asking about the head office also finds the branch's user.
    assertTrue(holds(service.getUsersByAccessRight(admin, head, true, false), "d-branch1"), "the head office is the branch's ancestor");
  }
}
