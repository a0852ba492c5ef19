// Stand-in for the host platform's security exception: a secured resource is not known.
package atg.security;

/** Thrown when a secured resource is not known. */
public class InvalidResourceException extends Exception {
  public InvalidResourceException(String pMessage) {
    super(pMessage);
  }
}
