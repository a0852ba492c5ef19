package atg.commerce.csr.order.processor;

import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.order.Order;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.processor.ProcContinueOrDispatchOnCondition;

import java.util.HashMap;

/**
 * 
 * ProcContinueOrDispatchOnExchangeOrder checks whether the order being 
 * processed is the replacement order of the return request.
 *
 */
public class ProcContinueOrDispatchOnExchangeOrder extends ProcContinueOrDispatchOnCondition
{
    /** Class version string. */
    public final static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/processor/ProcContinueOrDispatchOnExchangeOrder.java#3 $$Change: 788278 $";
    
	/**
	 * Dispatches when the order is the replacement order of the return request.
	 */
	@Override
	protected boolean isDispatch(Object pParam, PipelineResult pResult) {
		
		// pParam must be a HashMap, or the cast throws.
		HashMap map = (HashMap) pParam;

		//get return request
		ReturnRequest rr = (ReturnRequest) map.get("ReturnRequest");
		// Order is only read once a replacement order exists, and must then be present, or getId
		// throws. The match is by order id, not by object identity.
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
