// Stand-in for the host platform's ticket disposition callback: the ticketing manager asks it
// whether a ticket an agent leaves may be discarded, and whether its owner may change.
package atg.ticketing;

import atg.repository.RepositoryItem;

/** Decides what becomes of a ticket that an agent leaves. */
public interface TicketDispositionMonitor {
  /** True when the ticket may be discarded. */
  boolean shouldDiscard(RepositoryItem pTicket);

  /** True when the ticket may be discarded at once. */
  boolean shouldDiscardImmediately(RepositoryItem pTicket);

  /** True when the ticket may pass to the new owner. */
  boolean isOwnerChangeable(RepositoryItem pTicket, String pNewOwnerId);
}
