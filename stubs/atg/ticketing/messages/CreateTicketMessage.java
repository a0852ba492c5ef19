// Stand-in for the host platform's ticketing message sent when a ticket is created: the
// application that created it and the ticket.
package atg.ticketing.messages;

import atg.repository.RepositoryItem;

import java.io.Serializable;

/** A ticket was created. */
public class CreateTicketMessage implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String mApplicationName;
  private final RepositoryItem mTicket;

  public CreateTicketMessage(String pApplicationName, RepositoryItem pTicket) {
    mApplicationName = pApplicationName;
    mTicket = pTicket;
  }

  /** The application that created the ticket. */
  public String getApplicationName() { return mApplicationName; }

  /** The ticket created. */
  public RepositoryItem getTicket() { return mTicket; }
}
