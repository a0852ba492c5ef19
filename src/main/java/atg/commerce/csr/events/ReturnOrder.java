/*
 * Order event for returns, adding the return request id and the id of any replacement order to
 * OrderEvent's order id and amount; ReceiveReturnItem narrows it to a single item.
 */
package atg.commerce.csr.events;

/**
 * Counts Return related events.
 */
public class ReturnOrder extends OrderEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ReturnOrder.java#2 $$Change: 768845 $";

  private static final long serialVersionUID = -4712840233792620225L;

	/**
	 * Stays null when no replacement order id was set.
	 */
	String mReplacementOrderId;
	
	public void setReplacementOrderId(String pReplacementOrderId) {
		mReplacementOrderId = pReplacementOrderId;
	}
	
	public String getReplacementOrderId() {
		return mReplacementOrderId;
	}
	
	String mReturnRequestId;
	
	public void setReturnRequestId(String pReturnRequestId) {
		mReturnRequestId = pReturnRequestId;
	}
	
	public String getReturnRequestId() {
		return mReturnRequestId;
	}
}
