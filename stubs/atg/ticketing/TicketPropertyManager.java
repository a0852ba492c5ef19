// Stand-in for the host platform's names of ticket properties, as the ticketing repository
// definition in config/atg/ticketing names them.
package atg.ticketing;

/** The property names of ticket items. */
public class TicketPropertyManager {
  public String getDescriptionPropertyName() { return "description"; }
  public String getUserPropertyName() { return "user"; }
  public String getTicketQueuePropertyName() { return "ticketQueue"; }
  public String getCustomerDetailsPropertyName() { return "customerDetails"; }
  /** The ticket's status, and its sub-status. */
  public String getStatusPropertyName() { return "status"; }
  public String getSubStatusPropertyName() { return "subStatus"; }
  /** The id of the activity the agent is working on. */
  public String getWorkInProgressPropertyName() { return "workInProgress"; }
  /** The application and the channel a ticket was created by. */
  public String getSourceApplicationPropertyName() { return "sourceApplication"; }
  public String getCreationChannelPropertyName() { return "creationChannel"; }
  /** The external system a ticket is linked to, and the ticket's id there. */
  public String getExternalTicketSystemPropertyName() { return "externalTicketSystem"; }
  public String getExternalTicketIdPropertyName() { return "externalTicketId"; }
  /** The ticket a closed duplicate repeats. */
  public String getDuplicateOfPropertyName() { return "duplicateOf"; }
}
