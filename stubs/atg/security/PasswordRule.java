// Stand-in for the host platform's password rule: one condition a new password must meet.
package atg.security;

import java.util.Map;

/** A condition on passwords. */
public interface PasswordRule {
  /** True when the password meets the rule. */
  boolean checkRule(String pPassword, Map pContext);

  /** The rule in words, shown when a password breaks it. */
  String getRuleDescription();
}
