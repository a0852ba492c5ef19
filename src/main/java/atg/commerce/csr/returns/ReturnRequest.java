package atg.commerce.csr.returns;

import atg.commerce.order.Order;

import java.io.Serializable;
import java.util.Collection;

/**
 * A request to return items of an order: the original order, the process it goes through, the
 * replacement order of an exchange, and the item and order promotions of the original order
 * that the return keeps.
 */
public class ReturnRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  protected Order mOrder;
  protected Order mReplacementOrder;
  protected ProcessName mCurrentProcessName;
  protected Collection mItemPromotions;
  protected Collection mOrderPromotions;

  /** The order whose items are returned. */
  public Order getOrder() {
    return mOrder;
  }

  public void setOrder(Order pOrder) {
    mOrder = pOrder;
  }

  /** The order replacing the returned items in an exchange, or null. */
  public Order getReplacementOrder() {
    return mReplacementOrder;
  }

  public void setReplacementOrder(Order pReplacementOrder) {
    mReplacementOrder = pReplacementOrder;
  }

  /** Whether the request is a return or an exchange. */
  public ProcessName getCurrentProcessName() {
    return mCurrentProcessName;
  }

  public void setCurrentProcessName(ProcessName pCurrentProcessName) {
    mCurrentProcessName = pCurrentProcessName;
  }

  /** The item promotions of the original order. */
  public Collection getItemPromotions() {
    return mItemPromotions;
  }

  public void setItemPromotions(Collection pItemPromotions) {
    mItemPromotions = pItemPromotions;
  }

  /** The order promotions of the original order. */
  public Collection getOrderPromotions() {
    return mOrderPromotions;
  }

  public void setOrderPromotions(Collection pOrderPromotions) {
    mOrderPromotions = pOrderPromotions;
  }
}
