package atg.commerce.csr.order.processor;

import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.processor.ProcContinueOrDispatchOnCondition;

import java.util.HashMap;

/**
 * 
 * ProcContinueOrDispatchOnAuthorizePayment checks for the condition whether to 
 * invoke authorize payment groups of Order or bypass the authorization since it is already 
 * authorized.
 *
 */
public class ProcContinueOrDispatchOnAuthorizePayment extends
		ProcContinueOrDispatchOnCondition
{
    /** Class version string. */
    public final static String CLASS_VERSION =
        "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/processor/ProcContinueOrDispatchOnAuthorizePayment.java#3 $$Change: 788278 $";

	/**
	 * Dispatches when the bypassPaymentAuthorizations parameter is set to true.
	 */
	@Override
	protected boolean isDispatch(Object pParam, PipelineResult pResult) {
		// pParam must be a HashMap; any other type throws ClassCastException.
		HashMap map = (HashMap) pParam;
		// A missing key or a null value counts as false, so authorization still runs. Only a
		// Boolean true bypasses it.
		Boolean alreadyAuthorizedPayment = (Boolean)map.get("bypassPaymentAuthorizations");
	
		//check condition
		if (alreadyAuthorizedPayment != null && alreadyAuthorizedPayment.equals(true)) {
			
			if (isLoggingDebug())
		      	logDebug("Already order payment groups are authorized.");
			
			//if order payment group are already authorized then do nothing.
			return true;
		} 
		
		if (isLoggingDebug())
	      	logDebug("Need to authorize order's payment groups.");
		
		return false;
	}
}
