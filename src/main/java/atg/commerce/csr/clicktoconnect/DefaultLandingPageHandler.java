package atg.commerce.csr.clicktoconnect;

import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.order.Order;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.clicktoconnect.C2CRequestData;
import atg.svc.clicktoconnect.LandingPage;
import atg.svc.clicktoconnect.LandingPageHandler;

/**
 * Chooses the cart, order or scheduled order view landing page depending on
 * the current order.
 */
public class DefaultLandingPageHandler extends LandingPageHandler 
{

  /** Class version string **/
  
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/ClickToConnect/src/classes/atg/commerce/csr/clicktoconnect/DefaultLandingPageHandler.java#2 $$Change: 768845 $";
  
  protected CSREnvironmentTools mCSREnvironmentTools;
  protected LandingPage mCartViewLandingPage;
  protected LandingPage mOrderViewLandingPage;
  protected LandingPage mScheduledOrderViewLandingPage;
  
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
   * Returns the LandingPage for the Order Cart View
   */
  public LandingPage getCartViewLandingPage() 
  {
    return mCartViewLandingPage;
  }

  /**
   * Sets the LandingPage for the Order Cart View
   */
  public void setCartViewLandingPage(LandingPage pCartViewLandingPage) 
  {
    mCartViewLandingPage = pCartViewLandingPage;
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

  
  
  
  /**
   * Generates the proper landing page for the current order.
   * @param pC2CRequestData The C2CRequestData
   * @return LandingPage the landing page
   */
  public LandingPage generateLandingPage(C2CRequestData pC2CRequestData)
  {
    LandingPage lp = null;

    CSREnvironmentTools csrenvtools = getCSREnvironmentTools();
    
    // The decision is based on the original order, not on the view order.
    Order currentOrder = csrenvtools.getOriginalOrder();
    // A modifiable order goes straight to the cart view, without changing the view order.
    if(csrenvtools.getCSRAgentTools().isOrderModifiable(currentOrder)) 
    {
      lp = getCartViewLandingPage();
    }
    else
    {
      try
      {
        // The order is loaded as the view order before a view page is chosen.
        csrenvtools.changeViewOrder(currentOrder.getId());
        
        // Scheduled order templates get their own view page. Every other unmodifiable order gets
        // the plain order view.
        if(csrenvtools.getCSRScheduledOrderTools().isScheduledOrderTemplate(currentOrder))
        {
          lp = getScheduledOrderViewLandingPage();
        }
        else
        {
          lp = getOrderViewLandingPage();
        }        
      }
      catch(EnvironmentException ee)
      {
        // If loading the view order fails, the error is logged and null is returned, so there is
        // no landing page for the call.
        if(isLoggingError())
        {
          logError(ee);
        }
      }
    }
      
    return lp;
  }
}
