package atg.commerce.csr.approvals;

import atg.core.exception.ContainerException;

/**
 * Base class for exceptions in the atg.commerce.csr.approvals package.
 * 
 */	
public class ApprovalsException extends ContainerException {
    
    public static String CLASS_VERSION = 
        "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/ApprovalsException.java#2 $$Change: 768845 $";
    
    public ApprovalsException () {
        super();
    }

    public ApprovalsException (String pStr) {
        super(pStr);
    }

    //------------------------------------------------------------
    /**
     * Constructs a new exception with the specified original exception.
     */

    public ApprovalsException(Throwable pSourceException) {
        // The original exception is kept as the cause, so callers and logs can still reach it.
        super(pSourceException);
    }

    //------------------------------------------------------------
    /**
     * Constructs a new exception with the specified detail message
     * and original exception.
     */

    public ApprovalsException(String pStr, Throwable pSourceException) {
        // This keeps both a readable message and the original cause for the same failure.
        super(
            pStr, pSourceException
        );
    }

    
}
