/*
 * An agent event recording a manual price change on one component of an order: the component's id
 * and type string, the old and new prices, and the order id.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

public class PriceOverride extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/PriceOverride.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 4633235484768860561L;
  
	String mComponentId;
	
	public void setComponentId(String pComponentId) {
		mComponentId = pComponentId;
	}
	
	public String getComponentId() {
		return mComponentId;
	}
	
	String mComponentType;
	
	public void setComponentType(String pComponentType) {
		mComponentType = pComponentType;
	}
	
	public String getComponentType() {
		return mComponentType;
	}
	
	/**
	 * Prices are doubles defaulting to 0.0; the size of the change is left to readers, so an old
	 * price of 19.99 and a new one of 15.00 give 4.99 off, subject to double rounding.
	 */
	double mNewPrice;
	
	public void setNewPrice(double pNewPrice) {
		mNewPrice = pNewPrice;
	}
	
	public double getNewPrice() {
		return mNewPrice;
	}
	
	double mOldPrice;
	
	public void setOldPrice(double pOldPrice) {
		mOldPrice = pOldPrice;
	}
	
	public double getOldPrice() {
		return mOldPrice;
	}
	
	/**
	 * Declared here because this class extends AgentEvent, not OrderEvent, and so inherits no
	 * order id.
	 */
	String mOrderId;
	
	public void setOrderId(String pOrderId) {
		mOrderId = pOrderId;
	}
	
	public String getOrderId() {
		return mOrderId;
	}
	
	
}
