// Stand-in for the host platform's agent event droplet: a page reports an agent's activity
// through it. It builds the event of the activity (the activityType parameter, else its own) for
// the profile and ticket parameters, and sends it on the agent message source under its JMS type.
package atg.agent.events;

import atg.core.i18n.LayeredResourceBundle;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/** Sends the event of an agent's activity shown on a page. */
public abstract class AgentEventDroplet extends DynamoServlet {
  /** The host's user messages. */
  protected static ResourceBundle sBundle = LayeredResourceBundle.getBundle("atg.agent.UserResources",
      LangLicense.getLicensedDefault());

  private AgentMessagingTools mAgentMessagingTools;
  private String mActivityType;
  private String mJMSType;

  public AgentMessagingTools getAgentMessagingTools() { return mAgentMessagingTools; }
  public void setAgentMessagingTools(AgentMessagingTools pTools) { mAgentMessagingTools = pTools; }

  /** The activity reported when the page names none. */
  public String getActivityType() { return mActivityType; }
  public void setActivityType(String pActivityType) { mActivityType = pActivityType; }

  public String getJMSType() { return mJMSType; }
  public void setJMSType(String pJMSType) { mJMSType = pJMSType; }

  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    String activityType = pRequest.getParameter("activityType");
    AgentEvent event = buildEvent(pRequest, pResponse, (RepositoryItem) pRequest.getObjectParameter("profile"),
        activityType != null ? activityType : getActivityType(), pRequest.getParameter("ticketId"));
    if (event != null) getAgentMessagingTools().getAgentMessageSource().sendAgentEventMessage(event, null, getJMSType());
  }

  /** The event of the activity, or null when none is to be sent. */
  protected abstract AgentEvent buildEvent(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse,
                                           RepositoryItem pProfile, String pActivityType, String pTicketId);
}
