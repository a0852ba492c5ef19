// Stand-in for the host platform's order states: each state a number and a name; the order
// repository keeps the name.
package atg.commerce.states;

import java.util.Arrays;
import java.util.List;

/** The states an order goes through. */
public class OrderStates {
  public static final int INCOMPLETE = 0;
  public static final int SUBMITTED = 1;
  public static final int PROCESSING = 2;
  public static final int PENDING_APPROVAL = 3;
  public static final int NO_PENDING_ACTION = 4;
  public static final int REMOVED = 5;
  public static final int TEMPLATE = 6;

  private static final List<String> NAMES = Arrays.asList("INCOMPLETE", "SUBMITTED", "PROCESSING",
      "PENDING_APPROVAL", "NO_PENDING_ACTION", "REMOVED", "TEMPLATE");

  /** The state's name, such as INCOMPLETE; null for an unknown number. */
  public String getStateString(int pState) {
    return pState >= 0 && pState < NAMES.size() ? NAMES.get(pState) : null;
  }

  /** The number of the named state, in any case; -1 for an unknown name. */
  public int getStateValue(String pStateName) {
    return pStateName == null ? -1 : NAMES.indexOf(pStateName.toUpperCase());
  }
}
