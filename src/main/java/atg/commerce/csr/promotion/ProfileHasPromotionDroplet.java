package atg.commerce.csr.promotion;

import atg.commerce.CommerceException;
import atg.core.util.ResourceUtils;
import atg.nucleus.naming.ParameterName;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.userprofiling.Profile;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/**
 * The ProfileHasPromotionDroplet is responsible for checking if the
 * supplied <code>customerProfile</code> has the promotion
 * specified by the <code>promotionId</code> param, either as an active
 * or as an agent granted promotion.
 *
 * <PRE>
 * <b>INPUT PARAMS:</b>
 * <i>promotionId</i> the id of a promotion to check for.
 * <i>customerProfile</i> the customer profile to have been granted
 * the promotion.
 * <p>
 * <b>OUTPUT PARAMS:</b>
 * <i>error</i> A parameter is missing or the droplet is badly configured
 * <i>true</i> The customer has this promotion
 * <i>false</i> The customer doesn't have this promotion
 * <i>errorMessage</i> The message describing the error
 * </PRE>
 *
 * <br>An example:<br>
 * <PRE>
 * &lt;droplet bean=&quot;/atg/commerce/csr/promotion/ProfileHasPromotionDroplet&quot;&gt;
 *   &lt;param name=&quot;promotionId&quot; value=&quot;Promo Id&quot;/&gt;
 *   &lt;param name=&quot;customerProfile&quot;
 *          bean=&quot;/atg/userprofiling/Profile&quot;/&gt;
 *   &lt;oparam name=&quot;true&quot;&gt;
 *     The user has the promotion
 *   &lt;/oparam&gt;
 *   &lt;oparam name=&quot;false&quot;&gt;
 *     The user doesn't have the promotion
 *   &lt;/oparam&gt;
 *   &lt;oparam name=&quot;error&quot;&gt;
 *     Either the customer or promotion didn't exist
 *   &lt;/oparam&gt;
 * &lt;/droplet&gt;
 * </PRE><br>
 *
 */

public class ProfileHasPromotionDroplet extends DynamoServlet {

  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/ProfileHasPromotionDroplet.java#2 $$Change: 768845 $";
  //---------------------------------------------------------------------------
  // CONSTANTS
  //---------------------------------------------------------------------------
  
  /**
   * The name of the resource bundle where all the localizable strings are stored.
   */  
  static final String MY_RESOURCE_NAME = "atg.commerce.csr.order.UserResources";
  /**
   * The bundle is loaded once when the class loads, using the licensed default locale. Messages
   * therefore do not follow the request's locale.
   */
  static private ResourceBundle sResourceBundle = ResourceBundle.getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());
  
  /**
   * The key for looking up the promoId property from the parameter element.
   */
  static final ParameterName PROMOTION_ID_PARAM = ParameterName.getParameterName("promotionId");

  /**
   * The key for looking up the customer profile from the parameter element.
   */
  static final ParameterName CUSTOMER_PROFILE_PARAM = 
    ParameterName.getParameterName("customerProfile");

  /**
   * Output parameter for error.
   */
  static final ParameterName ERROR = 
    ParameterName.getParameterName("error");

  /**
   * Output parameter for true.
   */
  public static final ParameterName TRUE = 
    ParameterName.getParameterName("true");
  
  /**
   * Output parameter for false.
   */
  public static final ParameterName FALSE = 
    ParameterName.getParameterName("false");

  /**
   * Output parameter holding error message.
   */
  static final String ERROR_MSG = "errorMessage";

  /**
   * Output parameter holding promotion state.
   */
  static final String PROMOTION_STATE = "promotionState";

  
  /**
   * These are keys in the bundle above. Each message takes one argument: a parameter name or a
   * property name.
   */
  static final String UNDEFINED_PARAM = "undefinedParameter";
  static final String BAD_CONFIG      = "badConfiguration";

  
  /**
   * A missing value here is reported through the error oparam with a badConfiguration message, not
   * as an exception.
   */
  private PromotionWalletTools mPromotionWalletTools;
  
  public void setPromotionWalletTools(PromotionWalletTools pPromotionWalletTools) {
    mPromotionWalletTools = pPromotionWalletTools;
  }
  
  public PromotionWalletTools getPromotionWalletTools() {
    return mPromotionWalletTools;
  }
  
  //---------------------------------------------------------------------------
  // METHODS
  //---------------------------------------------------------------------------

  /**
   * This method is called by the servlet container.
   * @param pRequest  A DynamoHttpServletRequest instance.
   * @param pResponse A DynamoHttpServletResponse instance.
   * @exception ServletException if an application specific exception occurs.
   * @exception IOException if an I/O error occurs.
   */
  public void service(DynamoHttpServletRequest pRequest, 
                      DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException 
  {
    // The checks run in order: promotionId, then customerProfile, then the wallet tools. The first
    // failure sets errorMessage, services error and returns, so exactly one oparam is rendered per
    // request.
    try {
      String promotionId = getPromotionId(pRequest, pResponse);
      if (promotionId == null) {
        handleBadParameter(pRequest, pResponse, PROMOTION_ID_PARAM);
        return;
      }

      Profile customerProfile = 
        getCustomerProfile(pRequest, pResponse);
      if (customerProfile == null) {
        handleBadParameter(pRequest, pResponse, CUSTOMER_PROFILE_PARAM);
        return;
      }

      PromotionWalletTools promotionWalletTools = getPromotionWalletTools();

      if ( promotionWalletTools == null) {
        // The message argument is the literal property name, so the text names the property that
        // is not configured.
        String[] params = new String[1];
        params[0] = "PromotionWalletTools";
        // errorMessage must be set before error is serviced so the error oparam can read it.
        pRequest.setParameter(ERROR_MSG,
                             ResourceUtils.getMsgResource(BAD_CONFIG, MY_RESOURCE_NAME, sResourceBundle, params));
        pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
        return;
      }

      // Has this promotionId been rewarded to the user
      if (!promotionWalletTools.isActivePromotion(customerProfile, promotionId)) {
        if (!promotionWalletTools.isAgentGrantedPromotion(customerProfile, promotionId)) {
          pRequest.serviceLocalParameter(FALSE, pRequest, pResponse);
        }
        else {
          pRequest.serviceLocalParameter(TRUE, pRequest, pResponse);
        }
      }
      else {
        pRequest.serviceLocalParameter(TRUE, pRequest, pResponse);
      }
    }
    catch (CommerceException ex) {
      // A CommerceException from the wallet tools is logged and rethrown wrapped. The error oparam
      // is not rendered in this case.
      if (isLoggingError())
        this.logError(ex);
      throw new ServletException(ex);
    }
  }

  /**
   * This method can be used by subclasses to indicate where to find 
   * the promotion id.
   * @param pRequest  A DynamoHttpServletRequest instance.
   * @param pResponse A DynamoHttpServletResponse instance.
   * @exception ServletException if an application specific exception occurs.
   * @exception IOException if an I/O error occurs.
   */
  protected String getPromotionId(DynamoHttpServletRequest pRequest, 
                                       DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException {

    // A non-String value gives a ClassCastException. A missing value returns null, which service
    // reports as an undefined promotionId.
    return (String) pRequest.getObjectParameter(PROMOTION_ID_PARAM);
                    
  }

  /**
   * This method can be used by subclasses to indicate where to find 
   * the customer profile.
   * @param pRequest  A DynamoHttpServletRequest instance.
   * @param pResponse A DynamoHttpServletResponse instance.
   * @exception ServletException if an application specific exception occurs.
   * @exception IOException if an I/O error occurs.
   */
  protected Profile getCustomerProfile(DynamoHttpServletRequest pRequest, 
                                              DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException {

    // A value that is not a Profile gives a ClassCastException. A missing value returns null,
    // which service reports as an undefined customerProfile.
    return (Profile) pRequest.getObjectParameter(CUSTOMER_PROFILE_PARAM);
                    
  }
  
  /**
   * This sets errorMessage from the undefinedParameter message, with the parameter's name as the
   * argument, then services error. For example, a missing promotionId passes "promotionId".
   */
  protected void handleBadParameter(DynamoHttpServletRequest pRequest, 
                                    DynamoHttpServletResponse pResponse, 
                                    ParameterName pParam) 
    throws ServletException, IOException {
    
    String[] params = new String[1];
    params[0] = pParam.getName();
    pRequest.setParameter(ERROR_MSG,
                          ResourceUtils.getMsgResource(UNDEFINED_PARAM, MY_RESOURCE_NAME, sResourceBundle, params));
    pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
  }

}
