// Stand-in for the host platform's minimum password length rule.
package atg.security;

import java.util.Map;

/** A password has at least the minimum number of characters. */
public class PasswordMinLengthRule implements PasswordRule {
  private int mMinLength;

  public int getMinLength() { return mMinLength; }
  public void setMinLength(int pMinLength) { mMinLength = pMinLength; }

  public boolean checkRule(String pPassword, Map pContext) {
    return pPassword != null && pPassword.length() >= mMinLength;
  }

  public String getRuleDescription() {
    return "The password must have at least " + mMinLength + " characters.";
  }
}
