/*
 * Checks the lineItemLoad process. For each line map, it finds the order's commerce item with that
 * commerceItemId. It then writes into priceOverride the sum of that item's adjustments that carry
 * no promotion. A line whose item has only promotion adjustments, or whose id matches no item in
 * the order, gets 0.0. Every line starts at 7.0, and the expected results show that value is
 * replaced, not added to.
 */
package atg.reporting.datawarehouse.commerce.csr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.ItemPriceInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.repository.Repository;
import atg.service.pipeline.PipelineManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The warehouse loader writes the sum of the agents' price overrides of each line item. */
class CSRLineItemPriceOverrideProcessorTest {
  private static CommerceItem item(String pId, PricingAdjustment... pAdjustments) {
    CommerceItem item = new CommerceItem();
    item.setId(pId);
    item.setPriceInfo(new ItemPriceInfo());
    // The given adjustments are appended to the new price info's adjustment list.
    item.getPriceInfo().getAdjustments().addAll(List.of(pAdjustments));
    return item;
  }

  private static Map<String, Object> line(String pCommerceItemId) {
    Map<String, Object> line = new HashMap<>();
    line.put("commerceItemId", pCommerceItemId);
    // Each line starts at 7.0, and none of the expected results keep it.
    line.put("priceOverride", 7.0);
    return line;
  }

  @Test
  void agentOverridesSummedPromotionsLeftOut() throws Exception {
    Repository promotions = (Repository) Web.nucleus().resolveName("/atg/commerce/pricing/Promotions");
    Order order = new Order();
    // Two adjustments have no promotion (−3.0 and −1.5) and one has a promotion (−1.0). Only the
    // first two count: −3.0 + −1.5 = −4.5.
    order.addCommerceItem(item("n-ci-1", new PricingAdjustment(null, -3.0), new PricingAdjustment(null, -1.5),
        new PricingAdjustment(promotions.getItem("m-promo-item1", "promotion"), -1.0)));
    // This item's only adjustment carries a promotion, so its line gets 0.0.
    order.addCommerceItem(item("n-ci-2", new PricingAdjustment(promotions.getItem("m-promo-item1", "promotion"), -1.0)));
    // "n-ci-elsewhere" matches no item in the order, so that line also ends at 0.0.
    List<Map<String, Object>> lines = List.of(line("n-ci-1"), line("n-ci-2"), line("n-ci-elsewhere"));
    PipelineManager loader = (PipelineManager) Web.nucleus().resolveName("/atg/reporting/datawarehouse/commerce/LoaderPipelineManager");
    // The pipeline result is not checked here; only the rewritten line maps are.
    loader.runProcess("lineItemLoad", Map.of("order", order, "lineItems", lines));
    assertEquals(List.of(-4.5, 0.0, 0.0), lines.stream().map(l -> l.get("priceOverride")).toList());
  }
}
