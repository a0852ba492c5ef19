// Stand-in for the host platform's user authority over user directories: the principals of its
// directories serve as personae.
package atg.userdirectory;

import atg.nucleus.GenericService;
import atg.security.Persona;
import atg.security.UserAuthority;

import java.util.Hashtable;

/** Vouches for the principals of its user directories. */
public class UserDirectoryUserAuthority extends GenericService implements UserAuthority {
  private final Hashtable<String, UserDirectory> mUserDirectories = new Hashtable<>();

  /** The directories by name. */
  public Hashtable<String, UserDirectory> getUserDirectories() {
    return mUserDirectories;
  }

  public void setUserDirectories(UserDirectory[] pUserDirectories) {
    mUserDirectories.clear();
    for (UserDirectory directory : pUserDirectories) mUserDirectories.put(directory.getUserDirectoryName(), directory);
  }

  /** The persona of the principal, or null for none. */
  public Persona getPersonaForPrincipal(DirectoryPrincipal pPrincipal) {
    return pPrincipal instanceof Persona ? (Persona) pPrincipal : null;
  }

  /** The principal of a persona of this authority, or null. */
  public DirectoryPrincipal getPrincipalForPersona(Persona pPersona) {
    return pPersona instanceof DirectoryPrincipal ? (DirectoryPrincipal) pPersona : null;
  }
}
