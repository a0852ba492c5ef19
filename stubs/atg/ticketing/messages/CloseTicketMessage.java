// Stand-in for the host platform's ticketing message sent when a ticket is closed: the
// application that closed it and the ticket.
package atg.ticketing.messages;

import atg.repository.RepositoryItem;

import java.io.Serializable;

/** A ticket was closed. */
public class CloseTicketMessage implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String mApplicationName;
  private final RepositoryItem mTicket;

  public CloseTicketMessage(String pApplicationName, RepositoryItem pTicket) {
    mApplicationName = pApplicationName;
    mTicket = pTicket;
  }

  /** The application that closed the ticket. */
  public String getApplicationName() { return mApplicationName; }

  /** The ticket closed. */
  public RepositoryItem getTicket() { return mTicket; }
}
