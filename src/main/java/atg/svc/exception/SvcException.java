/*
 * Checked exception at the root of the service framework. Its constructors take a message, a cause
 * or both, and pass them unchanged to ContainerException.
 */
package atg.svc.exception;

import atg.core.exception.ContainerException;

/**
 * The root of the service framework's checked exceptions.
 */
public class SvcException extends ContainerException {
  /**
   * @param pMessage what went wrong
   */
  public SvcException(String pMessage) {
    super(pMessage);
  }

  /**
   * @param pSource the exception that caused this one
   */
  public SvcException(Throwable pSource) {
    super(pSource);
  }

  /**
   * @param pMessage what went wrong
   * @param pSource the exception that caused this one
   */
  public SvcException(String pMessage, Throwable pSource) {
    super(pMessage, pSource);
  }
}
