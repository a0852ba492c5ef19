package atg.commerce.csr.order.processor;

import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.order.Order;
import atg.commerce.order.processor.ProcMoveUsedPromotions;
import atg.repository.RepositoryItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * This processor overrides the getPromotionsToConsume method of ProcMoveUsedPromotions 
 * to not deduct the promotion used in original order from replacement order.
 * 
 * 1. Calls super.getPromotionsToConsume() to consume promotions from replacement order.
 * 2. Gets return request using the parameters map.
 * 3. Get promotions from return request and replacement order.
 * 4. Remove the same promotion as in return request from replacement order consumption list
 * 
 * @see atg.commerce.csr.returns.ReturnRequest
 */
public class CSRMoveUsedPromotions extends ProcMoveUsedPromotions {

	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/processor/CSRMoveUsedPromotions.java#3 $$Change: 788278 $";

	/**
	 * get promotions to consume. 
	 * Override the getPromotionsToConsume method by removing the promotions
	 * that were already consumed in original order(return request)
	 * @param pParameters - the parameters map that contains the necessary 
	 * values needed to define the values of this processor's parameters 
	 * @param pOrder - Order object
	 * @param pOrderPromotions - order promotions to be consumed
	 * @param pTaxPromotions - tax promotions to be consumed
	 * @param pItemPromotions - item promotions to be consumed
	 * @param pShippingPromotions - shipping promotions to be consumed
	 */
	@Override
	protected void getPromotionsToConsume(Map pParameters, Order pOrder, Collection pOrderPromotions, Collection pTaxPromotions, Collection pItemPromotions, Collection pShippingPromotions) {

		// The superclass fills all four collections first. The removals below only trim what it
		// added, so this call must stay ahead of them.
		super.getPromotionsToConsume(pParameters, pOrder, pOrderPromotions, pTaxPromotions, pItemPromotions, pShippingPromotions);

		// get the return request
		ReturnRequest returnRequest = null;
		// A null map, or one without a ReturnRequest entry, leaves the superclass's consumption
		// lists unchanged. Any value under that key must be a ReturnRequest, or the cast throws.
		if (pParameters != null && pParameters.containsKey("ReturnRequest")) {
			returnRequest = (ReturnRequest) pParameters.get("ReturnRequest");
		}
		
		// if return request is present
		if (returnRequest != null) {
			// check return request item promotion
			Collection originalPromotions = returnRequest.getItemPromotions();
			// Only item and order promotions are filtered here; tax and shipping promotions stay
			// as the superclass chose them.
			if (originalPromotions != null) {
				// remove from consumption list
				removeMatchingPromotions(originalPromotions, pItemPromotions);
			}
			
			// check return request order promotion
			originalPromotions = returnRequest.getOrderPromotions();
			if (originalPromotions != null) {
				// remove from consumption list
				removeMatchingPromotions(originalPromotions, pOrderPromotions);
			}			
		}
	}
	
	/**
	 *  remove any promotions that are in the consumePromotions list and are in the originalPromotions list
	 *  @param pOriginalPromotions - The promotions from the original order.
	 *  @param pConsumePromotions - The promotion list from the replacement order. 
	 */
	protected void removeMatchingPromotions(Collection pOriginalPromotions,
			Collection pConsumePromotions) {

		// Each original promotion removes at most one equal entry, so a promotion listed twice in
		// the consumption collection keeps one copy. Matching uses equals on the repository items.
		Iterator promotionerator = pOriginalPromotions.iterator();
		while (promotionerator.hasNext()) {
			RepositoryItem originalPromotion = (RepositoryItem) promotionerator.next();
			if (pConsumePromotions.contains(originalPromotion)) {
				pConsumePromotions.remove(originalPromotion);
			}
		}

	}
	

}
