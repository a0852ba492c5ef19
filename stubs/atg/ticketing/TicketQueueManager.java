// Stand-in for the host platform's ticket queue manager: it maps the logical names of ticket
// queue properties to the names the ticketing repository definition gives them.
package atg.ticketing;

import java.util.HashMap;
import java.util.Map;

/** Names the properties of ticket queue items. */
public class TicketQueueManager {
  private Map<String, String> mPropertyNameMap = new HashMap<>();

  /** Logical property names mapped to repository property names; unmapped names stand as they are. */
  public Map<String, String> getPropertyNameMap() { return mPropertyNameMap; }
  public void setPropertyNameMap(Map<String, String> pPropertyNameMap) { mPropertyNameMap = pPropertyNameMap; }

  /** The repository property name of a logical ticket queue property name. */
  public String getMappedPropertyName(String pName) {
    return mPropertyNameMap.getOrDefault(pName, pName);
  }
}
