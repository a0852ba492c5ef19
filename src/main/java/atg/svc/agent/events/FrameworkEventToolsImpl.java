package atg.svc.agent.events;

import atg.agent.events.AgentMessagingTools;
import atg.multisite.Site;
import atg.multisite.SiteContextManager;
import atg.nucleus.GenericService;
import atg.servlet.ServletUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Publishes close, create, escalate and save ticket events through the agent message source. Each
 * JMS type is a configurable property that defaults to the event class name.
 */
public class FrameworkEventToolsImpl
  extends GenericService
  implements FrameworkEventTools {
  // ---------------------------------------------------------------------
  // constants

  /** Class version string. */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/events/FrameworkEventToolsImpl.java#2 $$Change: 768842 $";

  // -------------------------------------------------------------------------
  // property: eventsEnabled
  boolean mEventsEnabled = true;

  /** Set to true to enable events. */
  public boolean isEventsEnabled() {
    return mEventsEnabled;
  }

  public void setEventsEnabled(boolean pEnabled) {
    mEventsEnabled = pEnabled;
  }

  // -------------------------------------------------------------------------
  // property: AgentMessagingTools
  /** Used for publishing events. */
  AgentMessagingTools mAgentMessagingTools;

  /** Used for publishing events. */
  public void setAgentMessagingTools(AgentMessagingTools pAgentMessagingTools) {
    mAgentMessagingTools = pAgentMessagingTools;
  }

  /** Used for publishing events. */
  public AgentMessagingTools getAgentMessagingTools() {
    return mAgentMessagingTools;
  }

  // -------------------------------------------------------------------------
  // property: CloseTicketEventJMSType
  public void setCloseTicketEventJMSType(String pCloseTicketEventJMSType) {
    mCloseTicketEventJMSType = pCloseTicketEventJMSType;
  }

  public String getCloseTicketEventJMSType() {
    return mCloseTicketEventJMSType;
  }

  /** Set the JMS message type for a CLOSE TICKET activity. */
  String mCloseTicketEventJMSType = "atg.svc.agent.events.CloseTicketEvent";

  // -------------------------------------------------------------------------
  // property: CreateTicketEventJMSType
  public void setCreateTicketEventJMSType(String pCreateTicketEventJMSType) {
    mCreateTicketEventJMSType = pCreateTicketEventJMSType;
  }

  public String getCreateTicketEventJMSType() {
    return mCreateTicketEventJMSType;
  }

  /** Set the JMS message type for a CREATE TICKET activity. */
  String mCreateTicketEventJMSType = "atg.svc.agent.events.CreateTicketEvent";

  // -------------------------------------------------------------------------
  // property: EscalateTicketEventJMSType
  public void setEscalateTicketEventJMSType(String pEscalateTicketEventJMSType) {
    mEscalateTicketEventJMSType = pEscalateTicketEventJMSType;
  }

  public String getEscalateTicketEventJMSType() {
    return mEscalateTicketEventJMSType;
  }

  /** Set the JMS message type for an ESCALATE TICKET activity. */
  String mEscalateTicketEventJMSType = "atg.svc.agent.events.EscalateTicketEvent";

  // -------------------------------------------------------------------------
  // property: SaveTicketEventJMSType
  public void setSaveTicketEventJMSType(String pSaveTicketEventJMSType) {
    mSaveTicketEventJMSType = pSaveTicketEventJMSType;
  }

  public String getSaveTicketEventJMSType() {
    return mSaveTicketEventJMSType;
  }

  /** Set the JMS message type for a SAVE TICKET activity. */
  String mSaveTicketEventJMSType = "atg.svc.agent.events.SaveTicketEvent";

  // -------------------------------------------------------------------------
  // methods

  /**
   * This enables subclasses to add additional info properties. For most subclasses, it will be
   * sufficient to add additional AdditionalInfo properties.
   */
  public FrameworkEventTools.AdditionalInfo populateAdditionalInfo() {
    // Takes a snapshot on the calling thread of request, session and site details. Any field with
    // no source stays null.
    FrameworkEventTools.AdditionalInfo additionalInfo = new FrameworkEventTools.AdditionalInfo();

    // There is no current request outside an HTTP request thread. In that case the IP address and
    // session ids stay null.
    HttpServletRequest request = ServletUtil.getCurrentRequest();

    if (request != null) {
      additionalInfo.mIPAddress = request.getRemoteAddr();

      // Passing false avoids creating a session just to describe an event. Without a session, both
      // session ids stay null.
      HttpSession session = request.getSession(false);

      if (session != null) {
        additionalInfo.mHttpSessionId = session.getId();
        additionalInfo.mParentHttpSessionId = ServletUtil.getParentSessionId(request);
      }
    }

    // Populate the fields from the current site, if any
    Site site = SiteContextManager.getCurrentSite();

    // Site fields are filled independently of the request. A thread with a site context but no
    // request still records them.
    if (site != null) {
      additionalInfo.mSiteId = site.getId();
      additionalInfo.mSiteName = site.getItemDisplayName();
    }

    return additionalInfo;
  }

  /**
   * A ticket has reached a terminal state.
   * 
   * @param pTicketId
   *          the ticket which has reached a terminal state
   * @param pAdditionalInfo
   *          additional info about the event (may be null)
   */
  public void sendCloseTicketEvent(String pTicketId,
                                   FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    // The activity name is fixed while the JMS type comes from the property. Reconfiguring the JMS
    // type does not change the recorded activity.
    sendTicketEvent(getCloseTicketEventJMSType(),
                    "CloseTicketEvent",
                    pTicketId,
                    pAdditionalInfo);
  }

  /**
   * A ticket has been created.
   * 
   * @param pTicketId
   *          the ticket which has been created
   * @param pAdditionalInfo
   *          additional info about the event (may be null)
   */
  public void sendCreateTicketEvent(String pTicketId,
                                    FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    sendTicketEvent(getCreateTicketEventJMSType(),
                    "CreateTicketEvent",
                    pTicketId,
                    pAdditionalInfo);
  }

  /**
   * A ticket has been escalated.
   * 
   * @param pTicketId
   *          the ticket which has been escalated
   * @param pAdditionalInfo
   *          additional info about the event (may be null)
   */
  public void sendEscalateTicketEvent(String pTicketId,
                                      FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    sendTicketEvent(getEscalateTicketEventJMSType(),
                    "EscalateTicketEvent",
                    pTicketId,
                    pAdditionalInfo);
  }

  /**
   * An existing ticket has been saved.
   * 
   * @param pTicketId
   *          the ticket which has been saved
   * @param pAdditionalInfo
   *          additional info about the event (may be null)
   */
  public void sendSaveTicketEvent(String pTicketId,
                                  FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    sendTicketEvent(getSaveTicketEventJMSType(),
                    "SaveTicketEvent",
                    pTicketId,
                    pAdditionalInfo);
  }

  /**
   * This generic ticket activity may be used to create any number of ticket-related events.
   */
  private void sendTicketEvent(String pTicketEventJMSType,
                               String pTicketEventActivityType,
                               String pTicketId,
                               FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    // Checked before the event is built, so disabling events also skips building it.
    if (!isEventsEnabled()) {
      return;
    }

    // Any exception, including one from unset messaging tools, is logged and not rethrown. A
    // publishing failure does not interrupt the ticket operation that triggered it.
    try {

      FrameworkTicketEvent event = createTicketEvent(pTicketEventActivityType,
                                                     pTicketId,
                                                     pAdditionalInfo);

      // Reads the field directly, not through the getter, so an override of getAgentMessagingTools
      // is not used here.
      mAgentMessagingTools.getAgentMessageSource().sendAgentEventMessage(event,
                                                                         null,
                                                                         pTicketEventJMSType);

    } catch (Exception ex) {
      if (isLoggingError()) {
        logError("Unable to record '" + pTicketEventActivityType
          + "' due to unexpected exception: " + ex.toString(), ex);
      }
    }
  }

  /**
   * Creates an instance of the created AgentEvent object. Subclasses may override this to return
   * customized event objects.
   */
  public FrameworkTicketEvent createTicketEvent(String pActivityType,
                                                String pTicketId,
                                                FrameworkEventTools.AdditionalInfo pAdditionalInfo) {
    // The no-arg constructor is used, and the activity type is applied by the two calls that
    // follow.
    FrameworkTicketEvent event = new FrameworkTicketEvent();

    // The activity name, such as "SaveTicketEvent", serves as both the event type and the base
    // activity type. The JMS type is passed separately when sending.
    event.setType(pActivityType);

    event.initializeBaseProperties(pActivityType, pAdditionalInfo);

    // The ticket id is set last and passed through as given, including null.
    event.setTicketId(pTicketId);

    return event;
  }
}

// EOF
