package atg.commerce.csr.ui;

import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.commerce.states.StateDefinitions;
import atg.svc.agent.ui.NavContext;

import java.text.MessageFormat;

/**
 * This NavContext represents the state of a shopping cart and allows
 * it to be browsed
 *
 */
public class OrderNavContext extends NavContext{
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/OrderNavContext.java#2 $$Change: 768845 $";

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
    // A call already provided by the parent takes precedence over both templates.
    String function = super.getJavaScriptFunctionCall();
    if(function != null) return function;
    Order currentOrder = getCSRAgentTools().getCSREnvironmentTools().getCurrentOrder();
    String javascript = null;
    // With no current order there is no call at all, and null is returned.
    if(currentOrder == null) return null;
    //If the order is modifyable, call the JavaScript method to update the order panel(s)
    if (getCSRAgentTools().isOrderModifiable(currentOrder)) {
      // The modifiable template is returned as is, without MessageFormat. Braces and doubled
      // quotes in it therefore reach the page literally.
      javascript = getModifiableOrderJavaScriptTemplate();
    } 
    //If the order is NOT modifyable, open a modeless dialog fro the order which 
    // prompts the user to unlock it.
    else {
      OrderStates orderStates = StateDefinitions.ORDERSTATES;
      // The numeric order state is turned into its state name for the dialog.
      String stateName = orderStates.getStateString(currentOrder.getState());
      // {0} is the order id and {1} is the state name. For example, order o1234 in state SUBMITTED
      // fills both placeholders in that order.
      javascript = MessageFormat.format(getNonModifiableOrderJavaScriptTemplate(),
          currentOrder.getId(),
          stateName);
    }            
    return javascript;
  }
  
  /**
   * The label is the current order id
   */
  public String getLabel() {
    // The label reads the holder's original order, which can differ from the current order used
    // for the function call.
    CSROrderHolder orderHolder = getCSRAgentTools().getCSREnvironmentTools().getOrderHolder();
    Order currentOrder = orderHolder.getOriginalOrder();
    // With no original order the label is an empty string, not null.
    if(currentOrder == null) return "";
    String label = null;
    // a clone of a transient order with the same id still shows the order id
    if (currentOrder.isTransient() && !orderHolder.isCloneEditMode()) {
      return super.getLabel();      
    }
    label =  currentOrder.getId();
    return label;
  }
}
