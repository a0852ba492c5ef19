// Stand-in for the host platform's exception for a bean property that does not exist.
package atg.beans;

/** A named property is not a property of the bean. */
public class PropertyNotFoundException extends Exception {
  public PropertyNotFoundException(String pMessage) {
    super(pMessage);
  }
}
