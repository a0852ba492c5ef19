package atg.svc.transaction.exception;

import atg.core.exception.ContainerException;

/**
 * this exception means something went wrong while trying to run code under a transaction
 * this will usually wrap an other exception
 * 
 */
public class TransactionException 
  extends ContainerException {
  
  private static final long serialVersionUID = -5893838327991855474L;
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/transaction/exception/TransactionException.java#2 $$Change: 768842 $";

  /**
   * Used by TransactionService to wrap a failure from beginning or ending a demarcation.
   */
  public TransactionException(Throwable pThrowable) {
    super(pThrowable);
  }
  
  /**
   * Lets a caller add its own message alongside the wrapped cause.
   */
  public TransactionException(String pString, Throwable pThrowable) {
    super(pString, pThrowable);
  }
}
