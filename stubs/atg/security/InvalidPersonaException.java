// Stand-in for the host platform's security exception: a persona is not valid.
package atg.security;

/** Thrown when a persona is not valid. */
public class InvalidPersonaException extends Exception {
  public InvalidPersonaException(String pMessage) {
    super(pMessage);
  }
}
