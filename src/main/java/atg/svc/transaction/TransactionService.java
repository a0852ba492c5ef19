package atg.svc.transaction;

import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.svc.transaction.exception.TransactionException;

import javax.transaction.TransactionManager;

/**
 * this is a simple generic service to run a block of code
 * under a transaction
 *
 */
public class TransactionService 
  extends GenericService {
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/transaction/TransactionService.java#2 $$Change: 768842 $";

  /**
   * the Transaction Manager
   */
  private TransactionManager mTransactionManager;

  /**
   * access the TransactionManager
   * @return the TransactionManager
   */
  public TransactionManager getTransactionManager () { 
    return mTransactionManager;
  }

  /**
   * set the TransactionManager
   * @param pTransactionManager this is the TransactionManager
   */
  public void setTransactionManager (TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }
  
  /**
   * run code under a transaction 
   * @param pRunner this is the code to run under the transaction
   * @throws TransactionException if there is a problem starting or finishing the transaction
   */
  public void runTransaction(TransactionRunner pRunner) 
    throws TransactionException {

    TransactionDemarcation td = new TransactionDemarcation();
    // Starts true so that any exit before the runner returns normally ends with a rollback: begin
    // failing, or the runner throwing.
    boolean rollback = true;
    try {
      try {
        // Only demarcation failures are wrapped here; a TransactionException or unchecked
        // exception from the runner passes through unchanged.
        td.begin (getTransactionManager());
        pRunner.runTransaction();
        // Reached only when the runner returned normally, so only then is end called without
        // rollback.
        rollback=false;
      }
      catch(TransactionDemarcationException e) {
        throw new TransactionException (e);
      }
    }
    finally {
      try {
        // Runs on every path; an exception thrown here replaces any exception already propagating
        // from the runner.
        td.end (rollback);
      }
      catch(TransactionDemarcationException e) {
        throw new TransactionException (e);
      }
    }
  
  }
  
}
