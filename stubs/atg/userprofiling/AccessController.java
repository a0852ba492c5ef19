// Stand-in for the host platform's access controller type: a rule that grants or refuses a
// profile access to what it guards.
package atg.userprofiling;

import atg.servlet.DynamoHttpServletRequest;

/** Decides whether a profile may have access. */
public interface AccessController {
  /** True when the profile may have access in this request. */
  boolean allowAccess(Profile pProfile, DynamoHttpServletRequest pRequest);
}
