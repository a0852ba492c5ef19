// Stand-in for the host platform's payment validation step: the payment groups of the order (the
// "Order" entry of the chain's parameter map) must pay its whole total, else the error
// paymentGroupsDoNotCoverOrder ends the chain.
package atg.commerce.order.processor;

import atg.commerce.order.Order;
import atg.commerce.order.PaymentGroup;
import atg.nucleus.GenericService;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Map;

/** Checks that an order's payments cover it. */
public class ProcValidatePaymentGroups extends GenericService implements PipelineProcessor {
  public static final int SUCCESS = 1;
  public static final int STOP = 0;

  public int runProcess(Object pParam, PipelineResult pResult) {
    Order order = (Order) ((Map) pParam).get("Order");
    double paid = 0;
    for (PaymentGroup group : order.getPaymentGroups()) paid += group.getAmount();
    double total = order.getPriceInfo() == null ? 0 : order.getPriceInfo().getAmount();
    if (Math.abs(total - paid) < 0.005) return SUCCESS;
    pResult.addError("paymentGroupsDoNotCoverOrder", order);
    return STOP;
  }

  public int[] getRetCodes() {
    return new int[] {SUCCESS, STOP};
  }
}
