/*
 * Runs the processOrder pipeline on a copy of m-order1 priced for a fresh customer holding the
 * given promotions. It then checks the error map and the customer's activePromotions and
 * usedPromotions. Three keys in the parameter map steer the CSR links. bypassPaymentAuthorizations
 * skips authorization only when it is true. The presence of bypassExpiredPromotionsCheck skips the
 * expired check whatever its value, and so does a ReturnRequest whose replacement is this very
 * order. Item promotions listed on a ReturnRequest stay active instead of being consumed.
 */
package atg.commerce.csr.order.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.commerce.promotion.PromotionTools;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.PipelineResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/** The processOrder chain, its CSR links dispatching or continuing, and the promotions it consumes. */
class ProcessOrderChainTest {
  private static PromotionTools promotionTools() {
    return (PromotionTools) Web.nucleus().resolveName("/atg/commerce/promotion/PromotionTools");
  }

  /** A new customer holding the promotions, and a copy of m-order1 of theirs priced with them. */
  private static Order pricedOrder(String pLogin, String... pPromotionIds) throws Exception {
    // The new customer holds exactly the given promotions as active ones.
    RepositoryItem customer = Security.add("user", "login", pLogin, "activePromotions", Set.of(pPromotionIds));
    Order order = Commerce.order("m-order1");
    order.setProfileId(customer.getRepositoryId());
    PricingModelHolder models = new PricingModelHolder();
    models.setProfile(customer);
    models.setPromotionTools(promotionTools());
    // Builds the pricing models from the customer's promotions.
    models.initializePricingModels();
    // The expired promotion is added to the order models by hand, so the order is priced with it
    // whatever the initialization picked up.
    if (List.of(pPromotionIds).contains("m-promo-expired")) models.getOrderPricingModels().add(
        promotionTools().getPromotions().getItem("m-promo-expired", "promotion"));
    ((PricingTools) Web.nucleus().resolveName("/atg/commerce/pricing/PricingTools"))
        .performPricingOperation(PricingTools.ORDER_TOTAL, order, models, null, customer, null);
    // The order now carries the total computed with these models, and belongs to the new customer.
    return order;
  }

  private static PipelineResult processOrder(Map<String, Object> pParameters) throws Exception {
    // Callers pass a HashMap copy, since a map from Map.of cannot be changed.
    return ((PipelineManager) Web.nucleus().resolveName("/atg/commerce/PipelineManager")).runProcess("processOrder", pParameters);
  }

  private static Set<?> promotions(Order pOrder, String pProperty) throws Exception {
    // Read back from the profile repository, so this shows what the pipeline stored, not what the
    // test set.
    return (Set<?>) Security.profiles().getItem(pOrder.getProfileId(), "user").getPropertyValue(pProperty);
  }

  @Test
  void authorizedOrderConsumesItsPromotions() throws Exception {
    Order order = pricedOrder("m-chain1", "m-promo-order5", "m-promo-item1");
    // m-promo-item1 takes 1 off each item and m-promo-order5 takes 5 off the order: 39 + 8 - 5 =
    // 42.
    assertEquals(40 - 1 + 2 * (5 - 1) - 5, order.getPriceInfo().getAmount(), 0.001);
    Map<String, Object> parameters = new HashMap<>(Map.of("Order", order, "bypassPaymentAuthorizations", true));
    PipelineResult result = processOrder(parameters);
    assertFalse(result.hasErrors(), result.getErrorMap().toString());
    assertEquals(Set.of("m-promo-order5", "m-promo-item1"), promotions(order, "usedPromotions"));
    // Both promotions move from active to used once the order is processed.
    assertEquals(Set.of(), promotions(order, "activePromotions"));
  }

  @Test
  void paymentIsAuthorizedUnlessBypassed() throws Exception {
    Order order = pricedOrder("m-chain2", "m-promo-order5");
    PipelineResult result = processOrder(new HashMap<>(Map.of("Order", order)));
    // Without the bypass, authorization fails and is the only error. The promotions stay active,
    // so none were consumed.
    assertEquals(Set.of("paymentNotAuthorized"), result.getErrorMap().keySet());
    assertEquals(Set.of("m-promo-order5"), promotions(order, "activePromotions"));

    result = processOrder(new HashMap<>(Map.of("Order", order, "bypassPaymentAuthorizations", false)));
    // An explicit false behaves the same as a missing key.
    assertTrue(result.getErrorMap().containsKey("paymentNotAuthorized"), "only true bypasses authorization");
  }

  @Test
  void expiredPromotionsStopTheOrderUnlessBypassedOrAnExchange() throws Exception {
    Order order = pricedOrder("m-chain3", "m-promo-expired");
    Map<String, Object> parameters = new HashMap<>(Map.of("Order", order, "bypassPaymentAuthorizations", true));
    // The error is keyed expiredPromotion, with the expired promotion's id as its value.
    assertEquals(Map.of("expiredPromotion", "m-promo-expired"), processOrder(parameters).getErrorMap());

    parameters.put("bypassExpiredPromotionsCheck", false);
    // Its value is false, but the check is still skipped.
    assertFalse(processOrder(parameters).hasErrors(), "the key alone bypasses the check");

    parameters.remove("bypassExpiredPromotionsCheck");
    ReturnRequest exchange = new ReturnRequest();
    exchange.setReplacementOrder(Commerce.order("m-order2"));
    parameters.put("ReturnRequest", exchange);
    // The exchange's replacement is a different order, so the check still runs on this one.
    assertEquals(Set.of("expiredPromotion"), processOrder(parameters).getErrorMap().keySet(), "not this order's exchange");
    exchange.setReplacementOrder(order);
    assertFalse(processOrder(parameters).hasErrors(), "the replacement order of an exchange skips the check");
  }

  @Test
  void returnKeepsTheOriginalOrdersPromotions() throws Exception {
    Order order = pricedOrder("m-chain4", "m-promo-order5", "m-promo-item1");
    ReturnRequest request = new ReturnRequest();
    // The item promotion listed on the return request stays active, and only the order promotion
    // is used.
    request.setItemPromotions(List.of(promotionTools().getPromotions().getItem("m-promo-item1", "promotion")));
    Map<String, Object> parameters = new HashMap<>(Map.of("Order", order, "bypassPaymentAuthorizations", true,
        "ReturnRequest", request));
    assertFalse(processOrder(parameters).hasErrors());
    assertEquals(Set.of("m-promo-order5"), promotions(order, "usedPromotions"));
    assertEquals(Set.of("m-promo-item1"), promotions(order, "activePromotions"));
  }
}
