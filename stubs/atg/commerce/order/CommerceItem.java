// Stand-in for the host platform's commerce item: a quantity of one SKU of a product in an
// order, with its price.
package atg.commerce.order;

import atg.commerce.pricing.ItemPriceInfo;

import java.io.Serializable;

/** One line of an order. */
public class CommerceItem implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mId;
  private String mCatalogRefId;
  private long mQuantity;
  private final AuxiliaryData mAuxiliaryData = new AuxiliaryData();
  private ItemPriceInfo mPriceInfo;

  public String getId() { return mId; }
  public void setId(String pId) { mId = pId; }

  /** The id of the SKU. */
  public String getCatalogRefId() { return mCatalogRefId; }
  public void setCatalogRefId(String pCatalogRefId) { mCatalogRefId = pCatalogRefId; }

  public long getQuantity() { return mQuantity; }
  public void setQuantity(long pQuantity) { mQuantity = pQuantity; }

  /** The product and SKU items. */
  public AuxiliaryData getAuxiliaryData() { return mAuxiliaryData; }

  /** The item's price, set by pricing. */
  public ItemPriceInfo getPriceInfo() { return mPriceInfo; }
  public void setPriceInfo(ItemPriceInfo pPriceInfo) { mPriceInfo = pPriceInfo; }
}
