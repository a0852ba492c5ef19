package atg.svc.repository.service;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.nucleus.naming.ComponentName;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

/**
 * This class performs permission checks for the current user.
 * @beaninfo
 *   description: This component helps checks the current open session
 *                to see if the user has permission for the user interface.
 *                
 */
public class SecurityUIService extends UIService {
	/**
   * The revision of this class.
   */
  public static final 
  String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/SecurityUIService.java#2 $$Change: 791340 $";

  /**
   * A constant for the workspace login permission.
   */
  public static final String WORKSPACE_LOGIN_RIGHT = "workspaceLogin";

  /**
   * A constant for the service admin login permission.
   */
  public static final String ADMIN_LOGIN_RIGHT = "serviceAdminLogin";

  /**
   * A constant for the agent user type.
   */
  public static final String AGENT_USER_TYPE = "agent";

  /**
   * The component name of the profile used for user type checks.
   */
  protected ComponentName mProfileComponentName = null;

  
  
  /**
   * Gets the path to the profile component from the service instance.
   * @return  The path of the component being used for registered profiles.
   */
  public String getProfileComponentName() {
    // Returns the dotted-path form of the name that setProfileComponentName parsed.
    return mProfileComponentName.getName();
  }

  /**
   * Sets the path to the profile component from the service instance.
   * @param pProfileComponentName The path of the component being used for 
   *          registered profiles.
   */
  public void setProfileComponentName(String pProfileComponentName) {
    // Stored as a ComponentName so isUserType can resolve it against the current request without
    // handling a raw path string.
    mProfileComponentName = ComponentName.getComponentName(pProfileComponentName);
  }
  
  /**
   * This method is a JSP helper for checking to see if the user has access to
   * the workspace.
   * @return boolean This method will return true if the current user
   *         has the permission for workspace login access.
   */
  public boolean getHasWorkspaceRight() {
    // Bean-style getter so pages can read hasWorkspaceRight as a property; the check itself is
    // done by getHasRight.
    return getHasRight(WORKSPACE_LOGIN_RIGHT);
  }

  /**
   * This method is a JSP helper for checking to see if the user has access to
   * the admin interface.
   * @return boolean This method will return true if the current user
   *         has the permission for admin login access.
   */
  public boolean getHasAdminRight() {
    // Same pattern as getHasWorkspaceRight, for the service admin login right.
    return getHasRight(ADMIN_LOGIN_RIGHT);
  }

  /**
   * This method is a JSP helper for checking to see if this user is an agent.
   * @return boolean This method will return true if the current user is of the
   *         user type agent.
   */
  public boolean getIsAgentUserType() {
    // Exposed as the isAgentUserType property; true also for profile types derived from the agent
    // type.
    return isUserType(AGENT_USER_TYPE);
  }

  /**
   * Checks to see if the specified user type is the same as the user type
   * of the current user.  If there is a current user and a user type and they
   * are the same then this method will return true.
   * @param pUserType The user type to check against the users.
   * @return boolean This method will return true if the user types match.
   */
  protected boolean isUserType(String pUserType) {
    // The profile is resolved in the scope of the current request. No profile bound there means
    // the user is not of any type.
    Profile profile = 
    	(Profile) ServletUtil.getCurrentRequest().resolveName(mProfileComponentName);
    if (profile == null) {
      return false;
    }

    // A profile without a data source has no item descriptor to test, so it never matches a type.
    RepositoryItem dataSource = profile.getDataSource();
    if (dataSource == null) {
      return false;
    }
    try {
      if (!(dataSource.getItemDescriptor() instanceof GSAItemDescriptor)) {
        // if the profile was not loaded from a GSA repository
        // type checks will never be true.
        return false;
      }
      GSAItemDescriptor descriptor = (GSAItemDescriptor) dataSource.getItemDescriptor();
      // Matches the descriptor itself or any of its ancestors. For example, a type whose super
      // type is "agent" still counts as an agent.
      if (!isSubTypeOf(descriptor, pUserType)) {
        return false;
      }
    } 
    catch (RepositoryException e) {
      // If the profile has a data source it must be a repository item descriptor, so this shouldn't occur.
      return false;
    }
    // Reached only when the descriptor or one of its super types has the requested name.
    return true;
  }

  /**
   * Checks to see if the provided GSA item descriptor or any of its super types are of the
   * provided type name.
   * @param pItemDescriptor The GSA item descriptor to check on.
   * @param pItemDescName The name of the item descriptor to check against the
   *		  provided GSA item descriptor and its super types.
   * @return boolean returns true if one of the checked types matches
   *         the provided type name.
   */
  boolean isSubTypeOf(GSAItemDescriptor pItemDescriptor, String pItemDescName) {
    // The name comparison is exact and case-sensitive. A null pItemDescName never matches, so the
    // result is false.
    if (pItemDescriptor.getItemDescriptorName().equals(pItemDescName)) {
      return true;
    }
    // Recursion walks up the super-type chain and stops at the first match or at a root descriptor
    // with no super type.
    if (pItemDescriptor.getSuperTypeDescriptor() != null) {
      return isSubTypeOf(pItemDescriptor.getSuperTypeDescriptor(), pItemDescName);
    }
    return false;
  }
  
}
