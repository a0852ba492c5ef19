// Stand-in for the host platform's security exception: an access control entry is not valid.
package atg.security;

/** Thrown when an access control entry is not valid. */
public class InvalidAccessControlEntryException extends Exception {
  public InvalidAccessControlEntryException(String pMessage) {
    super(pMessage);
  }
}
