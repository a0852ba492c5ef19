package atg.commerce.csr.ui;

import atg.commerce.csr.approvals.ApprovalsException;
import atg.commerce.csr.approvals.ApprovalsManager;
import atg.commerce.csr.util.CSRAgentTools;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.svc.agent.ui.NavAction;

import java.util.ResourceBundle;

/**
 *  The OrderApprovalsNavAction is used to navigate to the approve order panel.
 */
public class OrderApprovalsNavAction extends NavAction {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/OrderApprovalsNavAction.java#2 $$Change: 768845 $";

  //-------------------------------------  
  // PROPERTIES:
  //-------------------------------------  

  //-------------------------------------
  // property: AgentTools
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
  // property: ApprovalsManager
  protected ApprovalsManager mApprovalsManager;
  /**
   * @param pApprovalsManager the new ApprovalsManager
   */
  public void setApprovalsManager(ApprovalsManager pApprovalsManager) {
    mApprovalsManager = pApprovalsManager;
  }
  /**
   * @return the current ApprovalsManager
   */
  public ApprovalsManager getApprovalsManager() {
    return mApprovalsManager;
  }
  //-------------------------------------
  // property: RequiredState
  protected String mRequiredState;

  /**
   * Set the new required state for matching this nav action to the current
   * CSR context.
   * @param pRequiredState the new required state
   */
  public void setRequiredState(String pRequiredState) {
    mRequiredState = pRequiredState;
  }

  /**
   * @return the required state name
   */
  public String getRequiredState() {
    return mRequiredState;
  }
  //-------------------------------------
  // property: ItemDescriptor
  protected String mItemDescriptor;
  /**
   * Sets the itemDescriptor used to retrieve the approvals of
   * the system
   * @param pItemDescriptor
   */
  public void setItemDescriptor(String pItemDescriptor) {
    mItemDescriptor = pItemDescriptor;
  }

  /**
   * Returns the itemDescriptor used to retrieve the approvals.
   * @return the requested itemDescriptor
   */
  public String getItemDescriptor() {
    return mItemDescriptor;
  }
  //-------------------------------------

  //-------------------------------------  
  // OVERRIDDEN METHODS:
  //-------------------------------------  

  /**
   * @return the label for this action (with the current count of required approval orders)
   * @see atg.svc.agent.ui.NavAction#getLabel
   */
  public String getLabel() {
    String label = null;
    // Without both a label key and a bundle name, no approvals query runs and the label is null.
    if (!StringUtils.isBlank(getLabelResourceKey()) && !StringUtils.isBlank(getResourceBundleName())) {
      ResourceBundle bundle = getResourceBundle();
      int totalApprovals;
      try {
        // The approvals are queried on every label request. Only the single required state and the
        // configured item descriptor are counted.
        RepositoryItem[] results = 
          getApprovalsManager().findAllApprovals(new String[]{getRequiredState()}, getItemDescriptor());
        // A null result from the approvals manager counts as zero approvals.
        totalApprovals =0;
        if(results!=null)
        {
          totalApprovals = results.length;
        }
        // The count is passed as {0}. For example, a resource "Approvals ({0})" with 3 results
        // gives "Approvals (3)".
        label = ResourceUtils.getUserMsgResource(getLabelResourceKey(), null, bundle, new Object[] { totalApprovals });
      } catch (ApprovalsException e) {
        e.printStackTrace(); // the label stays null in this case
      }
    }
    return label;
  }

}
