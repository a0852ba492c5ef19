package atg.commerce.csr.order.processor;

import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.order.Order;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.processor.ProcContinueOrDispatchOnCondition;

import java.util.HashMap;

/**
 * 
 * ProcContinueOrDispatchOnExpiredPromotions checks for the condition whether to 
 * bypass the expired promotions check of Order.
 *
 */
public class ProcContinueOrDispatchOnExpiredPromotions extends ProcContinueOrDispatchOnCondition
{
    /** Class version string. */
    public final static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/processor/ProcContinueOrDispatchOnExpiredPromotions.java#3 $$Change: 788278 $";
    
	/**
	 * Dispatches when the expired promotions check is bypassed or the order
	 * is the replacement order of the return request.
	 */
	@Override
	protected boolean isDispatch(Object pParam, PipelineResult pResult) {
		
		// pParam must be a HashMap, or the cast throws.
		HashMap map = (HashMap) pParam;
		
		// dispatch whenever the bypassExpiredPromotionsCheck key is present, whatever its value
		if (map.containsKey("bypassExpiredPromotionsCheck")) {
			return true;
		}

		//get return request
		ReturnRequest rr = (ReturnRequest) map.get("ReturnRequest");
		// This is the same replacement-order test as ProcContinueOrDispatchOnExchangeOrder. Order
		// must be present whenever the return request has a replacement order, or getId throws.
		Order order = (Order)map.get("Order");
	
		//check condition
		if (rr != null && 
			rr.getReplacementOrder() != null && 
			rr.getReplacementOrder().getId().equals(order.getId())) {
			
			//the order is the replacement order
			return true;
		}
		
		return false;
	}
}
