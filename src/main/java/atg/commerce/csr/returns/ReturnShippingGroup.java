/*
 * Pairs one order shipping group with the return items built for its commerce items.
 * createReturnRequest fills the list, which is returned live so callers can add to it.
 */
package atg.commerce.csr.returns;

import atg.commerce.order.ShippingGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The items of one shipping group of the order, as a return request offers them for return. */
public class ReturnShippingGroup implements Serializable {
  private static final long serialVersionUID = 1L;

  protected ShippingGroup mShippingGroup;
  /**
   * Starts empty, so callers can add without a null check.
   */
  protected List<ReturnItem> mItemList = new ArrayList<ReturnItem>();

  public ReturnShippingGroup(ShippingGroup pShippingGroup) {
    mShippingGroup = pShippingGroup;
  }

  /** The order's shipping group. */
  public ShippingGroup getShippingGroup() {
    return mShippingGroup;
  }

  /** One return item for each commerce item of the group. */
  public List<ReturnItem> getItemList() {
    return mItemList;
  }
}
