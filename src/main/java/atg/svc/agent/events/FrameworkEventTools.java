package atg.svc.agent.events;

/**
 * The FrameworkEventTools component supports the generation of various analytics
 * events relating to the interaction between customers and human agents.
 * FrameworkEventTools supports the following interfaces:
 * <ul>
 * <li>sendCreateTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo)</li>
 * <li>sendSaveTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo)</li>
 * <li>sendCloseTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo)</li>
 * <li>sendEscalateTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo)</li>
 * </ul>
 */
public interface FrameworkEventTools {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/agent/events/FrameworkEventTools.java#2 $$Change: 768842 $";

  /**
   * Event type names, one for each send method declared below.
   */
  public final static String CREATE_TICKET_EVENT_TYPE = "CreateTicketEvent";
  public final static String SAVE_TICKET_EVENT_TYPE = "SaveTicketEvent";
  public final static String ESCALATE_TICKET_EVENT_TYPE = "EscalateTicketEvent";
  public final static String CLOSE_TICKET_EVENT_TYPE = "CloseTicketEvent";

  /**
   * Sends an event of type CreateTicketEvent.
   */
  public void sendCreateTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo);
  /**
   * Sends an event of type SaveTicketEvent.
   */
  public void sendSaveTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo);
  /**
   * Sends an event of type EscalateTicketEvent.
   */
  public void sendEscalateTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo);
  /**
   * Sends an event of type CloseTicketEvent.
   */
  public void sendCloseTicketEvent(String pActionNameId, AdditionalInfo pAdditionalInfo);
  /**
   * Enables or disables analytics events.
   */
  public void setEventsEnabled(boolean pEventsEnabled);
  /**
   * Check if analytics events are enabled.
   */
  public boolean isEventsEnabled();
  /**
   * Builds the additional information attached to an event.
   */
  public AdditionalInfo populateAdditionalInfo();
  /**
   * Additional event information
   */
  static class AdditionalInfo {
    /**
     * Fields are public and mutable with no defaults, so any field populateAdditionalInfo does not
     * fill stays null. A class nested in an interface is implicitly public and static.
     */
    public String mHttpSessionId;
    public String mParentHttpSessionId;
    public String mIPAddress;
    public String mSiteId;
    public String mSiteName;
    public String mSearchEnvironmentName;
  }
}
