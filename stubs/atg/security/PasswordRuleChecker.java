// Stand-in for the host platform's password rule checker: the rules the profile tools apply to a
// new password.
package atg.security;

import java.util.Map;

/** Checks a password against rules. */
public interface PasswordRuleChecker {
  /** True when the rules are checked at all. */
  boolean isEnabled();

  /** The first rule the password breaks, or null when it meets them all. */
  PasswordRule checkRules(String pPassword, Map pContext);
}
