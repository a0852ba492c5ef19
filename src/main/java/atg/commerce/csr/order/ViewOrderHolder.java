package atg.commerce.csr.order;

import atg.commerce.order.Order;
import atg.commerce.order.OrderHolder;

/** 
 * This class represents a holder for the viewed order.
 */
public class ViewOrderHolder
extends OrderHolder
{
  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/ViewOrderHolder.java#2 $$Change: 768845 $";

  /**
   * Get the current order, using getCurrent(false).
   */
  @Override
  public synchronized Order getCurrent() {
    // Passing false means no new order is created when none is held, so this can return null.
    return getCurrent(false);
  }

  /**
   * @return the current order's id or null if none exists
   */
  public String getOrderId() {
    // Returns null when no order is held instead of failing.
    if(getCurrent() != null)
      return getCurrent().getId();
    return null;
  }
}
