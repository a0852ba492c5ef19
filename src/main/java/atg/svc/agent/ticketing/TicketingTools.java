/*
 * Finds the next ticket pushed to an agent and records tickets among the agent's recent tickets.
 * getNextPushedTicket runs the configured pushed-tickets query through the environment's ticketing
 * manager and passes over the active ticket. updateRecentTickets builds a recent-tickets bean
 * through the recent-tickets service and saves it, logging any failure instead of throwing it.
 * Both rely on the environment tools, the recent-tickets service and the query being set before
 * they are called.
 */
package atg.svc.agent.ticketing;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.RecentTickets;
import atg.svc.repository.beans.RecentTicketsType;
import atg.svc.repository.service.RecentTicketsService;
import atg.ticketing.TicketingException;

/**
 * The agent's ticketing helpers: the next ticket pushed to the agent, and the agent's recent
 * tickets.
 */
public class TicketingTools extends GenericService {
  private EnvironmentTools mEnvironmentTools;
  private RecentTicketsService mRecentTicketsService;
  private String mPushedTicketsQuery;

  /** @return the agent's environment */
  public EnvironmentTools getEnvironmentTools() {
    return mEnvironmentTools;
  }

  /** @param pEnvironmentTools the agent's environment */
  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
    mEnvironmentTools = pEnvironmentTools;
  }

  /** @return the service of the agents' recent tickets */
  public RecentTicketsService getRecentTicketsService() {
    return mRecentTicketsService;
  }

  /** @param pRecentTicketsService the service of the agents' recent tickets */
  public void setRecentTicketsService(RecentTicketsService pRecentTicketsService) {
    mRecentTicketsService = pRecentTicketsService;
  }

  /**
   * @return the RQL query of the open tickets pushed to an agent, in the order the agent takes
   *         them: ?0 is the agent, ?1 the closed status
   */
  public String getPushedTicketsQuery() {
    return mPushedTicketsQuery;
  }

  /** @param pPushedTicketsQuery the RQL query of the open tickets pushed to an agent */
  public void setPushedTicketsQuery(String pPushedTicketsQuery) {
    mPushedTicketsQuery = pPushedTicketsQuery;
  }

  /**
   * @param pApplicationName the application the agent works in
   * @param pAgent the agent's profile
   * @return the first open ticket pushed to the agent other than the active ticket, or null
   * @exception EnvironmentException when the tickets cannot be searched
   */
  public RepositoryItem getNextPushedTicket(String pApplicationName, RepositoryItem pAgent) throws EnvironmentException {
    EnvironmentTools environment = getEnvironmentTools();
    RepositoryItem[] tickets;
    try {
      // The agent's repository id and the closed status name are bound by position, so the query's
      // parameters must follow the order of this array.
      tickets = environment.getTicketingManager().searchTickets(getPushedTicketsQuery(), new Object[] {
        pAgent.getRepositoryId(), environment.getTicketingManager().getTicketStatusManager().getClosedStatusName()});
    } catch (TicketingException exc) {
      // Ticketing failures are wrapped, so callers have only EnvironmentException to handle.
      throw new EnvironmentException(exc);
    }
    // A null result is treated like an empty one, and the query's order decides which ticket is
    // returned. For example, results [T1, T2] with active ticket T1 return T2; results holding
    // only T1 end the loop and give null.
    for (int i = 0; tickets != null && i < tickets.length; i++) {
      if (!tickets[i].getRepositoryId().equals(environment.getActiveTicketId())) {
        return tickets[i];
      }
    }
    return null;
  }

  /**
   * Records the ticket in the current agent's recent tickets of the type; a failure is logged.
   *
   * @param pTicketId the ticket's id
   * @param pType viewed or worked
   */
  public void updateRecentTickets(String pTicketId, RecentTicketsType pType) {
    try {
      // The bean gets only the ticket id and the type here; no agent is set on it in this method.
      RecentTickets recentTickets = getRecentTicketsService().createRecentTickets();
      recentTickets.setTicketId(pTicketId);
      recentTickets.setType(pType);
      getRecentTicketsService().saveRecentTickets(recentTickets);
    } catch (SvcException exc) {
      // A failure never reaches the caller, and when error logging is off it is not reported at
      // all.
      if (isLoggingError()) {
        logError("Cannot record ticket " + pTicketId + " as recent", exc);
      }
    }
  }
}
