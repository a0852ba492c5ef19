// Stand-in for the host platform's shipping group: one shipment of an order and the commerce
// items it carries. The stand-in ships all of an order's items together, in one group.
package atg.commerce.order;

import java.io.Serializable;
import java.util.List;

/** A shipment of an order. */
public class ShippingGroup implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String mId;
  private final List<CommerceItem> mCommerceItems;

  public ShippingGroup(String pId, List<CommerceItem> pCommerceItems) {
    mId = pId;
    mCommerceItems = pCommerceItems;
  }

  public String getId() { return mId; }

  /** The items of the shipment. */
  public List<CommerceItem> getCommerceItems() { return mCommerceItems; }
}
