// Stand-in for the host platform's user-directory principal: a user, organization or role.
package atg.userdirectory;

import atg.security.AccessRight;

import java.util.Collection;

/** An entry of a user directory. */
public interface DirectoryPrincipal {
  String getName();

  /** The key of the entry in its directory. */
  Object getPrimaryKey();

  /** The access rights the principal holds: a role's own, a user's or organization's through its roles. */
  Collection<AccessRight> getAccessRights();
}
