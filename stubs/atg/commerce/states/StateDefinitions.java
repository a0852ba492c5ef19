// Stand-in for the host platform's state definitions: the order states.
package atg.commerce.states;

/** The state sets of commerce objects. */
public class StateDefinitions {
  public static final OrderStates ORDERSTATES = new OrderStates();
}
