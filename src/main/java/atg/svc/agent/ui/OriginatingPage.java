package atg.svc.agent.ui;

import atg.nucleus.GenericService;

/**
 * <p>This class is used by the Viewer to store information about the 
 * page which the agent uses to click on the hand-off icon. </p>
 */

public class OriginatingPage extends GenericService
{ 
  public static final String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/OriginatingPage.java#4 $" + 
    "$Change: 788278 $";
  
  //---------------------------------------------
  // member variables
  // these are for the name of the CSC page as configured in
  // the navaction, plus the ids of what is being viewed when
  // the agent clicked on the handoff icon.
  protected String mPageName;
  /**
   * Plain holders with no validation: any value, including null, is stored exactly as given.
   */
  protected String mOrderId;
  protected String mCustomerId;
  
  //-----------------------------------
  /** 
   * Returns the name of the originating page, as configured for
   * the NavAction for the CSC New Tab.  This name is used for the
   * present view call of when the new CSC page is instructed
   * to display the content. 
   */
  public String getPageName() { return mPageName; }
  /**
   * Must match the page name configured on the NavAction, since it is used to tell the new page
   * what to display.
   */
  public void setPageName(String pPageName) { mPageName = pPageName; }
  
  //-----------------------------------
  /** 
   * Returns the order id of the originating page.
   */
  public String getOrderId() { return mOrderId; }
  public void setOrderId(String pOrderId) { mOrderId = pOrderId; }

  //-----------------------------------
  /** 
   * Returns the customer id associated with the originating page.
   */
  public String getCustomerId() { return mCustomerId; }
  public void setCustomerId(String pCustomerId) { mCustomerId = pCustomerId; }  
}
