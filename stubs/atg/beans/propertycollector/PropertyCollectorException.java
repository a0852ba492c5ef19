// Stand-in for the host platform's property collector failure: a step of a property path could
// not be read.
package atg.beans.propertycollector;

/** A property path could not be followed. */
public class PropertyCollectorException extends Exception {
  public PropertyCollectorException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
