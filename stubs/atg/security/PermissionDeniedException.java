// Stand-in for the host platform's security exception: the user may not do this.
package atg.security;

/** Thrown when the user may not do this. */
public class PermissionDeniedException extends Exception {
  public PermissionDeniedException(String pMessage) {
    super(pMessage);
  }
}
