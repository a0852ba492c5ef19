// Stand-in for the host platform's agent event: what an agent did (its activity type), when, by
// which agent, for which ticket, from which session and address. Sent as the object of a JMS
// message by the agent message source.
package atg.agent.events;

import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;

import java.io.Serializable;
import java.util.Date;

/** An event of an agent's activity. */
public class AgentEvent implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mType;
  private Date mEventDate;
  private String mProfileId;
  private String mTicketId;
  private String mCustomerId;
  private String mSessionId;
  private String mParentSessionId;
  private String mIPAddress;

  public AgentEvent() {
  }

  /** An event of the activity type. */
  public AgentEvent(String pType) {
    mType = pType;
  }

  /** The activity type. */
  public String getType() { return mType; }
  public void setType(String pType) { mType = pType; }

  /** When the activity happened. */
  public Date getEventDate() { return mEventDate; }
  public void setEventDate(Date pEventDate) { mEventDate = pEventDate; }

  /** The id of the agent's profile. */
  public String getProfileId() { return mProfileId; }
  public void setProfileId(String pProfileId) { mProfileId = pProfileId; }

  /** The id of the ticket the activity was on. */
  public String getTicketId() { return mTicketId; }
  public void setTicketId(String pTicketId) { mTicketId = pTicketId; }

  /** The id of the profile of the customer the agent worked for. */
  public String getCustomerId() { return mCustomerId; }
  public void setCustomerId(String pCustomerId) { mCustomerId = pCustomerId; }

  public String getSessionId() { return mSessionId; }
  public void setSessionId(String pSessionId) { mSessionId = pSessionId; }

  public String getParentSessionId() { return mParentSessionId; }
  public void setParentSessionId(String pParentSessionId) { mParentSessionId = pParentSessionId; }

  /** The address the agent worked from. */
  public String getIPAddress() { return mIPAddress; }
  public void setIPAddress(String pIPAddress) { mIPAddress = pIPAddress; }

  /** Sets the activity type, the time (now) and the agent (the current request's user, if any). */
  public void initializeBaseProperties(String pActivityType) {
    mType = pActivityType;
    mEventDate = new Date();
    RepositoryItem agent = ServletUtil.getCurrentUserProfile();
    mProfileId = agent == null ? null : agent.getRepositoryId();
  }

  /**
   * Checks the event: the problems found added to pParent (created on the first), or pParent when
   * there are none. An event of this type requires nothing; its subclasses override this. The
   * exception type is the project's one copy of the agent-event validation model.
   */
  protected atg.crmintegration.scenario.action.ValidationException doValidate(
      atg.crmintegration.scenario.action.ValidationException pParent) {
    return pParent;
  }
}
