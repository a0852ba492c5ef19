// Stand-in for the host platform's security domain component. It decides access from the
// personae of a security user: a right held under any persona, or, within a target principal,
// a right held under a relative role whose target is that principal. It keeps no secured
// resources: a resource's access is decided by the user's rights.
package atg.security;

import atg.nucleus.GenericService;
import atg.userdirectory.DirectoryPrincipal;
import atg.userdirectory.RelativeRole;
import atg.userdirectory.UserDirectoryUserAuthority;

import java.util.Objects;

/** A security domain. */
public class GenericSecurityDomain extends GenericService {
  private UserAuthority mUserAuthority;

  /** The authority whose personae this domain checks. */
  public UserAuthority getUserAuthority() { return mUserAuthority; }
  public void setUserAuthority(UserAuthority pUserAuthority) { mUserAuthority = pUserAuthority; }

  /** True when the user may use the resource with the right; here, when the user holds the right. */
  public boolean hasAccess(User pUser, AccessRight pDesiredAccess, Object pResourceKey)
      throws InvalidResourceException, InvalidAccessRightException {
    return hasAccessRight(pUser, pDesiredAccess);
  }

  /** True when the thread's user holds the right; false when no user is logged in. */
  public boolean hasAccessRight(AccessRight pAccessRight) {
    User user = ThreadSecurityManager.currentUser();
    return user != null && hasAccessRight(user, pAccessRight);
  }

  /** True when one of the user's personae holds the right. */
  public boolean hasAccessRight(User pUser, AccessRight pAccessRight) {
    return pUser.getAccessRights().contains(pAccessRight);
  }

  /** True when the user holds the right within the target principal. */
  public boolean hasAccessRight(User pUser, AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal) {
    return isRightInPersonae(pUser.getPersonae(), pAccessRight, pTargetPrincipal,
        (UserDirectoryUserAuthority) getUserAuthority());
  }

  /**
   * True when one of the personae, or of those they include, is a relative role whose target is
   * the target principal and which holds the right.
   */
  protected boolean isRightInPersonae(Persona[] pPersonae, AccessRight pAccessRight,
      DirectoryPrincipal pTargetPrincipal, UserDirectoryUserAuthority pUserAuthority) {
    if (pPersonae == null) return false;
    for (Persona persona : pPersonae) {
      DirectoryPrincipal principal = pUserAuthority.getPrincipalForPersona(persona);
      if (principal instanceof RelativeRole
          && Objects.equals(((RelativeRole) principal).getTargetPrincipal(), pTargetPrincipal)
          && principal.getAccessRights().contains(pAccessRight)) {
        return true;
      }
      if (isRightInPersonae(persona.getSubPersonae(), pAccessRight, pTargetPrincipal, pUserAuthority)) return true;
    }
    return false;
  }

  /** Refused: this domain keeps no secured resources. */
  public SecuredResource createResourceAsUser(User pUser, Object pObject, Object pResourceKey,
      AccessControlEntry[] pInitialAcl) throws InvalidResourceException, InvalidAccessControlEntryException,
      PermissionDeniedException {
    throw new InvalidResourceException(getAbsoluteName() + " keeps no resources");
  }

  /** Refused: this domain keeps no secured resources. */
  public SecuredResource getResource(Object pResourceKey) throws InvalidResourceException, PermissionDeniedException {
    throw new InvalidResourceException(getAbsoluteName() + " keeps no resource " + pResourceKey);
  }
}
