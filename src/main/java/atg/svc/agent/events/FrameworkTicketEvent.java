package atg.svc.agent.events;

import atg.agent.events.AgentEvent;

/**
 * Ticket activity event. It copies the session id, parent session id and IP address from the
 * additional info; the site id and name there are not copied.
 */
public class FrameworkTicketEvent extends AgentEvent {
  //---------------------------------------------------------------------
  // constants
  
  /**
   * Class version string.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/events/FrameworkTicketEvent.java#2 $$Change: 768842 $";


  /**
   * Constructor.
   */
  public FrameworkTicketEvent() {
  }

  /**
   * Constructor.
   */
  public FrameworkTicketEvent(String pActivityType) {
    super(pActivityType);
  }

  /**
   * Initialize the general properties for the activity.
   *
   * @param pActivityType The type of activity
   * @param pAdditionalInfo Additional information
   */
  public void initializeBaseProperties(String pActivityType,
                                       FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    super.initializeBaseProperties(pActivityType);

    // Base properties are always initialized first. Null additional info leaves the session ids
    // and IP address unset.
    if (pAdditionalInfo != null) {
      setSessionId(pAdditionalInfo.mHttpSessionId);
      setParentSessionId(pAdditionalInfo.mParentHttpSessionId);
      setIPAddress(pAdditionalInfo.mIPAddress);
    }
  }
}
