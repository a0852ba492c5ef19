package atg.commerce.csr.ui;

import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.commerce.states.StateDefinitions;
import atg.svc.agent.ui.NavAction;

import java.text.MessageFormat;

/**
 * This nav action represents the current order - the currently browsed
 * order will be switched to when the action is invoked. The action is
 * represented as an Active Link in the status bar of the HCL console.
 */
public class OrderViewNavAction extends NavAction {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/OrderViewNavAction.java#2 $$Change: 768845 $";

  //-------------------------------------  
  // PROPERTIES:
  //-------------------------------------  

  //-------------------------------------
  // property: AgentTools
  protected CSRAgentTools mCSRAgentTools;
  /**
   * The property AgentTools
   * @param pCSRAgentTools the new CSAAgentTools
   */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }
  /**
   * CSAAgentTools to be used for the AgentTools property.
   * @return the current CSAAgentTools
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }
 
  
  //-------------------------------------  
  // property: NonModifiableOrderJavaScriptTemplate
  protected String mNonModifiableOrderJavaScriptTemplate;
  /**
   * @see setNonModifiableOrderJavaScriptTemplate
   * @return the mNonModifiableOrderJavaScriptTemplate
   */
  public String getNonModifiableOrderJavaScriptTemplate() {
    return mNonModifiableOrderJavaScriptTemplate;
  }
  /**
   * @param pNonModifiableOrderJavaScriptTemplate the new NonModifiableOrderJavaScriptTemplate
   */
  public void setNonModifiableOrderJavaScriptTemplate(
      String pNonModifiableOrderJavaScriptTemplate) {
    mNonModifiableOrderJavaScriptTemplate = pNonModifiableOrderJavaScriptTemplate;
  }
  //-------------------------------------  
  // property: ModifiableOrderJavaScriptTemplate
  protected String mModifiableOrderJavaScriptTemplate;
  /**
   * @see setModifiableOrderJavaScriptTemplate
   * @return the mModifiableOrderJavaScriptTemplate
   */
  public String getModifiableOrderJavaScriptTemplate() {
    return mModifiableOrderJavaScriptTemplate;
  }
  /**
   * @param pModifiableOrderJavaScriptTemplate the new ModifiableOrderJavaScriptTemplate
   */
  public void setModifiableOrderJavaScriptTemplate(
      String pModifiableOrderJavaScriptTemplate) {
    mModifiableOrderJavaScriptTemplate = pModifiableOrderJavaScriptTemplate;
  }
  
  //-------------------------------------  
  // OVERRIDDEN METHODS:
  //-------------------------------------  
  /**
   * @see parent
   */
  public String getJavaScriptFunctionCall() {
    // A non-null call from the parent is returned unchanged, and neither template is used.
    String function = super.getJavaScriptFunctionCall();
    if(function != null) return function;
    Order currentOrder = getCSRAgentTools().getCSREnvironmentTools().getCurrentOrder();
    // Without a current order there is nothing to switch to, so the call is null.
    if(currentOrder == null) return null;
    String javascript = null;
    //If the order is modifyable, call the JavaScript method to update the order panel(s)
    if (getCSRAgentTools().isOrderModifiable(currentOrder)) {
      // The modifiable template is used verbatim, without MessageFormat, so it takes no
      // placeholders.
      javascript = getModifiableOrderJavaScriptTemplate();
    } 
    //If the order is NOT modifyable, open a modeless dialog fro the order which 
    // prompts the user to unlock it.
    else {
      OrderStates orderStates = StateDefinitions.ORDERSTATES;
      // The order's numeric state is converted to its state name for the unlock dialog.
      String stateName = orderStates.getStateString(currentOrder.getState());
      // The order id fills {0} and the state name fills {1}. For example, order o1234 in state
      // SUBMITTED supplies those two values in that order.
      javascript = MessageFormat.format(getNonModifiableOrderJavaScriptTemplate(),
          currentOrder.getId(),
          stateName);
    }            
    return javascript;
  }
  
}
