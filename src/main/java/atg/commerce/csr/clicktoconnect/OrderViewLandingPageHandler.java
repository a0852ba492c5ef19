package atg.commerce.csr.clicktoconnect;

import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.order.Order;
import atg.core.util.StringUtils;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.clicktoconnect.C2CRequestData;
import atg.svc.clicktoconnect.LandingPage;
import atg.svc.clicktoconnect.URIMatchLandingPageHandler;

/**
 * Used to look up the LandingPage configured with the matching URI.
 */
public class OrderViewLandingPageHandler extends URIMatchLandingPageHandler
{

  /** Class version string **/
  
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/ClickToConnect/src/classes/atg/commerce/csr/clicktoconnect/OrderViewLandingPageHandler.java#2 $$Change: 768845 $";

  String mOrderIdParameterName;
  protected CSREnvironmentTools mCSREnvironmentTools;
  protected LandingPage mOrderViewLandingPage;
  protected LandingPage mScheduledOrderViewLandingPage;
  
  //----------------------------------------
  // property: OrderIdParameterName

  /**
   * @return the OrderIdParameterName property.
   */
  public String getOrderIdParameterName() {
    return mOrderIdParameterName;
  }

  /**
   * Sets the name of the referrer parameter that contains the order id.
   */
  public void setOrderIdParameterName(String pOrderIdParameterName) {
    mOrderIdParameterName = pOrderIdParameterName;
  }
  
  /**
   * Sets the CSREnvironmentTools
   */
  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools) 
  {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }

  /**
   * Returns the CSREnvironmentTools
   */
  public CSREnvironmentTools getCSREnvironmentTools() 
  {
    return mCSREnvironmentTools;
  }

  /**
   * Returns the LandingPage for the Order View
   */
  public LandingPage getOrderViewLandingPage() 
  {
    return mOrderViewLandingPage;
  }

  /**
   * Sets the LandingPage for the Order View
   */
  public void setOrderViewLandingPage(LandingPage pOrderViewLandingPage) 
  {
    mOrderViewLandingPage = pOrderViewLandingPage;
  }

  /**
   * Returns the LandingPage for the Scheduled Order View
   */
  public LandingPage getScheduledOrderViewLandingPage() 
  {
    return mScheduledOrderViewLandingPage;
  }

  /**
   * Sets the LandingPage for the Scheduled Order View
   */
  public void setScheduledOrderViewLandingPage(LandingPage pScheduledOrderViewLandingPage) 
  {
    mScheduledOrderViewLandingPage = pScheduledOrderViewLandingPage;
  }
  
  //-------------------------------------
  // business methods
  
  /**
   * Creates the landing page from the specified C2CRequestData. 
   * Loads the order named on the referrer as view order and returns the
   * order or scheduled order view landing page.
   * @param pC2CRequestData c2c request data
   * @return LandingPage
   */
  @Override
  protected LandingPage createLandingPage(C2CRequestData pC2CRequestData)  {
    if(isLoggingDebug()) {
    	logDebug("createLandingPage started");
    }
    
    // The order id is read from the referrer parameter named by OrderIdParameterName. A blank
    // value skips all order loading and returns null.
    String orderId = getReferrerParameter(getOrderIdParameterName(), pC2CRequestData);
    if((!StringUtils.isBlank(orderId))) {
      
      if(isLoggingDebug()) {
      	logDebug("createLandingPage orderId is: " + orderId);    	
      }
      if (isLoggingDebug())
      {
        logDebug("createLandingPage loading view order holder ");
      }
      
      CSREnvironmentTools csrEnvtools = getCSREnvironmentTools();
      try {
        // The referrer's order becomes the view order. This must happen first, because the
        // template check below reads the view order, not the id.
        csrEnvtools.changeViewOrder(orderId);
      }
      catch(EnvironmentException ee)
      {
      	if(isLoggingError()) {
          logError(ee);
      	}
        // If the order cannot be loaded, no landing page is returned, rather than a view page for
        // an order that was not loaded.
        return null;
      }
      Order order = csrEnvtools.getViewOrder();
      
      // The check goes through the scheduled order tools reached from the CSR scheduled order
      // tools. A template gets the scheduled order view page.
      if(csrEnvtools.getCSRScheduledOrderTools().getScheduledOrderTools().isScheduledOrderTemplate(order)) {
        if (isLoggingDebug())
        {
          logDebug("createLandingPage order is a scheduled order template ");
        }     	
      	return getScheduledOrderViewLandingPage();
      }
      if (isLoggingDebug())
      {
        logDebug("createLandingPage order is a standard order");
      }     	
	  
      // Any order that is not a template gets the plain order view page.
      return getOrderViewLandingPage();
    }
    
    if(isLoggingDebug()) {
     	logDebug("createLandingPage ended - no orderId found on referrer - returning null");    	
    }
    return null;
  }

}
