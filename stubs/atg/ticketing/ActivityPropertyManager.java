// Stand-in for the host platform's names of ticket activity properties, as the ticketing
// repository definition in config/atg/ticketing names them.
package atg.ticketing;

/** The property names of ticket activity items. */
public class ActivityPropertyManager {
  public String getTicketPropertyName() { return "ticket"; }
  public String getInProgressPropertyName() { return "inProgress"; }
  public String getAbstractPropertyName() { return "activityAbstract"; }
  public String getHeadingPropertyName() { return "heading"; }
  public String getActivityDataPropertyName() { return "activityData"; }
  public String getAgentProfilePropertyName() { return "agent"; }
  public String getApplicationPropertyName() { return "application"; }
}
