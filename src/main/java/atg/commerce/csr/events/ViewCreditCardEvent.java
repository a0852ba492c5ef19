/*
 * An agent event recording that a card was viewed, carrying the card number string exactly as the
 * caller passed it.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

public class ViewCreditCardEvent extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ViewCreditCardEvent.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 6337746823269902893L;
  
	/**
	 * Null until setCreditCardNumber is called; the getter returns the stored string unchanged.
	 */
	String mCreditCardNumber;
	
	public void setCreditCardNumber(String pCreditCardNumber) {
		mCreditCardNumber = pCreditCardNumber;
	}
	
	public String getCreditCardNumber() {
		return mCreditCardNumber;
	}
}
