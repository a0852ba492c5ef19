/*
 * Base agent event for gift list changes, holding the gift list id, an event name and the list of
 * property updates required by PropertyUpdateEvent; GiftItemEvent builds on it. toString extends
 * the parent's text with the gift list id.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

import java.util.List;

/**
 * Basic Gift list related event.
 */

public class GiftlistEvent extends AgentEvent implements PropertyUpdateEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/GiftlistEvent.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 6252979877666838427L;

	String mGiftlistId;

	public void setGiftlistId(String pGiftlistId) {
		mGiftlistId = pGiftlistId;
	}

	public String getGiftlistId() {
		return mGiftlistId;
	}
	
	String mEventName;
	public void setEventName(String pEventName){
		mEventName = pEventName;
	}
	
	public String getEventName(){
		return mEventName;
	}

	/**
	 * Kept as the reference passed in, so the getter hands back that same list object; it may be
	 * null if never set.
	 */
	List mPropertyUpdates;

	public void setPropertyUpdates(List pPropertyUpdates) {
		mPropertyUpdates = pPropertyUpdates;
	}

	public List getPropertyUpdates() {
		return mPropertyUpdates;
	}
  
  /**
   * Gets the event as a string.
   * 
   * @return a <code>String</code> describing the event
   */
  public String toString() {
    String superString = super.toString();

    StringBuffer buf = new StringBuffer();
    // Skipping a null parent string keeps the output from beginning with the text "null"; the id
    // is appended even when null, giving " Gift list Id: null".
    if (superString != null) {
      buf.append(superString);
    }

    buf.append(" Gift list Id: " + getGiftlistId());
    return buf.toString();
  }
}
