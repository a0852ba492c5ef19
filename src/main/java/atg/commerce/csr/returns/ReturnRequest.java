/*
 * Holds the state a return carries between ReturnManager's stages, as a serializable bean whose
 * only logic is delegation. It keeps the offered items grouped by shipping group, the selected
 * items as both a list and a map by id, the total refund and its split over refund methods, and
 * the payment state. After confirmation it also holds the stored request id and the store credit.
 * ReturnManager fills it step by step, and ReturnTools rebuilds it from the repository.
 */
package atg.commerce.csr.returns;

import atg.commerce.order.Order;
import atg.repository.RepositoryItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to return items of an order: the original order, the process it goes through, the
 * replacement order of an exchange, and the item and order promotions of the original order
 * that the return keeps.
 */
public class ReturnRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  protected Order mOrder;
  protected Order mReplacementOrder;
  /**
   * Backs both the current-process and the process-name accessors, so either pair reads and writes
   * this one field.
   */
  protected ProcessName mCurrentProcessName;
  /**
   * Null until set. createReturnRequest supplies lists and fills them, while
   * ReturnTools.getReturnRequest leaves both null.
   */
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

  /**
   * Set only once the request is stored; associateAgentAndReturnRequest and the single-item
   * receipt method depend on it.
   */
  protected String mRequestId;
  protected String mAgentId;
  protected List<ReturnShippingGroup> mShippingGroupList = new ArrayList<ReturnShippingGroup>();
  /**
   * The list and the map must hold the same items. ReturnManager clears and refills them together,
   * and confirmReturn rekeys the map by stored ids while the list keeps the same objects.
   */
  protected List<ReturnItem> mReturnItemList = new ArrayList<ReturnItem>();
  protected Map<String, ReturnItem> mReturnItemMap = new HashMap<String, ReturnItem>();
  protected double mTotalRefundAmount;
  /**
   * Its entries are the keys of mRefundAmounts; ReturnManager.buildRefundMethodList rebuilds both
   * together.
   */
  protected List<String> mRefundMethodList = new ArrayList<String>();
  /**
   * Amounts are rounded to cents: a 40.00 refund on a 30.00 exchange holds 30.00 under the
   * replacement order and 10.00 under store credit.
   */
  protected Map<String, Double> mRefundAmounts = new HashMap<String, Double>();
  protected ReturnPaymentState mReturnPaymentState;
  /**
   * Transient, so a serialized request loses the credit item and reads back null.
   */
  protected transient RepositoryItem mGeneratedStoreCredit;

  /** The id of the stored return request; null until it is confirmed. */
  public String getRequestId() {
    return mRequestId;
  }

  public void setRequestId(String pRequestId) {
    mRequestId = pRequestId;
  }

  /** The same as the current process name. */
  public ProcessName getProcessName() {
    return getCurrentProcessName();
  }

  public void setProcessName(ProcessName pProcessName) {
    setCurrentProcessName(pProcessName);
  }

  /** The profile id of the agent who confirmed the return. */
  public String getAgentId() {
    return mAgentId;
  }

  public void setAgentId(String pAgentId) {
    mAgentId = pAgentId;
  }

  /** The order's items, by shipping group, offered for return. */
  public List<ReturnShippingGroup> getShippingGroupList() {
    // Returns the live list, not a copy, so callers add groups directly, as createReturnRequest
    // does.
    return mShippingGroupList;
  }

  /** The items selected for return. */
  public List<ReturnItem> getReturnItemList() {
    return mReturnItemList;
  }

  /** The items selected for return, by id. */
  public Map<String, ReturnItem> getReturnItemMap() {
    return mReturnItemMap;
  }

  /** What the selected items refund. */
  public double getTotalRefundAmount() {
    return mTotalRefundAmount;
  }

  public void setTotalRefundAmount(double pTotalRefundAmount) {
    mTotalRefundAmount = pTotalRefundAmount;
  }

  /** The ways the refund is paid out, in the order they take it. */
  public List<String> getRefundMethodList() {
    return mRefundMethodList;
  }

  /** What each refund method pays out. */
  public Map<String, Double> getRefundAmounts() {
    return mRefundAmounts;
  }

  /** For an exchange, which way money goes once the replacement order is paid; null when even. */
  public ReturnPaymentState getReturnPaymentState() {
    return mReturnPaymentState;
  }

  public void setReturnPaymentState(ReturnPaymentState pReturnPaymentState) {
    mReturnPaymentState = pReturnPaymentState;
  }

  /** The store credit the confirmed return gave the customer, or null. */
  public RepositoryItem getGeneratedStoreCredit() {
    return mGeneratedStoreCredit;
  }

  public void setGeneratedStoreCredit(RepositoryItem pGeneratedStoreCredit) {
    mGeneratedStoreCredit = pGeneratedStoreCredit;
  }
}
