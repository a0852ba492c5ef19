package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

/**
 * Keeps track of Granting an Promotion.
 */
public class GrantPromotionEvent extends AgentEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/GrantPromotionEvent.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = -5747213631038504107L;

	/**
	 * Only this id is appended by toString below; it is null if never set.
	 */
	String mPromotionId;
	
	public void setPromotionId(String pPromotionId) {
		mPromotionId = pPromotionId;
	}
	
	public String getPromotionId() {
		return mPromotionId;
	}
	
  /**
   * Gets the event as a string.
   * 
   * @return a <code>String</code> describing the event
   */
  public String toString() {
    String superString = super.toString();

    StringBuffer buf = new StringBuffer();
    // A null base text is skipped rather than printed.
    if (superString != null) {
      buf.append(superString);
    }

    // A null promotion id prints as the text null.
    buf.append(" Promotion Id: " + getPromotionId());
    return buf.toString();
  }
}
