// Stand-in for the host platform's pricing engine. Pricing an order's total prices each commerce
// item at its SKU's price in the profile's price list (the price list repository's price items),
// else at the SKU's list price, times its quantity, less each item promotion's amount off per unit;
// the order's total is the items' sum less each order promotion's amount off. Each promotion
// applied is kept as an adjustment of the price it changed. The stand-in has no shipping or tax.
package atg.commerce.pricing;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.nucleus.GenericService;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.Locale;
import java.util.Map;

/** Prices orders. */
public class PricingTools extends GenericService {
  /** The pricing operation that prices a whole order. */
  public static final String ORDER_TOTAL = "ORDER_TOTAL";
  /** The profile property naming the price list the profile's orders are priced in. */
  public static final String PRICE_LIST = "priceList";
  /** The promotion property of its amount off. */
  public static final String ADJUSTER = "adjuster";

  private Repository mCatalogRepository;
  private Repository mPriceListRepository;
  private String mDefaultCurrencyCode = "USD";

  public Repository getCatalogRepository() { return mCatalogRepository; }
  public void setCatalogRepository(Repository pCatalogRepository) { mCatalogRepository = pCatalogRepository; }

  public Repository getPriceListRepository() { return mPriceListRepository; }
  public void setPriceListRepository(Repository pPriceListRepository) { mPriceListRepository = pPriceListRepository; }

  public String getDefaultCurrencyCode() { return mDefaultCurrencyCode; }
  public void setDefaultCurrencyCode(String pDefaultCurrencyCode) { mDefaultCurrencyCode = pDefaultCurrencyCode; }

  /** Runs the pricing operation on the order with the holder's promotions; only ORDER_TOTAL is known. */
  public void performPricingOperation(String pPricingOperation, Order pOrder, PricingModelHolder pPricingModels,
                                      Locale pLocale, RepositoryItem pProfile, Map pExtraParameters)
      throws PricingException {
    if (!ORDER_TOTAL.equals(pPricingOperation)) throw new PricingException("Unknown pricing operation " + pPricingOperation);
    try {
      RepositoryItem priceList = null;
      Object priceListId = pProfile == null ? null : pProfile.getPropertyValue(PRICE_LIST);
      if (priceListId != null) priceList = mPriceListRepository.getItem(priceListId.toString(), "priceList");
      String currency = priceList != null && priceList.getPropertyValue("currencyCode") != null
          ? (String) priceList.getPropertyValue("currencyCode") : mDefaultCurrencyCode;
      double subtotal = 0;
      for (CommerceItem item : pOrder.getCommerceItems()) {
        ItemPriceInfo itemPrice = new ItemPriceInfo();
        itemPrice.setCurrencyCode(currency);
        itemPrice.setListPrice(listPrice(item.getCatalogRefId(), priceList));
        double amount = itemPrice.getListPrice() * item.getQuantity();
        for (RepositoryItem promotion : pPricingModels.getItemPricingModels()) {
          amount = adjust(itemPrice, promotion, amount, amountOff(promotion) * item.getQuantity());
        }
        itemPrice.setAmount(amount);
        item.setPriceInfo(itemPrice);
        subtotal += amount;
      }
      OrderPriceInfo orderPrice = new OrderPriceInfo();
      orderPrice.setCurrencyCode(currency);
      orderPrice.setRawSubtotal(subtotal);
      double total = subtotal;
      for (RepositoryItem promotion : pPricingModels.getOrderPricingModels()) {
        total = adjust(orderPrice, promotion, total, amountOff(promotion));
      }
      orderPrice.setAmount(total);
      pOrder.setPriceInfo(orderPrice);
    } catch (RepositoryException exc) {
      throw new PricingException(exc.toString());
    }
  }

  /** Takes the amount off (never below zero), records the adjustment, and returns what is left. */
  private static double adjust(AmountInfo pPrice, RepositoryItem pPromotion, double pAmount, double pOff) {
    double off = Math.min(pOff, pAmount);
    if (off > 0) pPrice.getAdjustments().add(new PricingAdjustment(pPromotion, -off));
    return pAmount - off;
  }

  private static double amountOff(RepositoryItem pPromotion) {
    Object adjuster = pPromotion.getPropertyValue(ADJUSTER);
    return adjuster == null ? 0 : ((Number) adjuster).doubleValue();
  }

  /** The SKU's price in the price list, else its list price. */
  private double listPrice(String pSkuId, RepositoryItem pPriceList) throws RepositoryException, PricingException {
    if (pPriceList != null) {
      RepositoryView view = mPriceListRepository.getView("price");
      QueryBuilder builder = view.getQueryBuilder();
      RepositoryItem[] prices = view.executeQuery(builder.createAndQuery(new Query[] {
          builder.createComparisonQuery(builder.createPropertyQueryExpression("priceList"),
              builder.createConstantQueryExpression(pPriceList), QueryBuilder.EQUALS),
          builder.createComparisonQuery(builder.createPropertyQueryExpression("skuId"),
              builder.createConstantQueryExpression(pSkuId), QueryBuilder.EQUALS)}));
      if (prices != null) return ((Number) prices[0].getPropertyValue("listPrice")).doubleValue();
    }
    RepositoryItem sku = mCatalogRepository.getItem(pSkuId, "sku");
    if (sku == null || sku.getPropertyValue("listPrice") == null) throw new PricingException("No price for SKU " + pSkuId);
    return ((Number) sku.getPropertyValue("listPrice")).doubleValue();
  }
}
