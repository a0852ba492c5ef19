/*
 * Base agent event for order activity, carrying an order id and a double amount; many events in
 * this package extend it to add item, group or return details. toString appends the order id to
 * the parent's text.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

/**
 * Counts Order related events.
 */
public class OrderEvent extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/OrderEvent.java#2 $$Change: 768845 $";

  private static final long serialVersionUID = -5747213631038504108L;

	/**
	 * Defaults to 0.0 when a subclass or caller never sets it.
	 */
	double mAmount;
	
	public void setAmount(double pAmount) {
		mAmount = pAmount;
	}
	
	public double getAmount() {
		return mAmount;
	}
	
	String mOrderId;
	
	public void setOrderId(String pOrderId) {
		mOrderId = pOrderId;
	}
	
	public String getOrderId() {
		return mOrderId;
	}
	
	 /**
   * Gets the event as a string.
   * 
   * @return a <code>String</code> describing the event
   */
  public String toString() {
    String superString = super.toString();

    StringBuffer buf = new StringBuffer();
    // A null parent string is skipped so the result does not start with "null"; a null order id
    // still prints as " Order Id: null".
    if (superString != null) {
      buf.append(superString);
    }

    buf.append(" Order Id: " + getOrderId());
    return buf.toString();
  }
}
