// Stand-in for the host platform's transaction demarcation over a JTA transaction manager:
// begin joins the thread's transaction or starts one, end commits or rolls back what begin
// started, and marks a joined transaction for rollback.
package atg.dtm;

import javax.transaction.Status;
import javax.transaction.TransactionManager;

/** Marks the start and end of a unit of work. */
public class TransactionDemarcation {
  /** Join the running transaction, or start one. */
  public static final int REQUIRED = 3;

  private TransactionManager mTransactionManager;
  private boolean mStarted;

  public void begin(TransactionManager pTransactionManager) throws TransactionDemarcationException {
    begin(pTransactionManager, REQUIRED);
  }

  /** Begins in the mode given; only REQUIRED is used. */
  public void begin(TransactionManager pTransactionManager, int pMode) throws TransactionDemarcationException {
    mTransactionManager = pTransactionManager;
    try {
      // pMode plays no part here, so every begin acts as REQUIRED, joining the thread's
      // transaction or starting one; the platform's demarcation also honours its other modes, such
      // as REQUIRES_NEW.
      mStarted = pTransactionManager.getStatus() == Status.STATUS_NO_TRANSACTION;
      if (mStarted) pTransactionManager.begin();
    } catch (Exception exc) {
      throw new TransactionDemarcationException("Cannot begin a transaction", exc);
    }
  }

  public int end() throws TransactionDemarcationException {
    return end(false);
  }

  /** Commits, or with pRollback rolls back, a transaction begun here; returns its status. */
  public int end(boolean pRollback) throws TransactionDemarcationException {
    if (mTransactionManager == null) return Status.STATUS_NO_TRANSACTION;
    try {
      if (mStarted) {
        if (pRollback || mTransactionManager.getStatus() == Status.STATUS_MARKED_ROLLBACK) {
          mTransactionManager.rollback();
          return Status.STATUS_ROLLEDBACK;
        }
        mTransactionManager.commit();
        return Status.STATUS_COMMITTED;
      }
      if (pRollback) mTransactionManager.setRollbackOnly();
      return mTransactionManager.getStatus();
    } catch (Exception exc) {
      throw new TransactionDemarcationException("Cannot end the transaction", exc);
    } finally {
      mTransactionManager = null;
      mStarted = false;
    }
  }
}
