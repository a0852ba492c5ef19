// Stand-in for the host platform's user-directory role.
package atg.userdirectory;

import java.util.Collection;
import java.util.List;

/** A role that users hold, carrying access rights. */
public interface Role extends DirectoryPrincipal {
  /** The users the role is assigned to directly. */
  Collection<User> getAssigneeUsers();

  /**
   * The users holding the role, directly or through their organizations, sorted on login
   * (atg.repository.SortDirective's directions); pCount users from pStart, or all with -1.
   */
  List<User> getUserMembersSortOnLogin(int pStart, int pCount, int pSortDirection);
}
