// Stand-in for the host platform's component start-up exception.
package atg.nucleus;

/** Thrown when a component cannot start. */
public class ServiceException extends Exception {
  public ServiceException(String pMessage) { super(pMessage); }
  public ServiceException(Throwable pCause) { super(pCause); }
  public ServiceException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
