// Stand-in for the host platform's security exception: an access right is not known.
package atg.security;

/** Thrown when an access right is not known. */
public class InvalidAccessRightException extends Exception {
  public InvalidAccessRightException(String pMessage) {
    super(pMessage);
  }
}
