/*
 * An agent event, not an OrderEvent, that records an appeasement being granted: its id and a
 * monetary amount held as a double.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

/**
 * Keeps track of Granting an Appeasement.
 */
public class GrantAppeasement extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/GrantAppeasement.java#2 $$Change: 768845 $";
  
  private static final long serialVersionUID = -7245929382660913115L;
  
	/**
	 * A primitive double, so it reads 0.0 until set and carries the usual binary rounding of
	 * fractional amounts.
	 */
	double mAmount;
	
	public void setAmount(double pAmount) {
		mAmount = pAmount;
	}

	public double getAmount() {
		return mAmount;
	}
	
	String mAppeasementId;
	
	public void setAppeasementId(String pAppeasementId) {
		mAppeasementId = pAppeasementId;
	}
	
	public String getAppeasementId() {
		return mAppeasementId;
	}
}
