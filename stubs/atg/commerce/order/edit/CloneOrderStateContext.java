// Stand-in for the host platform's clone-edit context: the clone-edit state that the work on
// this thread belongs to, bound by the host while it reconciles an edited clone.
package atg.commerce.order.edit;

/** The clone-edit state of the current thread. */
public class CloneOrderStateContext {
  private static final ThreadLocal<CloneEditState> sState = new ThreadLocal<>();

  /** The state bound to this thread, or null. */
  public static CloneEditState getCloneEditState() {
    return sState.get();
  }

  public static void setCloneEditState(CloneEditState pState) {
    if (pState == null) sState.remove();
    else sState.set(pState);
  }
}
