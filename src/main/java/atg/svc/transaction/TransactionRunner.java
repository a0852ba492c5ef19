package atg.svc.transaction;

import atg.svc.transaction.exception.TransactionException;

/**
 * this class is designed to abstract the code to run in while protected by a transaction
 *
 */
public interface TransactionRunner {
  /**
   * Implementations run once per TransactionService.runTransaction call; a thrown exception,
   * checked or not, rolls the transaction back.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/transaction/TransactionRunner.java#2 $$Change: 768842 $";

  /**
   * run the code under the transaction
   * @throws TransactionException if there was an exception while running
   */
  public void runTransaction()
    throws TransactionException;
}
