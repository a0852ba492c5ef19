// Stand-in for the host platform's previous-passwords manager: the last passwords of each user,
// kept in memory.
package atg.security;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/** Remembers the last passwordsToRemember passwords of each user. */
public class PreviousNPasswordManagerAdminImpl implements PreviousNPasswordManager {
  private final Map<String, LinkedList<String>> mPasswords = new HashMap<>();
  private boolean mEnabled = true;
  private int mPasswordsToRemember = 3;

  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean pEnabled) { mEnabled = pEnabled; }

  public int getPasswordsToRemember() { return mPasswordsToRemember; }
  public void setPasswordsToRemember(int pPasswordsToRemember) { mPasswordsToRemember = pPasswordsToRemember; }

  public synchronized boolean isPreviousPassword(String pUserId, String pPassword) {
    LinkedList<String> passwords = mPasswords.get(pUserId);
    return passwords != null && passwords.contains(pPassword);
  }

  public synchronized void addPassword(String pUserId, String pPassword) {
    LinkedList<String> passwords = mPasswords.computeIfAbsent(pUserId, k -> new LinkedList<>());
    passwords.addFirst(pPassword);
    while (passwords.size() > mPasswordsToRemember) passwords.removeLast();
  }
}
