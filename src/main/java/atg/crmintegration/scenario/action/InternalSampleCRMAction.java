/*
 * Scenario action that takes the message from its process execution context and writes debug log
 * lines describing it. Logging goes through a helper component that is looked up by Nucleus name
 * on first use and then kept in a static field shared by every instance. executeAction throws when
 * there is no message, then branches on the message's class. Create and close ticket messages log
 * their application name and ticket repository id. TicketEvent instances log which JMS type
 * matched, the escalation flag and the ticket id. Each branch writes only when debug logging is
 * enabled on the helper.
 */
package atg.crmintegration.scenario.action;

import atg.nucleus.Nucleus;
import atg.nucleus.naming.ComponentName;
import atg.process.ProcessException;
import atg.process.ProcessExecutionContext;
import atg.process.action.ActionImpl;
import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * Scenario action that logs details of ticket messages and ticket events.
 */
public class InternalSampleCRMAction extends ActionImpl {

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/InternalUsers/src/classes/atg/crmintegration/scenario/action/InternalSampleCRMAction.java#3 $$Change: 788278 $";

  /**
   * Helper component name.
   */
  public static final String ACTION_HELPER_COMPONENT_NAME = "/atg/samplecrmclient/ActionHelper";

  /**
   * These JMS type strings are compared with the context's message type. The search and browse
   * types are not checked in executeAction.
   */
  public static final String SEARCH_MSG_JMS_TYPE = "atg.svc.agent.events.SearchEvent";

  public static final String BROWSE_MSG_JMS_TYPE = "atg.svc.agent.events.BrowseEvent";

  public static final String CREATE_TICKET_MSG_JMS_TYPE = "atg.svc.agent.events.CreateTicketEvent";

  public static final String SAVE_TICKET_MSG_JMS_TYPE = "atg.svc.agent.events.SaveTicketEvent";

  public static final String CLOSE_TICKET_MSG_JMS_TYPE = "atg.svc.agent.events.CloseTicketEvent";

  public static final String ESCALATE_TICKET_MSG_JMS_TYPE = "atg.svc.agent.events.EscalateTicketEvent";

  /**
   * Helper component.
   */
  private static ComponentName HELPER_COMPONENT = ComponentName.getComponentName(ACTION_HELPER_COMPONENT_NAME);

  /**
   * The helper component.
   */
  static ActionHelper sHelper = null;

  /**
   * Returns the Action Helper instance.
   *
   * @return the action helper instance
   */
  ActionHelper getHelper() throws ProcessException {
    // The lookup happens only while the cache is empty, so later calls reuse the component already
    // resolved.
    if (sHelper == null) {
      sHelper = (ActionHelper)(Nucleus.getGlobalNucleus().resolveName(HELPER_COMPONENT));
    }
    return sHelper;
  }

  /**
   * Performs logging.
   */
  void logDebug(String pStr) throws ProcessException {
    // The concrete class name is prefixed so that lines from subclasses can be told apart in the
    // helper's log.
    getHelper().logDebug(this.getClass().getName() + " : " + pStr);
  }

  /**
   * The exception's toString, which gives its class and message, is appended after the class name
   * prefix.
   */
  void logError(Exception pExc) throws ProcessException {
    getHelper().logError(this.getClass().getName() + " : " + pExc);
  }

  /**
   * Unlike the other logging methods, this one passes the text through without a class name
   * prefix.
   */
  void logError(String pStr) throws ProcessException {
    getHelper().logError(pStr);
  }

  boolean isLoggingError() throws ProcessException {
    return (getHelper().isLoggingError());
  }

  boolean isLoggingDebug() throws ProcessException {
    return (getHelper().isLoggingDebug());
  }
  

  /**
   * The parameters are ignored, so this action needs no configuration before it runs.
   */
  @Override
  public void initialize(Map pParameters) throws ProcessException {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void executeAction(ProcessExecutionContext pContext) 
    throws ProcessException {
    
    if (isLoggingDebug()) {
      logDebug("Entering executeAction()");
    }
    
    // A missing message cannot be described, so it is reported as a ProcessException instead of
    // being skipped.
    Object msg = pContext.getMessage();
    if (msg==null) {
      throw new ProcessException("Message is Null");
    }

    if (msg instanceof atg.ticketing.messages.CreateTicketMessage) {
      if (isLoggingDebug()) {
        logDebug("Application Name value is :" + ((atg.ticketing.messages.CreateTicketMessage)msg).getApplicationName());
        RepositoryItem t = ((atg.ticketing.messages.CreateTicketMessage)msg).getTicket();
        // The ticket may be absent, so the repository id is logged only when one is present.
        if (t != null) {
          logDebug("Ticket repository id value is :" + t.getRepositoryId());
        }
      }
    } else if (msg instanceof atg.ticketing.messages.CloseTicketMessage) {
      if (isLoggingDebug()) {
        logDebug("Application Name value is :" + ((atg.ticketing.messages.CloseTicketMessage)msg).getApplicationName());
        RepositoryItem t = ((atg.ticketing.messages.CloseTicketMessage)msg).getTicket();
        if (t != null) {
          logDebug("Ticket repository id value is :" + t.getRepositoryId());
        }
      }
    } else if (msg instanceof TicketEvent) {
      if (isLoggingDebug()) {
        // These checks are independent ifs, so at most one matches a given type, and none match an
        // unknown type.
        if (pContext.getMessageType().equals(CREATE_TICKET_MSG_JMS_TYPE)) {
          logDebug("This is a create ticket message.");
        }
        if (pContext.getMessageType().equals(SAVE_TICKET_MSG_JMS_TYPE)) {
          logDebug("This is a save ticket message.");
        }
        if (pContext.getMessageType().equals(CLOSE_TICKET_MSG_JMS_TYPE)) {
          logDebug("This is a close ticket message.");
        }
        if (pContext.getMessageType().equals(ESCALATE_TICKET_MSG_JMS_TYPE)) {
          logDebug("This is a escalate ticket message.");
        }

        logDebug("Is it escalated? :" + ((TicketEvent)msg).isEscalated());
        logDebug("Comment value is :" + ((TicketEvent)msg).getTicketId());
      }
    }
  }
}
