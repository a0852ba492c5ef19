// Stand-in for the host platform's names of activity data properties, as the ticketing
// repository definition in config/atg/ticketing names them.
package atg.ticketing;

/** The property names of activity data items. */
public class ActivityDataPropertyManager {
  public String getCreationTimePropertyName() { return "creationTime"; }
}
