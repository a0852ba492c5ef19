package atg.userdirectory.util;

import atg.nucleus.GenericService;
import atg.security.Persona;
import atg.security.ThreadSecurityManager;
import atg.security.User;
import atg.userdirectory.Role;
import atg.userdirectory.UserDirectory;
import atg.userdirectory.UserDirectoryUserAuthority;

/**
 * Component to hold user related security business logic related to Roles,
 * using personas that come from a user directory.
 *
 */
public class RoleUtilities extends GenericService
{

  public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/userdirectory/util/RoleUtilities.java#2 $$Change: 768839 $";
 

  // property: userAuthority
  private UserDirectoryUserAuthority mUserAuthority;

  // property: userDirectory
  private UserDirectory mUserDirectory;

  //---------------------------------------------------------------------------
  /**
   * Returns the persona of the role with the given path, or null if there is none.
   * @param pRolePath the role path
   */
  public Persona getRolePersonaByPath (String pRolePath) {
    // A null path yields null without touching the directory. For any other path, userDirectory
    // and userAuthority must already be set.
    if( pRolePath == null )
      return null;
    // get Role from the user directory based on the rolePath
    Role role = mUserDirectory.getRoleByPath(pRolePath);
    // A path that names no role also yields null rather than an exception.
    if( role == null )
      return null;
    // return persona representation of role
    return mUserAuthority.getPersonaForPrincipal(role);
  }

  //---------------------------------------------------------------------------
  /**
   * Tests if current logged in user has a role with the given rolePath
   * @param pRolePath The role path
   * @return true if user has given role
   */
  public boolean hasRole(String pRolePath) {
    // retrieve the Role persona from the user directory
    Persona rolePersona = getRolePersonaByPath(pRolePath);
    // An unknown or null role path gives false before the current user is even looked up.
    if( rolePersona == null ) {
      return false;
    }
    // check if user has this role/persona
    User user = ThreadSecurityManager.currentUser();
    // With no user bound to the current thread, the check gives false instead of failing.
    if( user == null ) {
      return false;
    }
    // return whether the logged in user has the role
    return user.hasPersona(rolePersona);
  }

  //---------------------------------------------------------------------------
  /**
   * Tests if Login User has a role, with the given login and
   * role path
   * @param pLogin
   * @param pRolePath
   * @return true if user has given role
   */
  public boolean hasRole(String pLogin, String pRolePath) {
    // Unlike the one-argument form, this checks the named login, not the user on the current
    // thread. The result of findUserByLogin goes straight to getPersonaForPrincipal.
    atg.userdirectory.User user = getUserDirectory().findUserByLogin(pLogin);
    Persona userPersona = getUserAuthority().getPersonaForPrincipal(user);
    Persona rolePersona = getRolePersonaByPath(pRolePath);
    // A missing user persona or an unknown role gives false.
    if( userPersona != null && rolePersona != null )
    {
      return userPersona.hasPersona(rolePersona);
    }
    return false;
  }
  
  //---------------------------------

  /**
   * Returns the userDirectory.
   * 
   * @return UserDirectory
   */
  public UserDirectory getUserDirectory() {
    return mUserDirectory;
  }
  
  //---------------------------------

  /**
   * Sets the userDirectory.
   * 
   * @param pUserDirectory
   *            The userDirectory to set
   */
  public void setUserDirectory(UserDirectory pUserDirectory) {
    mUserDirectory = pUserDirectory;
  }
  
  //---------------------------------

  /**
   * Returns the userAuthority.
   * 
   * @return UserDirectoryUserAuthority
   */
  public UserDirectoryUserAuthority getUserAuthority() {
    return mUserAuthority;
  }
  
  //---------------------------------

  /**
   * Sets the userAuthority.
   * 
   * @param pUserAuthority
   *            The User Authority to set
   */
  public void setUserAuthority(UserDirectoryUserAuthority pUserAuthority) {
    mUserAuthority = pUserAuthority;
  }

}
