/*
 * Carries the framework settings a landing page handler wants applied: one tab id, one next-steps
 * menu id, arrays of panel, panel stack, tree table and dynamic include ids, and a tabbed-panel
 * flag. Setters store the given arrays as they are, without copying, so later changes by the
 * caller show through. LandingPageManager reads these values and applies only a non-blank id or a
 * non-null, non-empty array, leaving the framework's current value otherwise.
 */
package atg.svc.clicktoconnect;

public class LandingPage
{
  //-------------------------------------
  /**
    * Class version string
    */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/LandingPage.java#2 $$Change: 768842 $";

  protected String mTabId;
  protected String[] mPanelIds;
  protected String[] mPanelStackIds;
  protected String mNextStepsMenuId;
  protected String[] mTreeTableIds;
  protected String[] mDynamicIncludes;
  /**
   * Defaults to false; only when true does LandingPageManager call selectTabbedPanel with the
   * panel and panel stack ids.
   */
  protected boolean mTabbedPanel = false;
  
  public String getNextStepsMenuId() {
    return mNextStepsMenuId;
  }

  public void setNextStepsMenuId(String pNextStepsMenuId) {
    mNextStepsMenuId = pNextStepsMenuId;
  }

  public String[] getPanelIds() {
    return mPanelIds;
  }

  public void setPanelIds(String[] pPanelIds) {
    mPanelIds = pPanelIds;
  }

  public String[] getPanelStackIds() {
    return mPanelStackIds;
  }
  
  public void setPanelStackIds(String[] pPanelStackIds) {
    mPanelStackIds = pPanelStackIds;
  }

  /**
   * @return the mTabbedPanel
   */
  public boolean isTabbedPanel()
  {
    return mTabbedPanel;
  }

  /**
   * @param pTabbedPanel the mTabbedPanel to set
   */
  public void setTabbedPanel(boolean pTabbedPanel)
  {
    mTabbedPanel = pTabbedPanel;
  }

  public String getTabId() {
    return mTabId;
  }

  public void setTabId(String pTabId) {
    mTabId = pTabId;
  }

  public String[] getDynamicIncludes() {
    return mDynamicIncludes;
  }

  public void setDynamicIncludes(String[] pDynamicIncludes) {
    mDynamicIncludes = pDynamicIncludes;
  }

  public String[] getTreeTableIds() {
    return mTreeTableIds;
  }

  public void setTreeTableIds(String[] pTreeTableIds) {
    mTreeTableIds = pTreeTableIds;
  }

  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("tab id is: " +mTabId +"\r\n");
    // Concatenating an array prints its type and hash code, not its elements, so these lines do
    // not list the ids.
    buf.append("panelstackids are: " +mPanelStackIds +"\r\n");
    buf.append("panelids are: " +mPanelIds +"\r\n");
    buf.append("nextstepsmenuid is: " +mNextStepsMenuId +"\r\n");
    buf.append("DynamicIncludes are: " +mDynamicIncludes +"\r\n");
    buf.append("TreeTableIds are: " +mTreeTableIds +"\r\n");
    buf.append("isTabbedPanel is: " +mTabbedPanel +"\r\n");

    return buf.toString();
  }
}
