package atg.commerce.csr.ui;

import atg.commerce.csr.order.scheduled.CSRScheduledOrderTools;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.ui.NavAction;
import atg.svc.ui.FrameworkURLEncoder;
import atg.web.PageFragment;

import java.text.MessageFormat;

/**
 * The OrderCancelNavAction is used to navigate to the cancel order panel.
 */
public class OrderCancelNavAction extends NavAction {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/OrderCancelNavAction.java#2 $$Change: 768845 $";


  //-------------------------------------
  // property: CSRAgentTools
  protected CSRAgentTools mCSRAgentTools;
  /**
   * @param pCSRAgentTools the new CSAAgentTools
   */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }
  /**
   * @return the current CSAAgentTools
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  //-------------------------------------
  // property: CSRScheduledOrderTools
  protected CSRScheduledOrderTools mCSRScheduledOrderTools;

  /**
   * Get the Scheduled Orders to used to check if an order is actually a
   * scheduled order template.
   * @return CSRScheduledOrderTools The CSRScheduledOrderTools
   */
  public CSRScheduledOrderTools getCSRScheduledOrderTools() {
    return mCSRScheduledOrderTools;
  }

  /**
   * Set the Scheduled Orders to used to check if an order is actually a
   * scheduled order template.
   * @param pCSRScheduledOrderTools The CSRScheduledOrderTools to set
   */
  public void setCSRScheduledOrderTools(CSRScheduledOrderTools pCSRScheduledOrderTools) {
    mCSRScheduledOrderTools = pCSRScheduledOrderTools;
  }

  //-------------------------------------  
  // property: JavaScriptFunctionCallTemplate
  protected String mJavaScriptFunctionCallTemplate;
  /**
   * The javascript template that will be used as the basis for
   * generating the javascript function call for the nav action. 
   * @return The javaScriptFunctionCallTemplate
   * @see setJavaScriptFunctionCallTemplate
   */
  public String getJavaScriptFunctionCallTemplate() {
    return mJavaScriptFunctionCallTemplate;
  }
  /**
   * @param pJavaScriptFunctionCallTemplate the new JavaScriptFunctionCallTemplate
   * @see getJavaScriptFunctionCallTemplate()
   */
  public void setJavaScriptFunctionCallTemplate(String pJavaScriptFunctionCallTemplate) {
    mJavaScriptFunctionCallTemplate = pJavaScriptFunctionCallTemplate;
  }
  
  //-------------------------------------  
  // property: CancelOrderPopupPage
  protected PageFragment mCancelOrderPopupPage;
  //-------------------------------------  
  /**
   * Return the PageFragment to launch for the cancel order popup.
   * @return the CancelOrderPopup PageFragment
   */
  public PageFragment getCancelOrderPopupPage() {
    return mCancelOrderPopupPage;
  }

  /**
   * Set the PageFragment to launch for the cancel order popup.
   * @param pCancelOrderPopupPage The page to set
   */
  public void setCancelOrderPopupPage(PageFragment pCancelOrderPopupPage) {
    mCancelOrderPopupPage = pCancelOrderPopupPage;
  }

  //-------------------------------------

  /**
   * Return the CancelOrderPopup url.
   * @return The CancelOrderPopupPage URL
   */
  protected String getCancelOrderPopupURL() {
    DynamoHttpServletRequest currentRequest = ServletUtil.getCurrentRequest();
    // Outside a servlet request there is nothing to encode against, so no URL is produced.
    if (currentRequest == null) {
      return null;
    }
    FrameworkURLEncoder popupEncoder = new FrameworkURLEncoder(currentRequest);
    // The page fragment's servlet context is prefixed to its URL before the framework encoder
    // processes it.
    String url = getCancelOrderPopupPage().getServletContext() + 
      getCancelOrderPopupPage().getURL();
    popupEncoder.setUrl(url);
    url = popupEncoder.getEncodedURL();
    return url;
  }

  //-------------------------------------  
  // OVERRIDDEN METHODS:
  //-------------------------------------  

  /**
   * Construct the javascript function call for this action using
   * the javascript template and the URL of the target page fragment
   * @return String representing Javascript Function Call
   */
  public String getJavaScriptFunctionCall() {
    // A non-null call from the parent is returned unchanged, and no URL is built. Otherwise the
    // call is built once and stored through setJavaScriptFunctionCall.
    String function = super.getJavaScriptFunctionCall();
    if(function != null) return function;
    // The encoded popup URL fills {0}. For example, the template openCancel(''{0}'') with the URL
    // /agent/cancel.jsp gives openCancel('/agent/cancel.jsp').
    function = MessageFormat.format(getJavaScriptFunctionCallTemplate(), getCancelOrderPopupURL());
    setJavaScriptFunctionCall(function);
    return function;
  }


  //-------------------------------------
  // property: enabled
  //-------------------------------------
  /** @see NavAction */
  @Override
  public boolean isEnabled() {
    // The action is enabled only when all of these hold: the parent allows it, a current order
    // exists, that order is not a scheduled order template, and it is modifiable. Every other case
    // returns false.
    if(super.isEnabled()) {
      CSRAgentTools agentTools = getCSRAgentTools();
      Order currentOrder  = agentTools.getCSREnvironmentTools().getCurrentOrder();
      //          if current order is modifiable, return true
      if(currentOrder!=null){
        // don't allow cancel for scheduled order template
        if(!getCSRScheduledOrderTools().isScheduledOrderTemplate(currentOrder) &&  agentTools.isOrderModifiable(currentOrder))
          return true;
      }      
    }
    return false; 
  }    
}
