/*
 * Approval event tied to one order: adds an order id to the approval id and update type string
 * inherited from ApprovalEvent, which extends AgentEvent rather than OrderEvent.
 */
package atg.commerce.csr.events;

/**
 * Represents an update to an order approval update.
 */
public class OrderApprovalEvent extends ApprovalEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/OrderApprovalEvent.java#2 $$Change: 768845 $";

	private static final long serialVersionUID = 1370455865995560319L;
	
	protected String mOrderId;
	
	public void setOrderId(String pOrderId) {
		mOrderId = pOrderId;
	}
	
	public String getOrderId() {
		return mOrderId;
	}
}
