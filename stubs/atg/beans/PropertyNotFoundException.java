// Stand-in for the host platform's exception for a bean property that does not exist.
package atg.beans;

/** Thrown when a bean has no property of the name asked for. */
public class PropertyNotFoundException extends Exception {
  public PropertyNotFoundException(String pMessage) {
    super(pMessage);
  }
}
