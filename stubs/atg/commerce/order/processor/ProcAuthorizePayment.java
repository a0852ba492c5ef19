// Stand-in for the host platform's payment authorization, which asks a payment service that
// cannot be had here: it answers unpaid, recording the error paymentNotAuthorized and ending the
// chain. Only a chain that bypasses it goes on.
package atg.commerce.order.processor;

import atg.nucleus.GenericService;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.Map;

/** Authorizes an order's payment. */
public class ProcAuthorizePayment extends GenericService implements PipelineProcessor {
  public static final int STOP = 0;

  public int runProcess(Object pParam, PipelineResult pResult) {
    // Always fails here; the platform's processor fails only on a denied authorization.
    pResult.addError("paymentNotAuthorized", ((Map) pParam).get("Order"));
    return STOP;
  }

  public int[] getRetCodes() {
    return new int[] {STOP};
  }
}
