// Stand-in for the host platform's check that a new password is none of a user's last ones.
package atg.security;

/** Remembers the last passwords of each user. */
public interface PreviousNPasswordManager {
  /** True when passwords are checked and remembered at all. */
  boolean isEnabled();

  /** True when the password is one of the user's remembered passwords. */
  boolean isPreviousPassword(String pUserId, String pPassword);

  /** Remembers the user's new password. */
  void addPassword(String pUserId, String pPassword);
}
