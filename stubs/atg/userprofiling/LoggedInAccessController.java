// Stand-in for one of the host platform's access controllers: it grants access to a profile of a
// logged-in user (one whose profile item is stored) and refuses an anonymous one.
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;

/** Grants access to logged-in users. */
public class LoggedInAccessController extends GenericService implements AccessController {
  public boolean allowAccess(Profile pProfile, DynamoHttpServletRequest pRequest) {
    return pProfile != null && !pProfile.isTransient();
  }
}
