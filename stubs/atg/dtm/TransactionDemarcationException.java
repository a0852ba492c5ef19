// Stand-in for the host platform's transaction demarcation exception.
package atg.dtm;

/** A transaction could not be begun or ended. */
public class TransactionDemarcationException extends Exception {
  public TransactionDemarcationException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
