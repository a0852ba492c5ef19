package atg.svc.framework;

import atg.nucleus.GenericService;
import atg.security.GenericSecurityDomain;
import atg.svc.framework.repository.beans.CellInstance;
import atg.svc.framework.repository.beans.FrameworkInstance;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelInstance;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.repository.service.UIService;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.FinderException;

/**
 * Interface for the UI Cell based Framework.
 */
public interface Framework
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/Framework.java#2 $$Change: 768842 $";

  // http request attribute key
  public static final String ATTRIBUTE_NAME = "framework";

  // cell attribute name
  public static final String CELL_INSTANCES_ATTRIBUTE_NAME = "CELL_INSTANCES";
  /**
   * Nucleus path under which the Framework component is expected to be registered.
   */
  public static final String COMPONENT_PATH = "/atg/svc/framework/Framework";
  public static final String SITE_CONTEXT_MANAGER_PATH = "/atg/multisite/SiteContextManager";
  // Parameter names
  
  public static final String CELL_ID = "c";
  /**
   * Short request parameter names, as returned by the get*ParameterName methods. They share one
   * parameter namespace, so each value must stay distinct from the others.
   */
  public static final String DYNAMIC_INCLUDES = "di";
  /**
   * Parameter name for the context that getOtherContext and getFinalOtherContext report.
   */
  public static final String OTHER_CONTEXT = "ctx";

  // framework instance
  static final String FRAMEWORK_INSTANCE_ATTRIBUTE_NAME =
     "FRAMEWORK_INSTANCE";

  // next steps menu 
  static final String NEXT_STEPS_ATTRIBUTE_NAME = "NEXT_STEPS";
  /**
   * Interface fields are always public, static and final, so this and NEXT_STEPS_ATTRIBUTE_NAME
   * are public even without the modifier.
   */
  static final String NEXT_STEPS_ID = "ns";

  // panel instance
  public static final String PANEL_ID = "p";
  /**
   * Parameter name for the select tabbed panel ids used by selectTabbedPanel.
   */
  public static final String SELECT_TABBED_PANEL_IDS = "selectTabbedPanelIds";
  /**
   * Attribute names under which the instance maps are kept. Each name must stay unique among the
   * attributes.
   */
  public static final String PANEL_INSTANCES_ATTRIBUTE_NAME = "PANEL_INSTANCES";

  // panel stack instance
  public static final String PANEL_STACK_ID = "ps";
  /**
   * Keep this distinct from PANEL_ID, because "p" and "ps" name different id sets in the same
   * request.
   */
  public static final String PANEL_STACK_INSTANCES_ATTRIBUTE_NAME = "PANEL_STACK_INSTANCES";

  // tab instance
  public static final String TAB_ID = "t";
  public static final String TAB_INSTANCES_ATTRIBUTE_NAME = "TAB_INSTANCES";
  // tree table
  public static final String TREE_TABLE_ID = "tt";

  /**
   * Unlike the other parameter names, no getter for this name is declared on the interface.
   */
  public static final  String SITE_ID = "sid";
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the cell id param name
   * @return The cell id param name
   */
  public String getCellIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the dynamic includes param name
   * @return The dynamic includes param name
   */
  public String getDynamicIncludesParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the next steps id param name
   * @return The next steps panel id param name
   */
  public String getNextStepsIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel id param name
   * @return The panel id param name
   */
  public String getPanelIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the select tabbed panel ids param name
   * @return The select tabbed panel ids param name
   */
  public String getSelectTabbedPanelIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel stack id param name
   * @return The panel stack id param name
   */
  public String getPanelStackIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the tab id param name
   * @return The tab id param name
   */
  public String getTabIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the tree table id param name
   * @return The tree table id param name
   */
  public String getTreeTableIdParameterName();
  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the current panel stacks
   */
  public void setCurrentPanelStacks(CurrentPanelStacks pCurrentPanelStacks);
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the current panel stacks
   * @return The current panel stacks
   */
  public CurrentPanelStacks getCurrentPanelStacks();

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if the request was handled; false if not
   * @return Handled request flag
   */
  public boolean isHandledRequest() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the handled request flag
   * @param pHandledRequest Handled request flag
   */
  public void setHandledRequest(boolean pHandledRequest) ;
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the security context.
   * @return the GenericSecurityDomain.
   */
  public GenericSecurityDomain getSecurityDomain ();
  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the security context.
   * @param pSecurityDomain the GenericSecurityDomain.
   */
  public void setSecurityDomain(GenericSecurityDomain pSecurityDomain);
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the security service.
   * @return the GenericService.
   */
  public GenericService getSecurityService ();
  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the security service context.
   * @param pSecurityService the GenericService.
   */
  public void setSecurityService(GenericService pSecurityService);
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if this servicebean has an explicitly set cell id
   * @return True if this servicebean has an explicitly set cell id
   */
  public boolean getHasCellId() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the cell id associated with this request
   * or null if no cell id was found
   * @return The cell id associated with this request
   */
  public String getCellId() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the cell id associated with this request
   * @param pCellId The cell id to set on this request
   */
  public void setCellId(String pCellId) ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if this servicebean has an explicitly set dynamic include parameter
   * @return True if this servicebean has explicitly set dynamic includes
   */
  public boolean getHasDynamicIncludes();

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the dynamic include ids associated with this request
   * or null if no dynamic includes were found
   * @return The dynamic include ids associated with this request
   */
  public Set<String> getDynamicIncludes() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the dynamic include ids associated with this request from both a dynamic
   * request or a param request
   * or null if no dynamic includes were found
   * @return The dynamic include ids associated with this request
   */
  public Set<String> getFinalDynamicIncludes() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the included ids for this request
   * @param pIncludes The includes ids to set
   */
  public void setDynamicIncludes(Set<String> pIncludes) ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the included ids for this request
   * @param pIncludes The includes ids to set
   */
  public void setDynamicIncludes(String[] pIncludes) ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the included ids for this request
   * @param pIncludes The includes ids to set
   * @param pForceRequestSet Set the request value
   */
  public void setDynamicIncludes(String[] pIncludes, boolean pForceRequestSet);

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if this servicebean has an explicitly set other context parameter
   * @return True if this servicebean has an explicitly set other context
   */
  public boolean getHasOtherContext();

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the other context defined for this servicebean
   * @return The explicitly set other context for this servicebean
   */
  public String getOtherContext();

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the other context defined for this servicebean
   * from the either the request set or param set context
   * @return The explicitly set other context for this servicebean
   */
  public String getFinalOtherContext();

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the other context for this servicebean
   * @param pContext The other context for this servicebean
   */
  public void setOtherContext(String pContext);

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if this servicebean has an explicitly set next steps parameter
   * @return True if this servicebean has an explicitly set next steps menu id
   */
  public boolean getHasNextStepsMenuId() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the next steps panel id associated with this request
   * or null if no next steps panel id was found
   * @return The last next steps panel id
   */
  public String getNextStepsMenuId() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the next steps menu id associated with this request
   * @param pNextStepsMenuId The next steps menu id to set on this request
   */
  public void setNextStepsMenuId(String pNextStepsMenuId) ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if panel ids are associated with this request
   * @return True if the request contains panel ids
   */
  public boolean getHasPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the panel ids for this request
   * @param pPanelIds The panel ids to set on this request
   */
  public void setPanelIds(Set<String> pPanelIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the panel ids for this request
   * @param pPanelIds The panel ids to set on this request
   */
  public void setPanelIds(String[] pPanelIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the panel ids for this request
   * @param pPanelIds A set of panel ids for this request
   * @param pForceRequestSet Set the request value
   */
  public void setPanelIds(String[] pPanelIds, boolean pForceRequestSet);

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel ids associated with this request
   * @return The panel ids of the request
   */
  public Set<String> getPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel ids associated with this request
   * @return The panel ids of the request
   */
  public Set<String> getFinalPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if select tabbed panel ids are associated with this request
   * @return True if the request contains select tabbed panel ids
   */
  public boolean getHasSelectTabbedPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the select tabbed panel ids for this request
   * @param pPanelIds The select tabbed panel ids to set on this request
   */
  public void setSelectTabbedPanelIds(Set<String> pPanelIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the select tabbed panel ids for this request
   * @param pPanelIds The select tabbed panel ids to set on this request
   */
  public void setSelectTabbedPanelIds(String[] pPanelIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the select tabbed panel ids for this request
   * @param pPanelIds A set of panel ids for this request
   * @param pForceRequestSet Set the request value
   */
  public void setSelectTabbedPanelIds(String[] pPanelIds, boolean pForceRequestSet);

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the select tabbed panel ids associated with this request
   * @return The select tabbed panel ids of the request
   */
  public Set<String> getSelectTabbedPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the select tabbed panel ids associated with this request
   * @return The select tabbed panel ids of the request
   */
  public Set<String> getFinalSelectTabbedPanelIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns true if panel stack ids are associated with this request
   * @return True if the request contains panel stack ids
   */
  public boolean getHasPanelStackIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the panel stack ids for this request
     * @param pPanelStackIds A set of panel stack ids for this request
     */
  public void setPanelStackIds(Set<String> pPanelStackIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the panel stack ids for this request
   * @param pPanelStackIds The panel stack ids to set on this request
   */
  public void setPanelStackIds(String[] pPanelStackIds);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the panel stack ids for this request
   * @param pPanelStackIds A set of panel stack ids for this request
   * @param pForceRequestSet Set the request value
   */
  public void setPanelStackIds(String[] pPanelStackIds, boolean pForceRequestSet);

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel stack ids associated with this request
   * @return The panel stack ids of the request
   */
  public Set<String> getPanelStackIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the panel stack ids associated with this request
   * @return The panel stack ids of the request
   */
  public Set<String> getFinalPanelStackIds() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Returns true if the request contains a tab id
     * @return True if the request contains a tab id
     */
  public boolean getHasTabId() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the tab id for this request
     * @return The tab id of the request
     */
  public String getTabId() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the tab id for this request
     * from the request or from the param
     * @return The tab id of the request
     */
  public String getFinalTabId() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the tab id for this request
     * @param pTabId The tab id for this request
     */
  public void setTabId(String pTabId);

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the request parameters
   * @param pParams The request parameters
   */
  public void setParams(Map pParams) ;
  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the request parameters
   * @return The request parameters
   */
  public Map getParams() ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns true if the context contains tree table ids
     * @return True if the request contains tree table ids
     */
  public boolean getHasTreeTableIds();

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the tree table ids for this context
     * @param pTreeTableIds An array of tree table ids for this context
     */
  public void setTreeTableIds(String[] pTreeTableIds);
  //-----------------------------------------------------------------------------------------------
  /**
   * Gets the tree table ids for this context
   * @return An array of the tree table ids for this context
   */
  public String[] getTreeTableIds() ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns an instance of an impl extended from UIService
     * @return An instance of an impl extended from UIService
     */
  public UIService getUiService() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets an instance of an impl extended from UIService
     * @param pUiService An instance of an impl extended from UIService
     */
  public void setUiService(UIService pUiService) ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Returns true this framework has widgets tied to current cell/panel
     * @return True this framework has widgets tied to current cell/panel
     */
  public boolean getHasWidgets();

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the flag to true if this framework has widgets tied to current cell/panel
     * @param pHasWidgets thisFramework has widgets tied to current cell/panel
     */
  public void setHasWidgets(boolean pHasWidgets) ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the cell instances
     * @return the cell instances
     */
  public Map<String,CellInstance> getCellInstances() ;
  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the cell instances
   * @param pCellInstances The cell instances
   */
  public void setCellInstances(Map<String,CellInstance> pCellInstances) ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the panel instances
     * @return the panel instances
     */
  public Map<String,PanelInstance> getPanelInstances() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the panel instances
     * @param pPanelInstances The panel instances
     */
  public void setPanelInstances(Map<String,PanelInstance> pPanelInstances) ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the panel stack instances
     * @return the panel stack instances
     */
  public Map<String,PanelStackInstance> getPanelStackInstances() ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the panel stack instances
     * @param pPanelStackInstances The panel stack instances
     */
  public void setPanelStackInstances(Map<String,PanelStackInstance> pPanelStackInstances) ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the framework instance
     * @return the framework instance
     */
  public FrameworkInstance getFrameworkInstance() ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the framework instance
     * @param pFrameworkInstance The framework instance
     */
  public void setFrameworkInstance(FrameworkInstance pFrameworkInstance) ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Returns the tab instances
     * @return the tab instances
     */
  public Map<String,TabInstance> getTabInstances() ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Sets the tab instances
     * @param pTabInstances The tab instances
     */
  public void setTabInstances(Map<String,TabInstance> pTabInstances) ;

  //-----------------------------------------------------------------------------------------------
  /**
     * Gets the panel definitions that are available for this framework
     * @return The panel definitions that are available to the current framework
     */
  public List<PanelDefinition> getAvailablePanels()
    throws
      FinderException
    , ObjectNotFoundException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Append a panel id to the set of panel ids
     * @param pPanelId the Id to be appended
     */
  public void appendPanelIdToSet(
    String pPanelId);
  //-----------------------------------------------------------------------------------------------
  /**
     * Change a tab
     */
  public void changeTab()
    throws
      ObjectNotFoundException 
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * @return true if security is initialized
     */
  public boolean getIsSecurityInitialized();
  //-----------------------------------------------------------------------------------------------
  /**
     * @return the window tab
     *
     */
  public String getWindowTab();
  //-----------------------------------------------------------------------------------------------
  /**
     * Handle a framework request
     *
     */
  public void handleRequest() ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Process a panel request
     *
     */
  public void processPanel(
    boolean pForce)
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException ;
  //-----------------------------------------------------------------------------------------------
  /**
     * Traverse the cell hierarchy from top to bottom.
     * For each panel which has changed in the state of being visible or invisible 
     * propagate the change up to all the tabs, panels with selected tabs and tab holders 
     * which are on this panel's panel stack.
     *
     */
  public void saveUserState()
    throws
      ObjectNotFoundException 
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Selects the active panel belonging to a panel stack for a tabbed window
     */
  public void selectTabbedPanel()
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Selects an active panel belonging to a panel stack for a tabbed window
     *
     * @param   pPanelIds    An iterable set of panel Ids.
     *
     * @param   pSelectTabbedPanelIds   An iterable set of select tabbed panel Ids.
     */
  public void selectTabbedPanel(
    Set<String> pPanelIds,
     Set<String> pSelectTabbedPanelIds) 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Take a toggle cell request when the user presses the "[>>]" or "[<<]" buttons.
     * Take a toggle cell request when the user presses the "[x]"(close) or "[-]" buttons.
     *
     */
  public  void toggleCell() 
    throws
      ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Process an incoming toggle panel request
     *
     */
  public  void togglePanel() 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Processes an incoming request to toggle the panel content of a panel.
     * It is used when the user presses the "visible" button on a panel border
     * If the visible property is set, toggle it to invisible.
     * If the visible property or the tabSelected property is set, toggle it to invisible.
     * If the state changes to invisible set the tabSelected and openChild property to false.
     */
  public void  togglePanelContent() 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Processes an incoming request to show the panel content of a panel.
     * If the visible property is not set, set it to visible.
     * If the tabSelected property is set, reset the tabSelected property.
     */
  public void  showPanelContent() 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Process an incoming toggle panel to tab request
     *
     */
  public void  togglePanelsToTabs() 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Selects an active panel and shows it content for a tabbed window
     *
     */
  public void  selectAndShowTabbedPanelContent(
    Set<String> pPanelIds) 
    throws
      FinderException
    , ObjectNotFoundException
    , PersistenceException;
  //-----------------------------------------------------------------------------------------------
  /**
     * Update the tab holders
     *
     */
  public void updateTabHolders() ;
  //-----------------------------------------------------------------------------------------------
}
