/*
 * Holds one commerce item's state through a return, as a plain serializable bean with no logic of
 * its own. ReturnManager fills the available quantity when it builds the request, reads the
 * agent's quantity to process when items are selected, and writes the quantity returned, the
 * refund and the stored id when the return is confirmed. ReturnTools rebuilds it from a stored
 * return item, including the quantity received and the disposition.
 */
package atg.commerce.csr.returns;

import atg.commerce.order.CommerceItem;

import java.io.Serializable;

/**
 * One commerce item of an order as a return request handles it: how much of it may still be
 * returned, the quantity and reason the agent enters, and, once the return is confirmed, the
 * quantity returned, its refund, and what the store has received of it and in what state.
 */
public class ReturnItem implements Serializable {
  private static final long serialVersionUID = 1L;

  protected String mId;
  protected CommerceItem mCommerceItem;
  /**
   * ReturnManager.applySelectedItems refuses a quantity to process below zero or above this value.
   */
  protected long mQuantityAvailable;
  /**
   * A value of zero leaves the item out of the selection; the value is copied into
   * mQuantityReturned when the refund is computed.
   */
  protected long mQuantityToProcess;
  protected String mReturnReason;
  protected long mQuantityReturned;
  /**
   * The stored item starts at zero on confirmation, and each receipt adds to it; a receipt that
   * would push the sum past the quantity returned is refused.
   */
  protected long mQuantityReceived;
  protected String mDisposition;
  /**
   * Rounded to cents: unit price times quantity returned, so a line priced 30.00 for 3 that
   * returns 2 gives 20.00.
   */
  protected double mRefundAmount;
  protected boolean mReturnShipmentRequired;

  /** The commerce item's id until the return is stored, then the stored return item's id. */
  public String getId() {
    return mId;
  }

  public void setId(String pId) {
    mId = pId;
  }

  public CommerceItem getCommerceItem() {
    return mCommerceItem;
  }

  public void setCommerceItem(CommerceItem pCommerceItem) {
    mCommerceItem = pCommerceItem;
  }

  /** The quantity ordered less what earlier returns took back. */
  public long getQuantityAvailable() {
    return mQuantityAvailable;
  }

  public void setQuantityAvailable(long pQuantityAvailable) {
    mQuantityAvailable = pQuantityAvailable;
  }

  /** The quantity the agent returns. */
  public long getQuantityToProcess() {
    return mQuantityToProcess;
  }

  public void setQuantityToProcess(long pQuantityToProcess) {
    mQuantityToProcess = pQuantityToProcess;
  }

  public String getReturnReason() {
    return mReturnReason;
  }

  public void setReturnReason(String pReturnReason) {
    mReturnReason = pReturnReason;
  }

  /** The quantity the return takes back. */
  public long getQuantityReturned() {
    return mQuantityReturned;
  }

  public void setQuantityReturned(long pQuantityReturned) {
    mQuantityReturned = pQuantityReturned;
  }

  /** The quantity the store has received so far. */
  public long getQuantityReceived() {
    return mQuantityReceived;
  }

  public void setQuantityReceived(long pQuantityReceived) {
    mQuantityReceived = pQuantityReceived;
  }

  /** The state the items were received in, one of the return tools' disposition codes. */
  public String getDisposition() {
    return mDisposition;
  }

  public void setDisposition(String pDisposition) {
    mDisposition = pDisposition;
  }

  /** What the customer gets back for the quantity returned. */
  public double getRefundAmount() {
    return mRefundAmount;
  }

  public void setRefundAmount(double pRefundAmount) {
    mRefundAmount = pRefundAmount;
  }

  /** True when the customer must ship the items back. */
  public boolean isReturnShipmentRequired() {
    return mReturnShipmentRequired;
  }

  public void setReturnShipmentRequired(boolean pReturnShipmentRequired) {
    mReturnShipmentRequired = pReturnShipmentRequired;
  }
}
