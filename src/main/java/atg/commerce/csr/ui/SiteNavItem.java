package atg.commerce.csr.ui;

import atg.commerce.csr.util.CSRAgentTools;
import atg.svc.agent.ui.NavItem;

/**
 * This nav item decides when the sites navigation area is available to the user.
 */
public class SiteNavItem extends NavItem {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/SiteNavItem.java#2 $$Change: 768845 $";

  //------------------------------------- 
  // Property: CSRAgentTools
  //-------------------------------------
    
  /** The CSRAgentTools component. */
  protected CSRAgentTools mCSRAgentTools;
  
  /**
   * Sets the CSRAgentTools property.
   * 
   * 
   * @param pCSRAgentTools The CSRAgentTools property.
   */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  /**
   * Returns the CSRAgentTools property.
   * 
   * 
   * @return The CSRAgentTools property.
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  //------------------------------------- 
  // Property: Available
  //-------------------------------------

  /**
   * Returns the Available property.
   * 
   * 
   * @return The Available property.
   */
  public boolean isAvailable() {
    // This is evaluated on each call, so the sites area follows the current multisite setting.
    // CSRAgentTools must be set before this is called.
    return getCSRAgentTools().isMultiSiteEnabled();
  }

}
