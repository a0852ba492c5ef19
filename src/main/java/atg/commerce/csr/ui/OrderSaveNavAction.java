package atg.commerce.csr.ui;

import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.svc.agent.ui.NavAction;

/**
 * This nav action represents changes made to the current order to be 
 * saved. The action is represented as an Active Link in the status bar 
 * of the HCL console.
 */
public class OrderSaveNavAction extends NavAction {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/OrderSaveNavAction.java#2 $$Change: 768845 $";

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
 
  
  // OVERRIDDEN METHODS:
  //-------------------------------------  
  /**
   *  Tells if transient orders need to be displayed
   *  Return value is used for hiding or enabling the nav action
   *  @see atg.svc.agent.ui.NavAction#isEnabled
   */
  public boolean isEnabled() {
    // The action can be enabled only if the parent allows it.
    if (super.isEnabled()) {
      CSRAgentTools agentTools = getCSRAgentTools();
      Order currentOrder = agentTools.getCSREnvironmentTools().getCurrentOrder();
//          if current order incomplete , return true
      if(agentTools.getCSREnvironmentTools().isReturnExchange())
      {
        // A return or exchange in progress always disables the action. This is checked before the
        // order, so even an incomplete order cannot be saved here then.
        return false;
      }
      // The action is enabled only for a non-null current order that the agent tools report as
      // incomplete.
      if (currentOrder!=null&&agentTools.isOrderIncomplete(currentOrder)){
        return true;
      }
    }
    return false;
  }

}
