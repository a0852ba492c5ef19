// Stand-in for the host platform's transaction helpers: an action run inside a transaction
// demarcation, which rolls the transaction back when the action fails.
package atg.dtm;

import javax.transaction.TransactionManager;

/** Runs work in transactions. */
public class TransactionUtil {
  /**
   * Work done inside a REQUIRED transaction demarcation. A failure to begin or end the demarcation
   * is handed to the handle methods, which throw the caller's exception.
   */
  public abstract static class TransactionAction<E extends Exception> {
    protected abstract void handleBeginTransactionDemarcationException(TransactionDemarcationException pException) throws E;

    protected abstract void handleEndTransactionDemarcationException(TransactionDemarcationException pException) throws E;

    /** The work, run inside the transaction. */
    protected abstract Object doInTransaction() throws E;

    /** Runs the work in a transaction of the manager: commits it, or rolls it back when the work throws. */
    public Object doWithTransaction(TransactionManager pTransactionManager) throws E {
      TransactionDemarcation demarcation = new TransactionDemarcation();
      try {
        demarcation.begin(pTransactionManager, TransactionDemarcation.REQUIRED);
      } catch (TransactionDemarcationException exc) {
        handleBeginTransactionDemarcationException(exc);
        return null;
      }
      boolean rollback = true;
      try {
        Object result = doInTransaction();
        rollback = false;
        return result;
      } finally {
        try {
          demarcation.end(rollback);
        } catch (TransactionDemarcationException exc) {
          handleEndTransactionDemarcationException(exc);
        }
      }
    }
  }
}
