package atg.commerce.csr.order;

import atg.commerce.order.Order;
import atg.droplet.GenericFormHandler;

import java.util.List;

/**
 * CrossSellItems handler
 */
public class CSRCrossSellFormHandler extends GenericFormHandler {
  /**
   * class version string
   */
  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/CSRCrossSellFormHandler.java#2 $$Change: 768845 $";
 
  /**
   * The manager must be set before any cross-sell getter is read; none of them checks it for null.
   */
  CSRCrossSellManager mCSRCrossSellManager;

  List mCommerceItems;
  
  //Order containing the commerce items
  Order mOrder;

  //-------------------------------------
  // property: CSRCrossSellManager
  //-------------------------------------
  /**
   * @return the CSR Cross Sell Manager.
   **/
  public CSRCrossSellManager getCSRCrossSellManager() {
    return mCSRCrossSellManager;
  }

  /**
   * @param pCSRCrossSellManager the default CSR Cross Sell Manager.
   **/
  public void setCSRCrossSellManager(CSRCrossSellManager pCSRCrossSellManager) {
    mCSRCrossSellManager = pCSRCrossSellManager;
  }

  //-------------------------------------
  // property: CommerceItems
  //-------------------------------------
  /**
   * @return the commerce items.
   **/
  public List getCommerceItems() {
    return mCommerceItems;
  }

  /**
   * @param pCommerceItems the commerce items.
   **/
  public void setCommerceItems(List pCommerceItems) {    
    mCommerceItems = pCommerceItems;
  }

  //-------------------------------------
  // property: Order
  //-------------------------------------
  /**
   * @return the order.
   **/
  public Order getOrder() {
    return mOrder;
  }

  /**
   * @param pOrder the order.
   **/
  public void setOrder(Order pOrder) {    
    mOrder = pOrder;
  }        
  
  /**
   * Get a List of products that may be of interest
   * @return - a List of cross-sell items - an empty List will be returned if none are found.
   */
  public List getCrossSellItemsByCommerceItems() {
    // Uses the commerceItems property, not the order; a null list fails inside the manager, which
    // iterates it without a check.
    return getCSRCrossSellManager().getCrossSellItems(getCommerceItems());
  }
  
  /**
   * Gets the number of cross sell items.
   * @return number of cross sell items.
   */
  public int getCrossSellItemsCount() {
    // Counts items from the order, not from commerceItems, and runs the full lookup again on every
    // call; a null order gives 0.
    return getCrossSellItemsByOrder().size();
  }

  /**
   * Get a List of products from order that may be of interest
   * @return - a List of cross-sell items - an empty List will be returned if none are found.
   */
  public List getCrossSellItemsByOrder() {
    // A null order yields an empty list here.
    return getCSRCrossSellManager().getCrossSellItems(getOrder());
  }
}
