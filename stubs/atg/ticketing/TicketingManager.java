// Stand-in for the host platform's ticketing manager: tickets and their activities kept in the
// ticketing repository. It creates, adds, finds and deletes a ticket's activities, keeps the id of
// the activity an agent is working on, saves and closes tickets, and hands out the property
// managers, the ticket status manager, the ticket queue manager and the disposition monitor that
// its configuration names. It creates tickets, finds them by id or by an RQL query, links them to
// a ticket of an external system, and closes one as a duplicate of another.
package atg.ticketing;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;
import atg.repository.rql.RqlStatement;

import javax.transaction.TransactionManager;

/** Tickets and their activities. */
public class TicketingManager extends GenericService {
  private MutableRepository mTicketingRepository;
  private TransactionManager mTransactionManager;
  private TicketPropertyManager mTicketPropertyManager;
  private ActivityPropertyManager mActivityPropertyManager;
  private TicketStatusManager mTicketStatusManager;
  private TicketQueueManager mTicketQueueManager;
  private TicketDispositionMonitor mTicketDispositionMonitor;
  private String mActivityItemDescriptorName = "ticketActivity";
  private String mOutboundMessageActivityItemDescriptorName = "outboundMessageActivity";
  private boolean mDebugCheckItemTypes;

  public MutableRepository getTicketingRepository() { return mTicketingRepository; }
  public void setTicketingRepository(MutableRepository pTicketingRepository) { mTicketingRepository = pTicketingRepository; }

  public TransactionManager getTransactionManager() { return mTransactionManager; }
  public void setTransactionManager(TransactionManager pTransactionManager) { mTransactionManager = pTransactionManager; }

  public TicketPropertyManager getTicketPropertyManager() { return mTicketPropertyManager; }
  public void setTicketPropertyManager(TicketPropertyManager pTicketPropertyManager) { mTicketPropertyManager = pTicketPropertyManager; }

  public ActivityPropertyManager getActivityPropertyManager() { return mActivityPropertyManager; }
  public void setActivityPropertyManager(ActivityPropertyManager pActivityPropertyManager) { mActivityPropertyManager = pActivityPropertyManager; }

  public TicketStatusManager getTicketStatusManager() { return mTicketStatusManager; }
  public void setTicketStatusManager(TicketStatusManager pTicketStatusManager) { mTicketStatusManager = pTicketStatusManager; }

  public TicketQueueManager getTicketQueueManager() { return mTicketQueueManager; }
  public void setTicketQueueManager(TicketQueueManager pTicketQueueManager) { mTicketQueueManager = pTicketQueueManager; }

  /** The application's policy for tickets an agent leaves. */
  public TicketDispositionMonitor getTicketDispositionMonitor() { return mTicketDispositionMonitor; }
  public void setTicketDispositionMonitor(TicketDispositionMonitor pTicketDispositionMonitor) { mTicketDispositionMonitor = pTicketDispositionMonitor; }

  /** The item descriptor of every ticket activity. */
  public String getActivityItemDescriptorName() { return mActivityItemDescriptorName; }
  public void setActivityItemDescriptorName(String pName) { mActivityItemDescriptorName = pName; }

  /** The item descriptor of the activities that carry an outbound message. */
  public String getOutboundMessageActivityItemDescriptorName() { return mOutboundMessageActivityItemDescriptorName; }
  public void setOutboundMessageActivityItemDescriptorName(String pName) { mOutboundMessageActivityItemDescriptorName = pName; }

  /** True when callers should check the item types they are handed. */
  public boolean isDebugCheckItemTypes() { return mDebugCheckItemTypes; }
  public void setDebugCheckItemTypes(boolean pDebugCheckItemTypes) { mDebugCheckItemTypes = pDebugCheckItemTypes; }

  /** A new, not yet stored activity of the type, by the agent for the application. */
  public MutableRepositoryItem createActivity(String pActivityType, String pApplication, RepositoryItem pAgent,
                                              RepositoryItem pTicket) throws TicketingException {
    try {
      MutableRepositoryItem activity = getTicketingRepository().createItem(pActivityType);
      activity.setPropertyValue(getActivityPropertyManager().getApplicationPropertyName(), pApplication);
      activity.setPropertyValue(getActivityPropertyManager().getAgentProfilePropertyName(), pAgent);
      activity.setPropertyValue(getActivityPropertyManager().getTicketPropertyName(), pTicket);
      return activity;
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot create an activity of type " + pActivityType, exc);
    }
  }

  /** Adds the activity to the ticket and stores it. */
  public void addTicketActivity(RepositoryItem pTicket, RepositoryItem pAgent, MutableRepositoryItem pActivity)
      throws TicketingException {
    pActivity.setPropertyValue(getActivityPropertyManager().getTicketPropertyName(), pTicket);
    store(pActivity);
  }

  /** The ticket's activity with the id, or null when the ticket has none such. */
  public RepositoryItem retrieveTicketActivity(RepositoryItem pTicket, RepositoryItem pAgent, String pActivityId)
      throws TicketingException {
    try {
      RepositoryItem activity = getTicketingRepository().getItem(pActivityId, getActivityItemDescriptorName());
      if (activity == null || !pTicket.equals(activity.getPropertyValue(getActivityPropertyManager().getTicketPropertyName()))) {
        return null;
      }
      return activity;
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot read activity " + pActivityId, exc);
    }
  }

  /** Removes the activity from the repository. */
  public void deleteTicketActivity(RepositoryItem pTicket, RepositoryItem pAgent, RepositoryItem pActivity)
      throws TicketingException {
    try {
      getTicketingRepository().removeItem(pActivity.getRepositoryId(), pActivity.getItemDescriptor().getItemDescriptorName());
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot delete activity " + pActivity.getRepositoryId(), exc);
    }
  }

  /** The id of the activity being worked on in the ticket, or null. */
  public String getWorkInProgress(RepositoryItem pTicket) throws TicketingException {
    return (String) pTicket.getPropertyValue(getTicketPropertyManager().getWorkInProgressPropertyName());
  }

  /** Records the activity being worked on in the ticket. */
  public void setWorkInProgress(RepositoryItem pTicket, String pActivityId) throws TicketingException {
    MutableRepositoryItem ticket = mutable(pTicket);
    ticket.setPropertyValue(getTicketPropertyManager().getWorkInProgressPropertyName(), pActivityId);
    if (!ticket.isTransient()) store(ticket);
  }

  /** Stores the ticket, adding it when it is new. */
  public void saveTicket(MutableRepositoryItem pTicket, RepositoryItem pAgent) throws TicketingException {
    store(pTicket);
  }

  /** Gives the ticket the closed status with the sub-status, and stores it. */
  public void closeTicket(String pApplication, RepositoryItem pTicket, RepositoryItem pAgent, String pReason,
                          String pSubStatus) throws TicketingException {
    MutableRepositoryItem ticket = mutable(pTicket);
    ticket.setPropertyValue(getTicketPropertyManager().getStatusPropertyName(), getTicketStatusManager().getClosedStatusName());
    ticket.setPropertyValue(getTicketPropertyManager().getSubStatusPropertyName(), pSubStatus);
    store(ticket);
  }

  /** True when the ticket has the closed status. */
  public boolean isTicketClosed(RepositoryItem pTicket) throws TicketingException {
    return getTicketStatusManager().getClosedStatusName()
        .equals(pTicket.getPropertyValue(getTicketPropertyManager().getStatusPropertyName()));
  }

  /** The queue the ticket is assigned to, or null. */
  public RepositoryItem getCurrentQueueAssignmentForTicket(RepositoryItem pTicket) {
    return (RepositoryItem) pTicket.getPropertyValue(getTicketPropertyManager().getTicketQueuePropertyName());
  }

  /** The activities that the RQL query with its parameters finds, or null when none. */
  public RepositoryItem[] searchActivities(String pQuery, Object[] pParams) throws TicketingException {
    try {
      return RqlStatement.parseRqlStatement(pQuery)
          .executeQuery(getTicketingRepository().getView(getActivityItemDescriptorName()), pParams);
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot search activities by " + pQuery, exc);
    }
  }

  private MutableRepositoryItem mutable(RepositoryItem pItem) throws TicketingException {
    try {
      return RepositoryUtils.getMutableRepositoryItem(pItem);
    } catch (RepositoryException exc) {
      throw new TicketingException(exc);
    }
  }

  private void store(MutableRepositoryItem pItem) throws TicketingException {
    try {
      if (pItem.isTransient()) getTicketingRepository().addItem(pItem);
      else getTicketingRepository().updateItem(pItem);
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot store " + pItem, exc);
    }
  }

  /** A new, not yet stored ticket of the customer, by the agent for the application and channel. */
  public MutableRepositoryItem createTicket(String pSourceApplication, RepositoryItem pAgent, RepositoryItem pUser,
                                            String pCreationChannel, String pDescription) throws TicketingException {
    try {
      MutableRepositoryItem ticket = getTicketingRepository().createItem("ticket");
      ticket.setPropertyValue(getTicketPropertyManager().getSourceApplicationPropertyName(), pSourceApplication);
      ticket.setPropertyValue(getTicketPropertyManager().getUserPropertyName(), pUser);
      ticket.setPropertyValue(getTicketPropertyManager().getCreationChannelPropertyName(), pCreationChannel);
      ticket.setPropertyValue(getTicketPropertyManager().getDescriptionPropertyName(), pDescription);
      return ticket;
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot create a ticket", exc);
    }
  }

  /** Stores the ticket, adding it when it is new. */
  public void saveTicket(RepositoryItem pTicket, RepositoryItem pAgent) throws TicketingException {
    store(mutable(pTicket));
  }

  /** The ticket of the id, or null. */
  public RepositoryItem getTicketByID(String pTicketId) throws TicketingException {
    try {
      return getTicketingRepository().getItem(pTicketId, "ticket");
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot read ticket " + pTicketId, exc);
    }
  }

  /** The tickets the RQL query matches with the parameters, or null. */
  public RepositoryItem[] searchTickets(String pQuery, Object[] pParams) throws TicketingException {
    try {
      return RqlStatement.parseRqlStatement(pQuery).executeQuery(getTicketingRepository().getView("ticket"), pParams);
    } catch (RepositoryException exc) {
      throw new TicketingException("Cannot search tickets with " + pQuery, exc);
    }
  }

  /** Links the ticket to the ticket of the id in the external system; a stored ticket is stored again. */
  public void setExternalTicket(RepositoryItem pTicket, String pExternalTicketSystem, String pExternalTicketId)
      throws TicketingException {
    MutableRepositoryItem ticket = mutable(pTicket);
    ticket.setPropertyValue(getTicketPropertyManager().getExternalTicketSystemPropertyName(), pExternalTicketSystem);
    ticket.setPropertyValue(getTicketPropertyManager().getExternalTicketIdPropertyName(), pExternalTicketId);
    if (!ticket.isTransient()) store(ticket);
  }

  /** Closes the ticket as a duplicate of pDuplicateOf. */
  public void closeTicketAsDuplicate(String pApplication, RepositoryItem pTicket, RepositoryItem pDuplicateOf,
                                     RepositoryItem pAgent) throws TicketingException {
    MutableRepositoryItem ticket = mutable(pTicket);
    ticket.setPropertyValue(getTicketPropertyManager().getDuplicateOfPropertyName(), pDuplicateOf);
    closeTicket(pApplication, ticket, pAgent, null, null);
  }
}
