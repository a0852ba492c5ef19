// Stand-in for the host platform's ticket statuses: the name of the closed status.
package atg.ticketing;

/** The ticket status names. */
public class TicketStatusManager {
  private String mClosedStatusName = "Closed";

  /** The status of a closed ticket. */
  public String getClosedStatusName() { return mClosedStatusName; }
  public void setClosedStatusName(String pClosedStatusName) { mClosedStatusName = pClosedStatusName; }
}
