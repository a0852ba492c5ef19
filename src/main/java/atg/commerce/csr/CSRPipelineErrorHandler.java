package atg.commerce.csr;

import atg.commerce.util.PipelineErrorHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * This is an implementation of PipelineErrorHandler which collects errors
 * which happen during pipeline processing
 *
 */
public class CSRPipelineErrorHandler implements PipelineErrorHandler {
    public static String CLASS_VERSION =
        "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/CSRPipelineErrorHandler.java#2 $$Change: 768845 $";

    //---------------------------------------------
    // property: Errors
    Map mErrors = new HashMap();

    /**
     * Get the Map of exceptions passed in during pipeline processing
     */    
    public Map getErrors() {
        // The live map is returned, not a copy, so callers see later errors and can change its
        // contents.
        return mErrors;
    }
    
    /**
     * returns true if any pipeline errors have occurred
     */
    public boolean hasErrors() {
        if (mErrors.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //---------------------------------------------
    /**
     * Handle pipeline error.  In this implementation,
     * the pError object is put into a Map with the key
     * specified by pErrorKey
     */
    public void handlePipelineError(Object pError,String pErrorKey) {
        // A second error under the same key replaces the first, so only the latest error per key
        // is kept. HashMap also accepts a null key.
        mErrors.put(pErrorKey, pError);
    }


}
