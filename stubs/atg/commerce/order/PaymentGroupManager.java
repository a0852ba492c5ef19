// Stand-in for the host platform's payment group manager: spreads an order's total over its
// payment groups in their order, each paying what is left up to its maximum, and drops the groups
// left with nothing to pay.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;

import java.util.Iterator;

/** Sets the amounts of orders' payment groups. */
public class PaymentGroupManager extends GenericService {
  /** Sets each payment group's amount: what is left of the order's total, up to its maximum. */
  public void recalculatePaymentGroupAmounts(Order pOrder) throws CommerceException {
    double left = pOrder.getPriceInfo() == null ? 0 : pOrder.getPriceInfo().getAmount();
    for (PaymentGroup group : pOrder.getPaymentGroups()) {
      double amount = Math.min(left, group.getMaximumAmount());
      group.setAmount(amount);
      left -= amount;
    }
  }

  /** Removes the payment groups whose amount is zero. */
  public void removeEmptyPaymentGroups(Order pOrder) throws CommerceException {
    for (Iterator<PaymentGroup> groups = pOrder.getPaymentGroups().iterator(); groups.hasNext();) {
      if (groups.next().getAmount() == 0) groups.remove();
    }
  }
}
