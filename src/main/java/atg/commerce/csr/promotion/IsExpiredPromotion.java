package atg.commerce.csr.promotion;

import atg.commerce.promotion.PromotionTools;
import atg.nucleus.naming.ParameterName;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;

/**
 * This class checks if the given promotion is expired or not.
 *
 */
public class IsExpiredPromotion extends DynamoServlet {
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/IsExpiredPromotion.java#2 $$Change: 768845 $";

  //---------------------------------------------------------------------------
  // Constants
  //---------------------------------------------------------------------------
  /**
   * The key for looking up the promoId property from the parameter element.
   */
  static final ParameterName PROMOTION_ID_PARAM = ParameterName.getParameterName("promotionId");

  /**
   * Output parameter for true.
   */
  public static final ParameterName TRUE = ParameterName.getParameterName("true");

  /**
   * Output parameter for false.
   */
  public static final ParameterName FALSE = ParameterName.getParameterName("false");

  /**
   * Output parameter for error.
   */
  public static final ParameterName ERROR = ParameterName.getParameterName("error");

  static final String UNDEFINED_PARAM = "undefinedParameter";
  static final String BAD_CONFIG = "badConfiguration";
  
  
  
  /**
   * service dereferences this without a null check, so it must be configured before the droplet
   * handles requests.
   */
  private PromotionTools mPromotionTools;
  
  public void setPromotionTools(PromotionTools pPromotionTools) {
    mPromotionTools = pPromotionTools;
  }
  
  public PromotionTools getPromotionTools() {
    return mPromotionTools;
  }


  //---------------------------------------------------------------------------
  // METHODS
  //---------------------------------------------------------------------------

  /**
   * This method is called by the servlet container.
   * @param pRequest DynamoHttpServletRequest instance
   * @param pResponse DynamoHttpServletResponse instance
   * @exception ServletException If an error occurs
   * @exception IOException If an error occurs
   */
  @SuppressWarnings("deprecation")
  public void service(DynamoHttpServletRequest pRequest, 
                      DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException 
  {
    // Only a RepositoryException is caught. It is logged as a warning and neither the true nor the
    // false oparam is rendered.
    try {

      // Do the actual check...
      String promotionId = (String)getInputParameter(pRequest, PROMOTION_ID_PARAM);
      // The id is looked up as the base promotion item type from the promotions repository held by
      // PromotionTools.
      RepositoryItem promotion    = getPromotionTools().getPromotions().getItem(promotionId,
                                                                getPromotionTools().getBasePromotionItemType());
      
      // Expiration is judged against the current time on every request, so the same promotion can
      // switch from false to true between renders.
      boolean isExpired = getPromotionTools().checkPromotionExpiration(promotion, new Date());
      if (isExpired) {
        pRequest.serviceLocalParameter(TRUE, pRequest, pResponse);
      } else {
        pRequest.serviceLocalParameter(FALSE, pRequest, pResponse);
      }
    } catch (RepositoryException re) {
      // Repository exception that we'll just log and return...
      if (isLoggingWarning())
        logWarning(re);
    }
  }
  
  /**
   * This method should be used to fetch the input parameter.
   */
  public Object getInputParameter(DynamoHttpServletRequest pReq, ParameterName pInputParamter) {
    // Inputs are read through this method, so an override can change where promotionId comes from.
    // The value may be null when the parameter is absent.
    return pReq.getObjectParameter(pInputParamter);
  }
}
