// Stand-in for the host platform's clone-edit state: a submitted order is edited through a
// clone of it, which is reconciled into the original when the agent is done.
package atg.commerce.order.edit;

import atg.commerce.order.Order;

import java.io.Serializable;

/** The original order, the clone being edited, and how far reconciling has gone. */
public class CloneEditState implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Order mOriginalOrder;
  private Order mCloneOrder;
  private boolean mReconciling;
  private boolean mAlreadyReconciled;

  public CloneEditState(Order pOriginalOrder, Order pCloneOrder) {
    mOriginalOrder = pOriginalOrder;
    mCloneOrder = pCloneOrder;
  }

  public Order getOriginalOrder() { return mOriginalOrder; }

  public Order getCloneOrder() { return mCloneOrder; }
  public void setCloneOrder(Order pCloneOrder) { mCloneOrder = pCloneOrder; }

  /** True while the clone's changes are being applied to the original. */
  public boolean isReconciling() { return mReconciling; }
  public void setReconciling(boolean pReconciling) { mReconciling = pReconciling; }

  /** True once the clone's changes have been applied. */
  public boolean isAlreadyReconciled() { return mAlreadyReconciled; }
  public void setAlreadyReconciled(boolean pAlreadyReconciled) { mAlreadyReconciled = pAlreadyReconciled; }
}
