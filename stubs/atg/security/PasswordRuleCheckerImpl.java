// Stand-in for the host platform's password rule checker over a list of rules.
package atg.security;

import java.util.Map;

/** Checks a password against the rules set, in their order. */
public class PasswordRuleCheckerImpl implements PasswordRuleChecker {
  private PasswordRule[] mRules = new PasswordRule[0];
  private boolean mEnabled;

  public PasswordRule[] getRules() { return mRules; }
  public void setRules(PasswordRule[] pRules) { mRules = pRules; }

  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean pEnabled) { mEnabled = pEnabled; }

  public PasswordRule checkRules(String pPassword, Map pContext) {
    for (PasswordRule rule : mRules) {
      if (!rule.checkRule(pPassword, pContext)) return rule;
    }
    return null;
  }
}
