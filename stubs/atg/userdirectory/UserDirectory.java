// Stand-in for the host platform's user directory.
package atg.userdirectory;

import java.util.Collection;

/** A directory of users, organizations and roles. */
public interface UserDirectory {
  String getUserDirectoryName();

  /** Every role, relative ones included. */
  Collection<Role> getRoles();

  /** The role at the path (folder/name), or null. */
  Role getRoleByPath(String pRolePath);

  /** The user of the login, or null. */
  User findUserByLogin(String pLogin);

  /** The organization of the key, or null. */
  Organization findOrganizationByPrimaryKey(String pPrimaryKey);
}
