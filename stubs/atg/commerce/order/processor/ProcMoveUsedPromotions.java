// Stand-in for the host platform's processor that consumes an order's promotions: the
// promotions applied to the order's prices (by the "Order" entry of the chain's parameter map)
// move from the owner's active promotions to its used ones.
package atg.commerce.order.processor;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.AmountInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.promotion.PromotionTools;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Consumes the promotions an order used. */
public class ProcMoveUsedPromotions extends GenericService implements PipelineProcessor {
  public static final int SUCCESS = 1;

  private PromotionTools mPromotionTools;

  public PromotionTools getPromotionTools() { return mPromotionTools; }
  public void setPromotionTools(PromotionTools pPromotionTools) { mPromotionTools = pPromotionTools; }

  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    Map parameters = (Map) pParam;
    Order order = (Order) parameters.get("Order");
    List<RepositoryItem> orderLevel = new ArrayList<>();
    List<RepositoryItem> tax = new ArrayList<>();
    List<RepositoryItem> item = new ArrayList<>();
    List<RepositoryItem> shipping = new ArrayList<>();
    getPromotionsToConsume(parameters, order, orderLevel, tax, item, shipping);
    for (List<RepositoryItem> promotions : List.of(orderLevel, tax, item, shipping)) {
      for (RepositoryItem promotion : promotions) mPromotionTools.consumePromotion(order.getProfileId(), promotion);
    }
    return SUCCESS;
  }

  public int[] getRetCodes() {
    return new int[] {SUCCESS};
  }

  /** Fills the collections with the promotions applied to the order's price and its items' prices. */
  @SuppressWarnings("unchecked")
  protected void getPromotionsToConsume(Map pParameters, Order pOrder, Collection pOrderPromotions,
      Collection pTaxPromotions, Collection pItemPromotions, Collection pShippingPromotions) {
    // The tax and shipping collections stay empty in this stub, unlike the platform's processor,
    // which also gathers promotions from the order's shipping and tax prices.
    addPromotions(pOrder.getPriceInfo(), pOrderPromotions);
    for (CommerceItem item : pOrder.getCommerceItems()) addPromotions(item.getPriceInfo(), pItemPromotions);
  }

  @SuppressWarnings("unchecked")
  private static void addPromotions(AmountInfo pPrice, Collection pPromotions) {
    if (pPrice == null) return;
    for (PricingAdjustment adjustment : pPrice.getAdjustments()) {
      if (adjustment.getPricingModel() != null && !pPromotions.contains(adjustment.getPricingModel())) {
        pPromotions.add(adjustment.getPricingModel());
      }
    }
  }
}
