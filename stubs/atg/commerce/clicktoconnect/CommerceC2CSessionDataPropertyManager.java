// Stand-in for the host platform's commerce click-to-connect property names: the properties of a
// click-to-connect session data item that carry the customer's order, price lists, catalog and
// promotions.
package atg.commerce.clicktoconnect;

import atg.nucleus.GenericService;

/** Names the commerce properties of click-to-connect session data. */
public class CommerceC2CSessionDataPropertyManager extends GenericService {
  private String mOrderId = "orderId";
  private String mPriceListId = "priceListId";
  private String mSalePriceListId = "salePriceListId";
  private String mCatalogId = "catalogId";
  private String mPromotions = "promotions";

  public String getOrderId() { return mOrderId; }
  public void setOrderId(String pOrderId) { mOrderId = pOrderId; }
  public String getPriceListId() { return mPriceListId; }
  public void setPriceListId(String pPriceListId) { mPriceListId = pPriceListId; }
  public String getSalePriceListId() { return mSalePriceListId; }
  public void setSalePriceListId(String pSalePriceListId) { mSalePriceListId = pSalePriceListId; }
  public String getCatalogId() { return mCatalogId; }
  public void setCatalogId(String pCatalogId) { mCatalogId = pCatalogId; }
  public String getPromotions() { return mPromotions; }
  public void setPromotions(String pPromotions) { mPromotions = pPromotions; }
}
