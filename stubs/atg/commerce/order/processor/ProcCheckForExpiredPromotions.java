// Stand-in for the host platform's processor that refuses an order priced with a promotion that
// has since expired: it records the error expiredPromotion and ends the chain.
package atg.commerce.order.processor;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.AmountInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.promotion.PromotionTools;
import atg.nucleus.GenericService;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Checks that an order's promotions are still usable. */
public class ProcCheckForExpiredPromotions extends GenericService implements PipelineProcessor {
  public static final int SUCCESS = 1;
  public static final int STOP = 0;

  private PromotionTools mPromotionTools;

  public PromotionTools getPromotionTools() { return mPromotionTools; }
  public void setPromotionTools(PromotionTools pPromotionTools) { mPromotionTools = pPromotionTools; }

  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    Order order = (Order) ((Map) pParam).get("Order");
    List<AmountInfo> prices = new ArrayList<>();
    prices.add(order.getPriceInfo());
    for (CommerceItem item : order.getCommerceItems()) prices.add(item.getPriceInfo());
    Date now = new Date();
    for (AmountInfo price : prices) {
      if (price == null) continue;
      for (PricingAdjustment adjustment : price.getAdjustments()) {
        if (mPromotionTools.checkPromotionExpiration(adjustment.getPricingModel(), now)) {
          pResult.addError("expiredPromotion", adjustment.getPricingModel().getRepositoryId());
          return STOP;
        }
      }
    }
    return SUCCESS;
  }

  public int[] getRetCodes() {
    return new int[] {SUCCESS, STOP};
  }
}
