package atg.commerce.csr.clicktoconnect;

import atg.commerce.csr.catalog.MapElementMRUList;
import atg.core.util.StringUtils;
import atg.servlet.ServletUtil;
import atg.svc.clicktoconnect.C2CRequestData;
import atg.svc.clicktoconnect.LandingPage;
import atg.svc.clicktoconnect.URIMatchLandingPageHandler;

import java.util.HashMap;

/**
 * Adds a product id to the product view history before returning the configured LandingPage
 */
public class ProductViewLandingPageHandler extends URIMatchLandingPageHandler
{

  /** Class version string **/
  
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/ClickToConnect/src/classes/atg/commerce/csr/clicktoconnect/ProductViewLandingPageHandler.java#2 $$Change: 768845 $";

  String mProductIdParameterName;
  
  // constants
  protected static final String PRODUCT_VIEW_HISTORY_PATH = "/atg/commerce/custsvc/catalog/ProductViewHistory";
  
  //----------------------------------------
  // property: ProductIdParameterName

  /**
   * @return the ProductIdParameterName property.
   */
  public String getProductIdParameterName() {
    return mProductIdParameterName;
  }

  /**
   * Sets the name of the referrer parameter that contains the product id.
   */
  public void setProductIdParameterName(String pProductIdParameterName) {
    mProductIdParameterName = pProductIdParameterName;
  }

  
  //-------------------------------------
  // business methods
  
  /**
   * Creates the landing page from the specified C2CRequestData. 
   * Adds the product id found on the referrer to the product view history and
   * returns the configured landing page.
   * @param pC2CRequestData c2c request data
   * @return LandingPage
   */
  @Override
  protected LandingPage createLandingPage(C2CRequestData pC2CRequestData)
  {
    if(isLoggingDebug())
    {
      logDebug("createLandingPage started");
    }
    
    // The product id is read from the referrer parameter named by ProductIdParameterName. If it is
    // blank, null is returned without touching the history or the configured page.
    String productId = getReferrerParameter(getProductIdParameterName(), pC2CRequestData);
    if((!StringUtils.isBlank(productId)))
    {
      if(isLoggingDebug())
      {
        logDebug("createLandingPage adding product id to product view history: " + productId);
      }
      
      // add product id to product view history
      MapElementMRUList productViewHistory = (MapElementMRUList)
          ServletUtil.getCurrentRequest().resolveName(PRODUCT_VIEW_HISTORY_PATH);
      // If the history component cannot be resolved from the current request, the history is
      // skipped, but the configured page is still returned.
      if(productViewHistory != null)
      {
        // The history entry is a map with the single key "productId".
        HashMap map = new HashMap();
        map.put("productId", productId);
        productViewHistory.setTop(map);
      }
      
      if(isLoggingDebug())
      {
        logDebug("createLandingPage ended - returning configured landing page");
      }
      // The page itself is the one the parent selects by URI match. This handler only adds the
      // history side effect before returning it.
      return super.createLandingPage(pC2CRequestData);
    }
    if(isLoggingDebug())
    {
      logDebug("createLandingPage ended - no productId found on referrer - returning null");
    }
    return null;
  }
}
