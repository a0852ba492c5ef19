/*
 * An agent event recording that a promotion was ignored for an order, holding both the promotion
 * id and the order id.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

/**
 * Keeps track of Ignoring a Promotion.
 */
public class IgnorePromotionEvent extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/IgnorePromotionEvent.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = -5747213631038504109L;

	String mPromotionId;
	
	public void setPromotionId(String pPromotionId) {
		mPromotionId = pPromotionId;
	}
	
	public String getPromotionId() {
		return mPromotionId;
	}
	
	/**
	 * Declared here directly because this class extends AgentEvent rather than OrderEvent, so it
	 * does not inherit an order id.
	 */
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
    if (superString != null) {
      buf.append(superString);
    }

    // Only the order id is appended to the parent's text; the promotion id does not appear in the
    // string form.
    buf.append(" Order Id: " + getOrderId());
    return buf.toString();
  }
}
