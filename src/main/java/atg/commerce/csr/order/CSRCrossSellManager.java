package atg.commerce.csr.order;

import atg.adapter.gsa.ChangeAwareList;
import atg.adapter.gsa.GSAItem;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CrossSell manager.
 */
public class CSRCrossSellManager extends GenericService {
  
  /**
   * class version string
   */
  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/CSRCrossSellManager.java#2 $$Change: 768845 $";
  
  /** Property name of the product related products */
  String mRelatedProductsPropertyName;

  /**
   * @return the related products property name
   */
  public String getRelatedProductsPropertyName() {
    return mRelatedProductsPropertyName;
  }

  /**
   * Sets the product related products property name
   * 
   * @param pRelatedProductsPropertyName
   *          the new related products property name
   */
  public void setRelatedProductsPropertyName(
      String pRelatedProductsPropertyName) {
    mRelatedProductsPropertyName = pRelatedProductsPropertyName;
  }

  /**
   * Get a List of products that may be of interest to the user based on those items
   * in the given CommerceItems list. This implementation only uses simple related product information
   * from the product catalog.
   * @return - a List of cross-sell items - an empty List will be returned if none are found.
   */
  public List getCrossSellItems(List pCommerceItems) {
    // A new list is built on every call; entries keep the order in which they are first met across
    // the commerce items.
    List crossSellItems = new ArrayList();
    // loop over the commerce items
    Iterator commerceItemIterator = pCommerceItems.iterator();
    while (commerceItemIterator.hasNext()) {
      // Every element must be a CommerceItem or the cast fails; null entries are skipped.
      CommerceItem item = (CommerceItem)commerceItemIterator.next();
      if (item != null) {
        // find related product information (assumes the product reference
        // is a repository item)
        GSAItem product = (GSAItem)item.getAuxiliaryData().getProductRef();
        if (product != null) {
          // The configured property must hold a ChangeAwareList; items with no product or no
          // related value add nothing.
          ChangeAwareList crossSellProducts =
            (ChangeAwareList)product.getPropertyValue(getRelatedProductsPropertyName());
          // if related product information exists, add it to the cross-sell
          // list if a product if not already in the list
          if (crossSellProducts != null) {
            Iterator crossSellProductsIterator = crossSellProducts.iterator();
            while (crossSellProductsIterator.hasNext()) {
              Object productForCommerceItem = crossSellProductsIterator.next();
              // contains uses equals, so a product related to several items appears once. Example:
              // related [P1, P2] and [P2, P3] give [P1, P2, P3].
              if (!crossSellItems.contains(productForCommerceItem)) {
                crossSellItems.add(productForCommerceItem);
              }
            }
          }
        }
      }
    }
    return crossSellItems;
  }
  
  /**
   * Get a List of products that may be of interest to the user based on those items
   * in the given Order list. This implementation only uses simple related product information
   * from the product catalog.
   * @return - a List of cross-sell items - an empty List will be returned if none are found.
   */
  public List getCrossSellItems(Order pOrder) {
    // A null order returns this empty list instead of failing; the order's own item list must not
    // be null.
    List crossSellItems = new ArrayList();
    if (pOrder != null) {
      crossSellItems = getCrossSellItems(pOrder.getCommerceItems());
    }
    return crossSellItems;
  }
}
