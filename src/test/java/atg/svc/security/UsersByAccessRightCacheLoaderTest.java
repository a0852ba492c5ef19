/*
 * Checks the cache of users per access right. The scheduled loader must fill the entries for the
 * configured rights after a flush. Changing a user's roles, a role's rights or an organization's
 * roles must clear stale entries, so the next getUsersByAccessRight sees the change.
 */
package atg.svc.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.service.cache.Cache;
import atg.userdirectory.User;

import java.util.Collection;

import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** The scheduler reloads the users of the configured rights; profile changes flush them. */
class UsersByAccessRightCacheLoaderTest {
  private static final AccessRight WORKSPACE = new GenericAccessRight("workspaceLogin");

  private static FrameworkProfileSecurityService service() {
    return (FrameworkProfileSecurityService) Web.nucleus().resolveName("/atg/svc/security/FrameworkProfileSecurityService");
  }

  /**
   * Uses the cached form of the lookup, so a true result after a change shows the cache was
   * flushed.
   */
  private static boolean holds(AccessRight pRight, String pLogin) {
    Collection<?> users = service().getUsersByAccessRight(pRight);
    return users.stream().anyMatch(user -> pLogin.equals(((User) user).getName()));
  }

  /**
   * Items are changed through a mutable copy, and the change takes effect only when updateItem
   * writes it back.
   */
  private static void update(RepositoryItem pItem, String pProperty, Object pValue) throws Exception {
    MutableRepositoryItem item = Security.profiles().getItemForUpdate(pItem.getRepositoryId(),
        pItem.getItemDescriptor().getItemDescriptorName());
    item.setPropertyValue(pProperty, pValue);
    Security.profiles().updateItem(item);
  }

  @Test
  void theSchedulerReloadsTheUsersOfEachRight() throws Exception {
    Cache cache = service().getUsersByAccessRightCache();
    // The flush empties every entry, so any entry that reappears must come from the scheduled
    // loader.
    cache.flush();
    // Polls every 100 ms for up to 10 seconds until both right names have entries.
    long deadline = System.currentTimeMillis() + 10000;
    while ((cache.get("workspaceLogin") == null || cache.get("serviceAdminLogin") == null)
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(100);
    }
    assertTrue(cache.get("workspaceLogin") != null && cache.get("serviceAdminLogin") != null);
  }

  @Test
  void changesToUsersRolesAndOrganizationsFlushTheCache() throws Exception {
    RepositoryItem user = Security.add("agent", "login", "d-cache1");
    // The new agent has no roles yet, so the first lookup caches a list without it.
    assertFalse(holds(WORKSPACE, "d-cache1"));
    update(user, "roles", Security.items("role", "serviceAgentRole"));
    assertTrue(holds(WORKSPACE, "d-cache1"), "a user's roles");

    AccessRight admin = new GenericAccessRight("serviceAdminLogin");
    assertFalse(holds(admin, "d-cache1"));
    update(Security.profiles().getItem("serviceAgentRole", "role"), "accessRights",
        Security.items("accessRight", "workspaceLogin", "serviceAdminLogin"));
    // Granting serviceAdminLogin to serviceAgentRole adds the user to the cached result for that
    // right.
    assertTrue(holds(admin, "d-cache1"), "a role's rights");

    RepositoryItem organization = Security.add("organization", "name", "d-sales");
    // The user joins the organization and loses its own roles, so the workspace right now depends
    // only on the organization.
    update(user, "parentOrganization", organization);
    update(user, "roles", null);
    // Without roles of its own and with an organization that has none, the user no longer holds
    // workspaceLogin.
    assertFalse(holds(WORKSPACE, "d-cache1"));
    update(organization, "roles", Security.items("role", "serviceAgentRole"));
    // Giving the organization serviceAgentRole grants the right to its member user.
    assertTrue(holds(WORKSPACE, "d-cache1"), "an organization's roles");
  }
}
