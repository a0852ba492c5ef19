/*
 * Turns an agent event into an activity on the event's ticket. recordEvent finds the ticket by the
 * event's ticket id in the ticketing repository and the agent by the event's profile id in the
 * profile repository. It then has the ticketing manager create the activity and lets
 * populateCustomProperties fill it in. Only after that is the activity added to the ticket.
 * Because populateCustomProperties is protected, a subclass can set more properties. Any
 * repository failure reaches the caller as a TicketingException.
 */
package atg.commerce.csr.ticketing;

import atg.agent.events.AgentEvent;
import atg.commerce.csr.util.CSRAgentTools;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

/**
 * Records an agent event as an activity of the event's ticket: an activity of the configured
 * type, by the event's agent, whose abstract names the event's activity type.
 */
public class TicketingActivityRecorder extends GenericService {
  protected CSRAgentTools mCSRAgentTools;
  protected TicketingManager mTicketingManager;
  /**
   * The default item descriptor for new activities; it can be replaced by configuration.
   */
  protected String mActivityType = "ticketActivity";
  protected String mApplicationName;

  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  public TicketingManager getTicketingManager() {
    return mTicketingManager;
  }

  public void setTicketingManager(TicketingManager pTicketingManager) {
    mTicketingManager = pTicketingManager;
  }

  /** The item descriptor of the activities recorded. */
  public String getActivityType() {
    return mActivityType;
  }

  public void setActivityType(String pActivityType) {
    mActivityType = pActivityType;
  }

  /** The application the activities are recorded for. */
  public String getApplicationName() {
    return mApplicationName;
  }

  public void setApplicationName(String pApplicationName) {
    mApplicationName = pApplicationName;
  }

  /** Records the event on its ticket; returns the activity, or null when the event names no ticket. */
  public MutableRepositoryItem recordEvent(AgentEvent pAgentEvent) throws TicketingException {
    MutableRepository tickets = getTicketingManager().getTicketingRepository();
    try {
      // An event with no ticket id, or with an id that matches no ticket, records nothing and
      // returns null.
      RepositoryItem ticket = pAgentEvent.getTicketId() == null ? null : tickets.getItem(pAgentEvent.getTicketId(), "ticket");
      if (ticket == null) return null;
      // With no profile id the agent is null, and the activity is still created and added, with no
      // agent. The lookup uses the profile tools' default profile type.
      RepositoryItem agent = pAgentEvent.getProfileId() == null ? null : getCSRAgentTools().getProfileTools()
          .getProfileRepository().getItem(pAgentEvent.getProfileId(), getCSRAgentTools().getProfileTools().getDefaultProfileType());
      MutableRepositoryItem activity = getTicketingManager().createActivity(getActivityType(), getApplicationName(), agent, ticket);
      // Properties are set before addTicketActivity, so they are already in place when the
      // activity is attached to the ticket.
      populateCustomProperties(tickets, activity, pAgentEvent);
      getTicketingManager().addTicketActivity(ticket, agent, activity);
      return activity;
    } catch (RepositoryException exc) {
      // Keeps the repository failure as the cause, so callers only need to handle
      // TicketingException.
      throw new TicketingException(exc);
    }
  }

  /** Sets the activity's properties from the event: its abstract is the event's activity type. */
  protected void populateCustomProperties(MutableRepository pTicketingRepository, MutableRepositoryItem pActivityItem,
                                          AgentEvent pAgentEvent) throws TicketingException {
    pActivityItem.setPropertyValue(getTicketingManager().getActivityPropertyManager().getAbstractPropertyName(),
        pAgentEvent.getType());
  }
}
