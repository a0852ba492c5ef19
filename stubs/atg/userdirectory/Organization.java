// Stand-in for the host platform's user-directory organization.
package atg.userdirectory;

import java.util.Collection;

/** An organization, possibly inside a parent organization. */
public interface Organization extends DirectoryPrincipal {
  /** The parent organization, its parent, and so on up to the top. */
  Collection<Organization> getAncestorOrganizations();
}
