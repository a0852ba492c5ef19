/*
 * Sets up a logged-in profile the way the host does. The profile is stored in the profile
 * repository and bound as the Profile of a request made current on the thread. A security user is
 * then built from its login. login calls add, items and user in that order: the role items must
 * already exist, and the login must be stored before the user directory looks it up.
 */
package testsupport;

import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.security.Persona;
import atg.security.ThreadSecurityManager;
import atg.security.User;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userdirectory.UserDirectory;
import atg.userdirectory.UserDirectoryUserAuthority;
import atg.userprofiling.Profile;

import java.util.HashSet;
import java.util.Set;

/** The host's log-in in tests: profiles in the profile repository, and the thread's security user. */
public final class Security {
  private Security() {
  }

  public static MutableRepository profiles() {
    return (MutableRepository) Web.nucleus().resolveName("/atg/userprofiling/ProfileAdapterRepository");
  }

  /** Adds an item of the profile repository with the property values given as name, value pairs. */
  public static RepositoryItem add(String pDescriptor, Object... pValues) throws Exception {
    MutableRepositoryItem item = profiles().createItem(pDescriptor);
    // Values come in name, value pairs. With an odd count the last name has no value and indexing
    // past the end throws ArrayIndexOutOfBoundsException; a name that is not a String throws
    // ClassCastException.
    for (int i = 0; i < pValues.length; i += 2) item.setPropertyValue((String) pValues[i], pValues[i + 1]);
    return profiles().addItem(item);
  }

  /** The set of the items of the profile repository of the descriptor and ids. */
  public static Set<RepositoryItem> items(String pDescriptor, String... pIds) throws Exception {
    Set<RepositoryItem> items = new HashSet<>();
    // Duplicate ids collapse into one entry because the result is a set.
    for (String id : pIds) items.add(profiles().getItem(id, pDescriptor));
    return items;
  }

  /** The security user of the login's persona, as the host's log-in makes it. */
  public static User user(String pLogin) throws Exception {
    UserDirectoryUserAuthority authority = (UserDirectoryUserAuthority) Web.nucleus().resolveName("/atg/dynamo/security/UserAuthority");
    UserDirectory directory = (UserDirectory) Web.nucleus().resolveName("/atg/userprofiling/ProfileUserDirectory");
    User user = new User();
    // The user holds exactly one persona, found through the principal that the profile user
    // directory returns for the login.
    user.setPersonae(authority, new Persona[] {authority.getPersonaForPrincipal(directory.findUserByLogin(pLogin))});
    return user;
  }

  /**
   * Logs in a new profile of the descriptor ("user" or "agent") holding the roles: a current
   * request whose session profile it is, and the thread's security user.
   */
  public static DynamoHttpServletRequest login(String pDescriptor, String pLogin, String... pRoleIds) throws Exception {
    // Roles are stored as the set of role items with the given ids; for example, login("agent",
    // "a1", "serviceAgentRole") gives the agent a roles set of one item.
    RepositoryItem profile = add(pDescriptor, "login", pLogin, "roles", items("role", pRoleIds));
    DynamoHttpServletRequest request = Web.dynamoRequest();
    ServletUtil.setCurrentRequest(request);
    ((Profile) request.resolveName("/atg/userprofiling/Profile")).setDataSource(profile);
    // The thread user is set last, after the profile it names by login has been stored.
    ThreadSecurityManager.setThreadUser(user(pLogin));
    return request;
  }
}
