// Stand-in for the host platform's profile services: the trusted log-in, which makes the user of
// a login name the session's profile without a password (the caller has vouched for the user).
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

/** Log-in services on the current request's session profile. */
public class ProfileServices extends GenericService {
  private ProfileTools mProfileTools;
  private String mProfilePath = ServletUtil.PROFILE_PATH;

  public ProfileTools getProfileTools() { return mProfileTools; }
  public void setProfileTools(ProfileTools pProfileTools) { mProfileTools = pProfileTools; }

  /** The path of the session's profile component. */
  public String getProfilePath() { return mProfilePath; }
  public void setProfilePath(String pProfilePath) { mProfilePath = pProfilePath; }

  /**
   * Logs the user of the login name in to the current request's session: the user's profile
   * becomes the session profile's data source. The profile id, or null when there is no current
   * request or no such user.
   */
  public String loginTrustedUser(String pLogin) {
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    if (request == null) return null;
    Profile profile = (Profile) request.resolveName(mProfilePath);
    return mProfileTools.locateUserFromLogin(pLogin, profile) ? profile.getRepositoryId() : null;
  }
}
