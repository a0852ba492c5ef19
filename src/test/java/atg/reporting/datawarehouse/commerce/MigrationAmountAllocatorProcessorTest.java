/*
 * Checks the returnRequestLoad process of the warehouse loader pipeline. When none of a return
 * request's items has a refund, the process divides the request's total refund among the items in
 * proportion to quantity returned. The request helper gives item i a quantity of i+1, so the
 * weights are always 1, 2, 3 and so on.
 */
package atg.reporting.datawarehouse.commerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import atg.commerce.csr.returns.ReturnItem;
import atg.commerce.csr.returns.ReturnRequest;
import atg.service.pipeline.PipelineManager;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The warehouse loader spreads a migrated return request's refund over its return items. */
class MigrationAmountAllocatorProcessorTest {
  private static ReturnRequest request(double pRefund, double... pItemRefunds) {
    ReturnRequest request = new ReturnRequest();
    request.setTotalRefundAmount(pRefund);
    for (int i = 0; i < pItemRefunds.length; i++) {
      ReturnItem item = new ReturnItem();
      // Quantities start at 1: the first item returns 1, the second 2, and so on.
      item.setQuantityReturned(i + 1);
      item.setRefundAmount(pItemRefunds[i]);
      request.getReturnItemList().add(item);
    }
    return request;
  }

  private static List<Double> load(ReturnRequest pRequest) throws Exception {
    PipelineManager loader = (PipelineManager) Web.nucleus().resolveName("/atg/reporting/datawarehouse/commerce/LoaderPipelineManager");
    // The pipeline must finish without errors. Refunds are then read back from the same item
    // objects, because the processor writes them in place.
    assertFalse(loader.runProcess("returnRequestLoad", Map.of("returnRequest", pRequest)).hasErrors());
    return pRequest.getReturnItemList().stream().map(ReturnItem::getRefundAmount).toList();
  }

  @Test
  void refundSpreadByQuantityUnlessAlreadyAllocated() throws Exception {
    // 30 over quantities 1 and 2 (total 3) gives 30×1/3 = 10 and 30×2/3 = 20.
    assertEquals(List.of(10.0, 20.0), load(request(30, 0, 0)));
    // 10 over quantities 1, 2 and 3 (total 6) gives 1.666… and 3.333…, rounded to cents as 1.67
    // and 3.33. The third is 5.0, and the three add back to exactly 10.
    assertEquals(List.of(1.67, 3.33, 5.0), load(request(10, 0, 0, 0)), "the shares add up to the refund");
    assertEquals(List.of(0.0, 4.0), load(request(30, 0, 4)), "an item refunded already leaves the others alone");
    // A zero refund leaves every item at zero.
    assertEquals(List.of(0.0, 0.0), load(request(0, 0, 0)));
  }
}
