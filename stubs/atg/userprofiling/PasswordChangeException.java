// Stand-in for the host platform's refusal of a password change.
package atg.userprofiling;

/** A password change was refused; the message says why. */
public class PasswordChangeException extends Exception {
  public PasswordChangeException(String pMessage) {
    super(pMessage);
  }
}
