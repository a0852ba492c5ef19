/*
 * Wraps return and exchange failures in a CommerceException, passing a message, a cause or both
 * straight to the superclass.
 */
package atg.commerce.csr.returns;

import atg.commerce.CommerceException;

/** A return or exchange could not be read or processed. */
public class ReturnException extends CommerceException {
  public ReturnException(String pMessage) {
    super(pMessage);
  }

  public ReturnException(Throwable pSource) {
    super(pSource);
  }

  public ReturnException(String pMessage, Throwable pSource) {
    super(pMessage, pSource);
  }
}
