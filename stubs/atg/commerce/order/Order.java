// Stand-in for the host platform's order: its owner, site, state, commerce items and price,
// loaded from and saved to the order repository by the OrderManager. An order not yet saved is
// transient.
package atg.commerce.order;

import atg.commerce.pricing.OrderPriceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An order of a customer. */
public class Order implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mId;
  private String mProfileId;
  private String mSiteId;
  private int mState;
  private String mOriginOfOrder;
  private boolean mTransient = true;
  private final List<CommerceItem> mCommerceItems = new ArrayList<>();
  private OrderPriceInfo mPriceInfo;

  public String getId() { return mId; }
  public void setId(String pId) { mId = pId; }

  /** The id of the customer's profile. */
  public String getProfileId() { return mProfileId; }
  public void setProfileId(String pProfileId) { mProfileId = pProfileId; }

  public String getSiteId() { return mSiteId; }
  public void setSiteId(String pSiteId) { mSiteId = pSiteId; }

  /** One of the values of atg.commerce.states.OrderStates. */
  public int getState() { return mState; }
  public void setState(int pState) { mState = pState; }

  /** Where the order was placed, such as contactCenter. */
  public String getOriginOfOrder() { return mOriginOfOrder; }
  public void setOriginOfOrder(String pOriginOfOrder) { mOriginOfOrder = pOriginOfOrder; }

  /** True until the order is first saved. */
  public boolean isTransient() { return mTransient; }
  public void setTransient(boolean pTransient) { mTransient = pTransient; }

  /** The items, in the order they were added. */
  public List<CommerceItem> getCommerceItems() { return mCommerceItems; }

  public void addCommerceItem(CommerceItem pItem) { mCommerceItems.add(pItem); }

  /** The order's price, set by pricing; null before it is priced. */
  public OrderPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(OrderPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }

  public String toString() { return "order:" + mId; }

  private final List<PaymentGroup> mPaymentGroups = new ArrayList<>();

  /** The order's payments. */
  public List<PaymentGroup> getPaymentGroups() { return mPaymentGroups; }

  /** The order's shipments: the stand-in ships all its items together, in one group. */
  public List<ShippingGroup> getShippingGroups() { return List.of(new ShippingGroup(mId + "-sg", mCommerceItems)); }

  /** The commerce item of the id, or null. */
  public CommerceItem getCommerceItem(String pId) {
    // An id that matches no item gives null in this stub, unlike the platform's order, whose
    // getCommerceItem throws CommerceItemNotFoundException.
    for (CommerceItem item : mCommerceItems) {
      if (item.getId() != null && item.getId().equals(pId)) return item;
    }
    return null;
  }
}
