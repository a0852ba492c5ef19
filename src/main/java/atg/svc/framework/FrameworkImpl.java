package atg.svc.framework;

import atg.core.util.StringUtils;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.security.GenericSecurityDomain;
import atg.servlet.ServletUtil;
import atg.svc.exception.SvcException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellInstance;
import atg.svc.framework.repository.beans.FrameworkInstance;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelInstance;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.PanelTargetElement;
import atg.svc.framework.repository.beans.ServiceFrameworkHomes;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.repository.service.UIService;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.FinderException;
import javax.servlet.http.HttpServletRequest;
import javax.transaction.TransactionManager;

/**
 * Per-navigation framework state: panel, panel-stack, tab, next-steps and include ids, collected
 * from setters and merged with request parameters by the getFinal... methods. It also holds the
 * cell, panel, panel-stack and tab instance maps, which live in the FrameworkCache and are rebuilt
 * from the XML definitions when missing.
 */
public class FrameworkImpl
extends  GenericService
implements Framework {

  // public stager attributes

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/FrameworkImpl.java#2 $$Change: 768842 $";


  // protected stager attributes

  protected CurrentPanelStacks mCurrentPanelStacks;


  // private stager attributes

  private boolean mHandledRequest = false;
  private GenericSecurityDomain mSecurityDomain;
  private GenericService mSecurityService;
  private String mApplicationId;
  private String mCellId = null;

  private LinkedHashSet<String> mDynamicIncludes = new LinkedHashSet<String>();

  private String mNextStepsMenuId = null;

  // We use a LinkedHashSet to: 1) eliminate duplicate panel ids, and 2)
  // maintain the order of the panels added to the set so we get the right
  // panel appended in updateTabHolders()
  private LinkedHashSet<String> mPanelIds = new LinkedHashSet<String>();

  private LinkedHashSet<String> mSelectTabbedPanelIds = new LinkedHashSet<String>();


  /**
   * Each ...IsFinal flag is set once the matching request parameters have been merged. From then
   * on the getFinal... method returns the stored value and does not read the request again for the
   * life of this object.
   */
  private boolean mPanelIdsAreFinal             = false;
  private boolean mSelectTabbedPanelIdsAreFinal = false;

  private boolean mTabIdIsFinal                 = false;
  private boolean mNextStepsMenuIdIsFinal       = false;
  private String  mTabId                        = null;

  // We use a LinkedHashSet to: 1) eliminate duplicate panel stack ids, and 2)
  // maintain the order of the panel stacks added to the set
  private LinkedHashSet<String> mPanelStackIds = new LinkedHashSet<String>();
  private boolean               mPanelStackIdsAreFinal = false;

  /**
   * Starts as an empty array so getHasTreeTableIds works before any setter runs. setTreeTableIds
   * keeps the array it is given, not a copy; a null array makes getHasTreeTableIds throw.
   */
  private String[] mTreeTableIds = {};

  private UIService mUIService;

  private Map mParams = new HashMap();
  private FrameworkCache mCache;
  private TransactionManager m_transactionManager;

  private FrameworkInstanceHolder mInstanceHolder;

  private String  mOtherContext         = null;
  private boolean mOtherContextIsFinal  = false;

  /** Get the indicator for whether a handled request has occurred.
   * @return handledRequest
   */
  public boolean isHandledRequest () {

    return mHandledRequest;

   } // isHandledRequest

  /** Set the indicator for whether a handled request has occurred.
   * @param pHandledRequest Boolean
   */
  public void setHandledRequest (boolean pHandledRequest) {

    mHandledRequest = pHandledRequest;

   } // setHandledRequest

  /** Get the cell-id parameter name
   * @return String
   */
  public String getCellIdParameterName () {

    // These getters return the request parameter keys read by the getFinal... methods; changing
    // one changes which parameter is read.
    return "c";

   } // getCellIdParameterName

  /** Get the dynamic includes parameter name
   * @return String
   */
  public String getDynamicIncludesParameterName () {

    return "di";

   } // getDynamicIncludesParameterName

  /** Get the next steps-id parameter name
   * @return String
   */
  public String getNextStepsIdParameterName () {

    return "ns";

   } // getNextStepsIdParameterName

  /** Get the panel-id parameter name
   * @return String
   */
  public String getPanelIdParameterName () {

    return "p";

   } // getPanelIdParameterName

  /** Get the select-tabbed panel-ids parameter name
   * @return String
   */
  public String getSelectTabbedPanelIdParameterName () {

    return "selectTabbedPanelIds";

   } // getSelectTabbedPanelIdParameterName

  /** Get the panel stack-id parameter name
   * @return String
   */
  public String getPanelStackIdParameterName () {

    return "ps";

   } // getPanelStackIdParameterName

  /** Get the tab-id parameter name
   * @return String
   */
  public String getTabIdParameterName () {

    return "t";

   } // getTabIdParameterName

  /** Get the tree table-id parameter name
   * @return String
   */
  public String getTreeTableIdParameterName () {

    return "tt";

   } // getTreeTableIdParameterName

  /** Get the security domain for the entire service
   * @return GenericSecurityDomain
   */
  public GenericSecurityDomain getSecurityDomain () {

    return mSecurityDomain;

   } // getSecurityDomain

  /** Set the security domain for the entire service
   * @param pSecurityDomain GenericSecurityDomain
   */
  public void setSecurityDomain (GenericSecurityDomain pSecurityDomain) {

    mSecurityDomain = pSecurityDomain;

   } // setSecurityDomain

  /** Get the security service for the entire service
   * @return securityService GenericService
   */
  public GenericService getSecurityService () {

    return mSecurityService;

   } // getSecurityService

  /** Set the security service for the entire service
   * @param pSecurityService GenericService
   */
  public void setSecurityService (GenericService pSecurityService) {

    mSecurityService = pSecurityService;

   } // setSecurityService

  /** Set the current panel stacks.
   * @param pCurrentPanelStacks CurrentPanelStacks
   */
  public void setCurrentPanelStacks (CurrentPanelStacks pCurrentPanelStacks) {

    mCurrentPanelStacks = pCurrentPanelStacks;

   } // setCurrentPanelStacks


  /** Get the current panel stacks
   * @return mCurrentPanelStacks CurrentPanelStacks
   */
  public CurrentPanelStacks getCurrentPanelStacks () {

    return mCurrentPanelStacks;

   } // getCurrentPanelStacks


  /** Get the ui service applicationId for the repository
   * @return mApplicationId String
   */
  public String getApplicationId () {

    return mApplicationId;

   } // getApplicationId


  /** Set the ui service applicationId for the repository
   * @param pApplicationId String
   */
  public void setApplicationId (String pApplicationId) {

    mApplicationId = pApplicationId;

   } // setApplicationId

  /** Get whether there is a cellId for this component
   * @return boolean
   */
  public boolean getHasCellId () {

    return !(mCellId == null);

   } // getHasCellId

  /** Get the cell Id for this navigation action
   * @return mCellId String
   */
  public String getCellId () {

    return mCellId;

   } // getCellId


  /** Set the cell Id for this navigation action
   * @param pCellId String
   */
  public void setCellId (String pCellId) {

    mCellId = pCellId;

   } // setCellId

  /** Get whether there are any dynamic includes for this component
   * @return boolean
   */
  public boolean getHasDynamicIncludes () {

    return (mDynamicIncludes.size() > 0) ? true : false;

   } // getHasDynamicIncludes

  /** Get the state dynamic includes for this navigation action
   *
   * @see #getFinalDynamicIncludes
   * @see #setDynamicIncludes
   * @return mDynamicIncludes Set<String>
   */
  public Set<String> getDynamicIncludes () {

    return mDynamicIncludes;

   } // getDynamicIncludes

  /** Get the state dynamic includes for this navigation action,
   * accounting for request parameters
   * @see #getDynamicIncludes
   * @see #setDynamicIncludes
   * @return mDynamicIncludes Set<String>
   */
  public Set<String> getFinalDynamicIncludes () {

    // Not latched like the other getFinal... methods: the values are merged on every call, but the
    // set ignores repeats. Only the current request wrapper is read here, not the underlying
    // request.
    String[] dynamicIncludes = ServletUtil.getCurrentRequest ().getParameterValues (getDynamicIncludesParameterName ());
    if (dynamicIncludes != null) addDynamicIncludes (dynamicIncludes);


    return getDynamicIncludes ();

   } // getFinalDynamicIncludes

  /** Set the dynamic includes for this navigation action
   * @param pDynamicIncludes      Set<String>
   */
  public void setDynamicIncludes (Set<String> pDynamicIncludes) {

    // Copied, so later changes to the caller's set do not reach this object; duplicates collapse
    // and first-seen order is kept.
    mDynamicIncludes = new LinkedHashSet<String> (pDynamicIncludes);

   } // setDynamicIncludes

  /** Set the dynamic includes for this navigation action
   * @param pDynamicIncludes      String[]
   */
  public void setDynamicIncludes (String[] pDynamicIncludes) {

    // A null array makes Arrays.asList throw NullPointerException.
    List<String> includes = Arrays.asList (pDynamicIncludes);
    mDynamicIncludes = new LinkedHashSet<String> (includes);

   } // setDynamicIncludes

  /** Set the dynamic includes for this navigation action
   * @param pDynamicIncludes      String[]
   * @param pIsAdd                Boolean
   */
  public void setDynamicIncludes (String[] pDynamicIncludes, boolean pIsAdd) {
    // True merges into the existing includes; false replaces them.
    if (pIsAdd) {
      mDynamicIncludes.addAll (Arrays.asList (pDynamicIncludes));
    }
    else {
      setDynamicIncludes (pDynamicIncludes);
    }

  } // setDynamicIncludes

  /** Add new set of dynamic include ids for this navigation action.
   * Will not replace an existing dynamic include id set.
   * @param pDynamicIncludes      Set<String>
   */
  public void addDynamicIncludes (Set<String> pDynamicIncludes) {
    mDynamicIncludes.addAll (pDynamicIncludes);

  } // addDynamicIncludes

  /** Add new set of dynamic include ids for this navigation action.
   * Will not replace an existing dynamic include id set.
   * @param pDynamicIncludes      String[]
   */
  public void addDynamicIncludes (String[] pDynamicIncludes) {
    List<String> includes = Arrays.asList (pDynamicIncludes);
    mDynamicIncludes.addAll (includes);

  } // addDynamicIncludes

  /** Get whether there is an other context for this component
   * @return boolean
   */
  public boolean getHasOtherContext () {

    return !(mOtherContext == null);

   } // getHasOtherContext

  /** Get the current other context
   * @see #getFinalOtherContext
   * @return mOtherContext String
   */
  public String getOtherContext () {

    return mOtherContext;

   } // getOtherContext

  /** Ensure that the other context is fully populated, and then return
   * @see #getOtherContext
   * @return String
   */
  public String getFinalOtherContext () {

    // Reads the "ctx" parameter once, underlying request first. When it is absent, the existing
    // value is kept.
    if (!mOtherContextIsFinal) {
      String otherContext = null;
      HttpServletRequest req = null;

      req = ServletUtil.getCurrentRequest ().getRequest ();
      if (req != null) {
        otherContext = req.getParameter("ctx");
      }

      if (otherContext == null) {
        otherContext = ServletUtil.getCurrentRequest ().getParameter ("ctx");
      }

      if (otherContext != null) {
        setOtherContext(otherContext);
      }
      mOtherContextIsFinal = true;
    }

    return getOtherContext ();

   } // getFinalOtherContext

  /** Set the other context for this component
   * @param pOtherContext
   */
  public void setOtherContext (String pOtherContext) {

    mOtherContext = pOtherContext;

   } // setOtherContext

  /** Get whether there is a next-steps menu id for this component
   * @return boolean
   */
  public boolean getHasNextStepsMenuId () {

    return !(mNextStepsMenuId == null);

   } // getHasNextStepsMenuId

  /** Get the next menu id for this component
   * @return mNextStepsMenuId String
   */
  public String getNextStepsMenuId () {

    return mNextStepsMenuId;

   } // getNextStepsMenuId


  /** Set the next menu id for this component
   * @param pNextStepsMenuId String
   */
  public void setNextStepsMenuId (String pNextStepsMenuId) {

    mNextStepsMenuId = pNextStepsMenuId;

   } // setNextStepsMenuId

  /** Set the parameters for this component
   * @param pParams Map
   */
  public void setParams (Map pParams) {

    mParams = pParams;

   } // setParams

  /** Get the parameters for this component
   * @return mParams Map
   */
  public Map getParams () {

    return mParams;

   } // getParams

  /** Get whether there are any panel-ids for this component
   * @return boolean
   */
  public boolean getHasPanelIds () {

    return (mPanelIds.size() > 0) ? true : false;

   } // getHasPanelIds

  /** Set the panel-id set for this navigation action.
   * Replaces an existing panel id set if any.
   * @param pPanelIds Set<String>
   */
  public void setPanelIds (Set<String> pPanelIds) {

    // Copied, so later changes to the caller's set do not reach this object; duplicates collapse
    // and first-seen order is kept.
    mPanelIds = new LinkedHashSet<String> (pPanelIds);

   } // setPanelIds

  /** Set the panel-id set for this navigation action.
   * Replaces an existing panel id set if any.
   * @param pPanelIds String[]
   */
  public void setPanelIds (String[] pPanelIds) {

    List<String> panels = Arrays.asList (pPanelIds);
    mPanelIds = new LinkedHashSet<String> (panels);

   } // setPanelIds

  /** Set the panel-id set for this navigation action
   * @param pPanelIds String[]
   * @param pIsAdd Boolean
   */
  public void setPanelIds (String[] pPanelIds, boolean pIsAdd) {

    if (pIsAdd) {
      mPanelIds.addAll (Arrays.asList (pPanelIds));
    }
    else {
      setPanelIds (pPanelIds);
    }

   } // setPanelIds

  /** Add new set of panel ids for this navigation action.
   * Will not replace an existing panel id set.
   * @param pPanelIds Set<String>
   */
  public void addPanelIds (Set<String> pPanelIds) {

    mPanelIds.addAll (pPanelIds);

  } // addPanelIds

  /** Add new set of panel ids for this navigation action.
   * Will not replace an existing panel id set.
   * @param pPanelIds String[]
   */
  public void addPanelIds (String[] pPanelIds) {
    List<String> panels = Arrays.asList (pPanelIds);
    mPanelIds.addAll (panels);

  } // addPanelIds

  /** Get the state panel-ids for this navigation action.
   * Do not ensure that enough information is present in this action.
   * @see #getFinalPanelIds()
   * @see #setPanelIds(Set<String>)
   * @see #setPanelIds(String[])
   * @see #setPanelIds(String[], boolean)
   * @return mPanelIds Set<String>
   */
  public Set<String> getPanelIds () {

    return mPanelIds;

   } // getPanelIds

  /** Ensure that there is enough information to perform this navigation
   * action, and get the panel-ids.
   * @see #getPanelIds()
   * @see #setPanelIds(Set<String>)
   * @see #setPanelIds(String[])
   * @see #setPanelIds(String[], boolean)
   * @return Set<String>
   */
  public Set<String> getFinalPanelIds () {

    // if panel ids are not already fully populated
    if (!mPanelIdsAreFinal) {
      String[] panelIds = null;
      HttpServletRequest req = null;


      // get parameters from the underlying request
      req = ServletUtil.getCurrentRequest ().getRequest ();
      // The underlying request is checked first. The current request wrapper is consulted only
      // when that yields no values, so a parameter present in both is taken from the underlying
      // request alone.
      if (req != null) {
        panelIds = req.getParameterValues (getPanelIdParameterName ());
      }

      // if panel-ids still not found
      if (panelIds == null) {

        // get parameters from the current request
        panelIds = ServletUtil.getCurrentRequest ().getParameterValues (getPanelIdParameterName ());

      } // if panel-ids still not found

      // if any panels were entered
      if (panelIds != null) {
        // Request ids are merged into, not substituted for, any ids set before the first call.
        addPanelIds (panelIds);

      } // if any panels were entered

      // Any panels in the panel stack should be treated as if they were normal
      // panels. This mapping of panel ids (constructed from panel stack ids) gets
      // added to the current set of panel ids.

      // check to see if there are panel stacks in the request, if so map them to
      // panel ids and add them to the set of panel ids to be displayed
      Set<String> panelStackIds = getFinalPanelStackIds();
      // Calling getFinalPanelStackIds here also resolves the tab id and runs handleFinalRequest if
      // that has not happened yet. Empty ids are skipped; every other id must exist in
      // getPanelStackInstances, because the looked-up instance is used directly.
      for (String panelStackId : panelStackIds) {

        // if this is a populated panel stack
        if (!"".equals (panelStackId)) {

          // get the panel stack that will be displayed
          PanelStackInstance panelStackInstance = getPanelStackInstances ().get (panelStackId);

          // get the panel ids from the panel stack that will be displayed
          Set<String> panelStackPanels = new LinkedHashSet<String> ();
          // The stack's panels are added after the request's panels; a panel already present keeps
          // its earlier position, because the set ignores repeated insertions.
          Iterator iter = panelStackInstance.getPanelTargetElements ().iterator ();
          while (iter.hasNext ()) {
            PanelTargetElement panelTargetElement = (PanelTargetElement) iter.next ();
            panelStackPanels.add (panelTargetElement.getPanelId ());
          } // while next panel target element

          // add panel ids from the panel to be displayed
          addPanelIds (panelStackPanels);

        } // if populated panel stack

      } // for each panel stack Id

      // Set even when nothing was found, so an empty result is final too. Later setters still
      // change what getPanelIds returns, but the request is not merged again.
      mPanelIdsAreFinal = true;
    }

    return getPanelIds();

   } // getFinalPanelIds

  /** Get whether there are any TabHolder panel ids used to select an existing
   * TabbedPanel as opposed to the default tab in that TabHolder for this
   * component
   * @return boolean
   */
  public boolean getHasSelectTabbedPanelIds () {

    return (mSelectTabbedPanelIds.size() > 0) ? true : false;

   } // getHasSelectTabbedPanelIds

  /** Set the panel-id set for this navigation action.
   * Replaces an existing panel id set if any.
   * @param pPanelIds Set<String>
   */
  public void setSelectTabbedPanelIds (Set<String> pPanelIds) {

    mSelectTabbedPanelIds = new LinkedHashSet<String> (pPanelIds);

   } // setSelectTabbedPanelIds

  /** Set the panel-id set for this navigation action.
   * Replaces an existing panel id set if any.
   * @param pPanelIds String[]
   */
  public void setSelectTabbedPanelIds (String[] pPanelIds) {

    List<String> panels = Arrays.asList (pPanelIds);
    mSelectTabbedPanelIds = new LinkedHashSet<String> (panels);

   } // setSelectTabbedPanelIds

  /** Set the panel-id set for this navigation action
   * @param pPanelIds String[]
   * @param pIsAdd Boolean
   */
  public void setSelectTabbedPanelIds (String[] pPanelIds, boolean pIsAdd) {

    if (pIsAdd) {
      mSelectTabbedPanelIds.addAll (Arrays.asList (pPanelIds));
    }
    else {
      setSelectTabbedPanelIds (pPanelIds);
    }

   } // setSelectTabbedPanelIds

  /** Add new set of panel ids for this navigation action.
   * Will not replace an existing panel id set.
   * @param pPanelIds Set<String>
   */
  public void addSelectTabbedPanelIds (Set<String> pPanelIds) {

    mSelectTabbedPanelIds.addAll (pPanelIds);

  } // addSelectTabbedPanelIds

  /** Add new set of panel ids for this navigation action.
   * Will not replace an existing panel id set.
   * @param pPanelIds String[]
   */
  public void addSelectTabbedPanelIds (String[] pPanelIds) {
    List<String> panels = Arrays.asList (pPanelIds);
    mSelectTabbedPanelIds.addAll (panels);

  } // addSelectTabbedPanelIds


  /** Get the state panel-ids for this navigation action.
   * Do not ensure that enough information is present in this action.
   * @see #getFinalSelectTabbedPanelIds()
   * @see #setSelectTabbedPanelIds(Set<String>)
   * @see #setSelectTabbedPanelIds(String[])
   * @see #setSelectTabbedPanelIds(String[], boolean)
   * @return Set<String>
   */
  public Set<String> getSelectTabbedPanelIds () {

    return mSelectTabbedPanelIds;

   } // getSelectTabbedPanelIds


  /** Ensure that the select-tabbed panel-ids from the request have been
   * added, and get them.
   * @see #getSelectTabbedPanelIds()
   * @see #setSelectTabbedPanelIds(Set<String>)
   * @see #setSelectTabbedPanelIds(String[])
   * @see #setSelectTabbedPanelIds(String[], boolean)
   * @return Set<String>
   */
  public Set<String> getFinalSelectTabbedPanelIds () {


    // if panel ids are not already fully populated
    if (!mSelectTabbedPanelIdsAreFinal) {
      String[] selectTabbedPanelIds = null;
      HttpServletRequest req = null;


      // get parameters from the underlying request
      req = ServletUtil.getCurrentRequest ().getRequest ();
      // Same underlying-then-wrapper lookup as getFinalPanelIds; values are merged into any ids
      // set earlier.
      if (req != null) {
        selectTabbedPanelIds = req.getParameterValues (getSelectTabbedPanelIdParameterName ());
      }

      // if panel-ids still not found
      if (selectTabbedPanelIds == null) {

        // get parameters from the current request
        selectTabbedPanelIds = ServletUtil.getCurrentRequest ().getParameterValues (getSelectTabbedPanelIdParameterName ());

      } // if panel-ids still not found

      // if any panels were entered
      if (selectTabbedPanelIds != null) {
        addSelectTabbedPanelIds (selectTabbedPanelIds);

      } // if any panels were entered

      mSelectTabbedPanelIdsAreFinal = true;
    }

    return getSelectTabbedPanelIds();

   } // getFinalSelectTabbedPanelIds


  /** Get whether there are any panel-stack-ids for this component
   * @return boolean
   */
  public boolean getHasPanelStackIds () {

    return (mPanelStackIds.size() > 0) ? true : false;

   } // getHasPanelStackIds

  /** Set the panel-stack-id set for this navigation action.
   * Replaces an existing panel-stack id set if any.
   * @param pPanelStackIds Set<String>
   */
  public void setPanelStackIds (Set<String> pPanelStackIds) {

    mPanelStackIds = new LinkedHashSet<String> (pPanelStackIds);

   } // setPanelStackIds

  /** Set the panel-stack-id set for this navigation action.
   * Replaces an existing panel-stack id set if any.
   * @param pPanelStackIds String[]
   */
  public void setPanelStackIds (String[] pPanelStackIds) {

    List<String> panelStacks = Arrays.asList (pPanelStackIds);
    mPanelStackIds = new LinkedHashSet<String> (panelStacks);

   } // setPanelStackIds

  /** Set the panel-stack-id set for this navigation action
   * @param pPanelStackIds String[]
   * @param pIsAdd Boolean
   */
  public void setPanelStackIds (String[] pPanelStackIds, boolean pIsAdd) {
    if (pIsAdd) {
      mPanelStackIds.addAll (Arrays.asList (pPanelStackIds));
    }
    else {
      setPanelStackIds (pPanelStackIds);
    }

   } // setPanelStackIds

  /** Add new set of panel stack ids for this navigation action.
   * Will not replace an existing panel stack id set.
   * @param pPanelStackIds Set<String>
   */
  public void addPanelStackIds (Set<String> pPanelStackIds) {

    mPanelStackIds.addAll (pPanelStackIds);

  } // addPanelStackIds

  /** Add new set of panel stack ids for this navigation action.
   * Will not replace an existing panel stack id set.
   * @param pPanelStackIds String[]
   */
  public void addPanelStackIds (String[] pPanelStackIds) {
    List<String> panelStacks = Arrays.asList (pPanelStackIds);
    mPanelStackIds.addAll (panelStacks);

  } // addPanelStackIds

  /** Get the state panel-stack-ids for this navigation action.
   * Do not ensure that enough information is present in this action.
   * @see #getFinalPanelStackIds()
   * @see #setPanelStackIds(Set<String>)
   * @see #setPanelStackIds(String[])
   * @see #setPanelStackIds(String[], boolean)
   * @return Set<String>
   */
  public Set<String> getPanelStackIds () {

    return mPanelStackIds;

   } // getPanelStackIds

  /** Get the panel-stack-ids for this navigation action directly from the
   * incoming request without any resolution or combination with an existing
   * panel stack id set.
   * @return String[]
   */
  public String[] getFinalPanelStackIdsFromRequest () {
    String[] panelStackIds = null;
    HttpServletRequest req = null;


    // get parameters from the underlying request
    req = ServletUtil.getCurrentRequest ().getRequest ();
    if (req != null) {
      panelStackIds = req.getParameterValues (getPanelStackIdParameterName ());
    }

    // if panel-stack-ids still not found
    if (panelStackIds == null) {

      // get parameters from the current request
      panelStackIds = ServletUtil.getCurrentRequest ().getParameterValues (getPanelStackIdParameterName ());

    } // if panel-stack-ids still not found

    return panelStackIds;

   } // getFinalPanelStackIdsFromRequest

  /** Ensure that there is enough information to perform this navigation
   * action, and get the panel-stack-ids.
   * @see #getPanelStackIds()
   * @see #setPanelStackIds(Set<String>)
   * @see #setPanelStackIds(String[])
   * @see #setPanelStackIds(String[], boolean)
   * @return java.util.Set<String>
   */
  public Set<String> getFinalPanelStackIds () {

    // if panel stack ids are not already fully populated
    if (!mPanelStackIdsAreFinal) {
      // Request stack ids go in first, so they stay ahead of the tab's own stacks in this ordered
      // set.
      String[] panelStackIds = getFinalPanelStackIdsFromRequest();

      // if any panel stacks were entered
      if (panelStackIds != null) {
        addPanelStackIds (panelStackIds);

      } // if any panel stacks were entered

      // Evaluating this condition calls getFinalTabId unless a tab id is already set, and the next
      // line calls it anyway. The first such call reads the tab parameter and runs
      // handleFinalRequest, which can switch the current tab and reassign cells, so the tab
      // instance read below already reflects those changes.
      if (getHasTabId () || (getFinalTabId () != null)) {

        // get the tab definition and panel stacks

        TabDefinitionHome tabDefinitionHome = getServiceFrameworkXMLHomes ().getTabDefinitionHome ();
        String finalTabId = getFinalTabId ();

        try {

          // A FinderException here is logged as a warning and skipped. The flag below is still
          // set, so the lookup is not retried for this object.
          TabDefinition tabDefinition = tabDefinitionHome.findByTabId
          (mApplicationId, finalTabId);


          // add the tab's panel stacks that are currently assigned to a cell

          TabInstance tabInstance = getTabInstances ().get (finalTabId);
          if (tabInstance != null) {
            // Adds, in the tab definition's panel stack order, only those stacks mapped to a
            // non-empty cell id in the tab instance. For example, order [a, b, c] with a mapped to
            // a cell, b mapped to "" and c unmapped adds only a.
            Iterator<String> panelStacksIter = tabDefinition.getPanelStackOrder ().iterator ();

            LinkedHashSet<String> panelStackIdSet =  new LinkedHashSet<String> ();
            while (panelStacksIter.hasNext ()) {

              String panelStackId = panelStacksIter.next ();
              String cellId = (String) tabInstance.getCurrentPanelStacks ().get (panelStackId);
              if (!StringUtils.isEmpty (cellId))
              {
                // add it to panel stack id set
                panelStackIdSet.add (panelStackId);
              }
            }
            addPanelStackIds (panelStackIdSet);
          }
          else {
            if (isLoggingWarning ()) {
              logWarning("Couldn't find tab " + finalTabId);
            }
          }
        }
        catch (FinderException fe) {
          if (isLoggingWarning ()) {
            logWarning("Couldn't find tab " + finalTabId);
          }
        }



      }  // if any tabs were entered

      mPanelStackIdsAreFinal = true;
    }

    return getPanelStackIds();

   } // getFinalPanelStackIds

  /** Get whether there is a tab-id for this component
   * @return boolean
   */
  public boolean getHasTabId () {

    return !(mTabId == null);

   } // getHasTabId

  /** Ensure that the tab-id from the request has been applied, and get the
   * tab-id for this navigation action
   * @return String
   */
  public String getFinalTabId () {

    // if tab-id is not already fully populated
    if (!mTabIdIsFinal) {
      String tabId = null;
      HttpServletRequest req = null;


      // get parameters from the underlying request
      req = ServletUtil.getCurrentRequest ().getRequest ();
      // Same underlying-then-wrapper lookup as getFinalPanelIds.
      if (req != null) {
        tabId = req.getParameter (getTabIdParameterName ());
      }

      // if tab-id still not found
      if (tabId == null) {

        // get parameters from the current request
        tabId = ServletUtil.getCurrentRequest ().getParameter (getTabIdParameterName ());

      } // if tab-id still not found

      // if a tab was entered
      if (tabId != null) {

        // only replace the tab id if it differs from the current one
        if (! tabId.equals (this.getTabId ())) {
          // Only a differing request id replaces mTabId; without a tab parameter the stored id
          // stays.
          setTabId (tabId);
        }

      }    // if a tab was entered

      // Runs even when the request carried no tab id. With null, handleFinalRequest keeps the
      // framework's current tab and still applies the panel stack and next-steps parameters to it.
      handleFinalRequest (tabId);

      mTabIdIsFinal = true;

    }

    return getTabId ();
   } // getFinalTabId

  /** Ensure that the next steps menu id from the request has been applied,
   * and get the next steps menu id for this navigation action
   * @return String
   */
  public String getFinalNextStepsMenuId () {

    // if next steps menu id is not already fully populated
    if (!mNextStepsMenuIdIsFinal) {
      String nextStepsId = null;
      HttpServletRequest req = null;


      // get parameters from the underlying request
      req = ServletUtil.getCurrentRequest ().getRequest ();
      if (req != null) {
        nextStepsId = req.getParameter (getNextStepsIdParameterName ());
      }

      // if next steps id still not found
      if (nextStepsId == null) {

        // get parameters from the current request
        nextStepsId = ServletUtil.getCurrentRequest ().getParameter (getNextStepsIdParameterName ());

      } // if next steps id still not found

      // if a next steps id was entered
      if (nextStepsId != null) {

        // The request value overwrites any id set earlier; without the parameter the stored id
        // stays.
        setNextStepsMenuId(nextStepsId);

      }    // if a next steps id was entered

      mNextStepsMenuIdIsFinal = true;

    }

    return getNextStepsMenuId ();
   } // getFinalNextStepsMenuId


  /** Get the tab Id for this navigation action
   * @return mTabId String
   */
  public String getTabId () {

    return mTabId;

   } // getTabId


  /** Set the tab Id for this navigation action
   * @param pTabId String
   */
  public void setTabId (String pTabId) {

    mTabId = pTabId;

   } // setTabId

  /** Get whether there are any tree table-ids for this component
   * @return boolean
   */
  public boolean getHasTreeTableIds () {

    return (mTreeTableIds.length > 0) ? true : false;

   } // getHasTreeTableIds

  /** Set the tree table Ids for this navigation action
   * @param pTreeTableIds String[]
   */
  public void setTreeTableIds (String[] pTreeTableIds) {

    mTreeTableIds = pTreeTableIds;

   } // setTreeTableIds


  /** Get the tree table Ids for this navigation action
   * @return String[]
   */
  public String[] getTreeTableIds () {

    return mTreeTableIds;

   } // getTreeTableIds

  /** Get the UIService object used to read and write framework configurations.
   * @return uiService UIService
   */
  public UIService getUiService () {

    return mUIService;

   } // getUiService

  /** Set the UIService object used to read and write framework configurations.
   * @param pUIService UIService
   */
  public void setUiService (UIService pUIService) {

    mUIService = pUIService;

   } // setUiService



  // private stager attributes

  private boolean mHasWidgets = false;


  // protected stager attributes

  protected ServiceFrameworkXMLHomes mServiceFrameworkXMLHomes;



  /** Get whether widgets are defined for this component
   * @return boolean
   */
  public boolean getHasWidgets () {

    return mHasWidgets;

   } // getHasWidgets


  /** Set whether widgets are defined for this component
   * @param pHasWidgets boolean
   */
  public void setHasWidgets (boolean pHasWidgets) {

    mHasWidgets = pHasWidgets;

   } // setHasWidgets

  /** Get the home objects for the component framework
   * @return ServiceFrameworkHomes
   */
  public ServiceFrameworkHomes getServiceFrameworkHomes () {

    return (ServiceFrameworkHomes) ServiceFrameworkHomes.getHomes ("ServiceFramework/repository");

   } // getServiceFrameworkHomes


  /** Get the xml home objects for the component framework
   * @return ServiceFrameworkXMLHomes
   */
  public ServiceFrameworkXMLHomes getServiceFrameworkXMLHomes () {

    return mServiceFrameworkXMLHomes;

   } // getServiceFrameworkXMLHomes


  /** Set the xml home objects for the component framework
   * @param pServiceFrameworkXMLHomes
   */
  public void setServiceFrameworkXMLHomes (ServiceFrameworkXMLHomes pServiceFrameworkXMLHomes) {

    mServiceFrameworkXMLHomes = pServiceFrameworkXMLHomes;

   } // setServiceFrameworkXMLHomes

  /** Get the cell instances
   * @return Map<String, CellInstance>
   */
  public Map<String, CellInstance> getCellInstances () {

    // A cache miss or an empty cached map triggers a reload from the cell definitions for
    // mApplicationId inside a transaction. Because an empty map counts as a miss, an application
    // with no cell definitions reloads on every call. Cells for which the UIService returns null
    // are left out.
    Map<String, CellInstance> cellInstances = Collections.EMPTY_MAP;
    cellInstances = (Map<String, CellInstance>) getCache ().get ("CELL_INSTANCES");

    if ((cellInstances == null) || (cellInstances.isEmpty ())) {
      boolean success = false;
      TransactionManager tm = getTransactionManager();
      TransactionDemarcation td = new TransactionDemarcation ();
      try {
        td.begin (tm, 3);

        Collection<CellDefinition> cellDefinitions = getServiceFrameworkXMLHomes ().getCellDefinitionHome ().findByAppId (mApplicationId);
        cellInstances = new HashMap<String, CellInstance> ();
        for (CellDefinition cellDefinition : cellDefinitions) {
          String cellId = cellDefinition.getCellId ();
          CellInstance cellInstance = mUIService.getNewCellInstance (cellId, cellDefinition);
          if (cellInstance != null) {
            cellInstances.put (cellId, cellInstance);
          }
        }
        // The map is cached only after every definition has been converted. Any exception leaves
        // success false, so end is passed true and the transaction is rolled back.
        getCache().set ("CELL_INSTANCES", cellInstances);
        success = true;
      } catch (FinderException e) {
        if (isLoggingError ()) {
          logError ("Error finding cell instances", e);
        }
      } catch (ObjectNotFoundException e) {
        if (isLoggingError ()) {
          logError ("Error finding cell instances", e);
        }
      } catch (TransactionDemarcationException e) {
        if (isLoggingError ()) {
          logError ("Error while reading cell information", e);
        }
      } finally {
        try {
          td.end(! success);
        } catch (TransactionDemarcationException e) {
          if (isLoggingError ()) {
            logError ("Unable to end transaction", e);
          }
        }
      }

    }
    // After a failure this is null when the cache held nothing, or a partly filled map that was
    // never cached when the lookup failed midway.
    return cellInstances;

   } // getCellInstances


  /** Set the cell instances
   * @param pCellInstances Map<String, CellInstance>
   */
  public void setCellInstances (Map<String, CellInstance> pCellInstances) {
       // Replaces the cached map; an empty map set here is rebuilt on the next getCellInstances
       // call.
       getCache ().set ("CELL_INSTANCES", pCellInstances);

   } // setCellInstances


  /** Get the panel instances
   * @return Map<String, PanelInstance>
   */
  public Map<String, PanelInstance> getPanelInstances () {

    Map<String, PanelInstance> panelInstances = Collections.EMPTY_MAP;
    // Same load, cache and failure rules as getCellInstances, applied to the panel definitions.
    panelInstances = (Map<String, PanelInstance>) getCache ().get ("PANEL_INSTANCES");
    if ((panelInstances == null) || (panelInstances.isEmpty ())) {
      boolean success = false;
      TransactionManager tm = getTransactionManager ();
      TransactionDemarcation td = new TransactionDemarcation ();
      try {
        td.begin (tm, 3);
        Collection<PanelDefinition> panelDefinitions = getServiceFrameworkXMLHomes ().getPanelDefinitionHome ().findByAppId (mApplicationId);
        panelInstances = new HashMap<String, PanelInstance> ();
        for (PanelDefinition panelDefinition : panelDefinitions) {
          String panelId = panelDefinition.getPanelId ();
          PanelInstance panelInstance  = mUIService.getNewPanelInstance (panelId, panelDefinition);
          if (panelInstance != null) {
            panelInstances.put (panelId, panelInstance);
          }
        }
        getCache ().set ("PANEL_INSTANCES", panelInstances);
        success = true;
      } catch (FinderException e) {
        if (isLoggingError ()) {
          logError ("Error finding panel instances", e);
        }
      } catch (ObjectNotFoundException e) {
        if (isLoggingError ()) {
          logError ("Error finding panel instances", e);
        }
      } catch (TransactionDemarcationException e) {
        if (isLoggingError ()) {
          logError ("Error while reading panel information", e);
        }
      } finally {
        try {
          td.end (! success);
        } catch (TransactionDemarcationException e) {
          if (isLoggingError ()) {
            logError ("Unable to end transaction", e);
          }
        }
      }
    }

    return panelInstances;

   } // getPanelInstances


  /** Set the panel instances
   * @param pPanelInstances Map<String, PanelInstance>
   */
  public void setPanelInstances (Map<String, PanelInstance> pPanelInstances) {

    getCache ().set ("PANEL_INSTANCES", pPanelInstances);

   } // setPanelInstances


  /** Get the panel-stack instances
   * @return Map<String, PanelStackInstance>
   */
  public Map<String, PanelStackInstance> getPanelStackInstances () {

    Map<String, PanelStackInstance> panelStackInstances = Collections.emptyMap ();
    // Same load, cache and failure rules as getCellInstances, applied to the panel stack
    // definitions.
    panelStackInstances = (Map<String, PanelStackInstance>) getCache ().get ("PANEL_STACK_INSTANCES");

    if ((panelStackInstances == null) || (panelStackInstances.isEmpty ())) {
      boolean success = false;
      TransactionManager tm = getTransactionManager ();
      TransactionDemarcation td = new TransactionDemarcation ();
      try {
        td.begin (tm, 3);
        Collection<PanelStackDefinition> panelStackDefinitions = getServiceFrameworkXMLHomes ().getPanelStackDefinitionHome ().findByAppId (mApplicationId);
        panelStackInstances = new HashMap<String, PanelStackInstance> ();
        for (PanelStackDefinition panelStackDefinition : panelStackDefinitions) {
          String panelStackId = panelStackDefinition.getPanelStackId ();

          PanelStackInstance panelStackInstance = mUIService.getNewPanelStackInstance (panelStackId, panelStackDefinition);
          if (panelStackInstance != null) {
            panelStackInstances.put (panelStackId, panelStackInstance);
          }
        }
        getCache ().set ("PANEL_STACK_INSTANCES", panelStackInstances);
        success = true;
      } catch (FinderException e) {
        if (isLoggingError ()) {
          logError ("Error finding panel stack instances", e);
        }
      } catch (ObjectNotFoundException e) {
        if (isLoggingError ()) {
          logError ("Error finding panel stack instances", e);
        }
      } catch (TransactionDemarcationException e) {
        if (isLoggingError ()) {
          logError ("Error while reading panelStack information", e);
        }
      } finally {
        try {
          td.end (! success);
        } catch (TransactionDemarcationException e) {
          if (isLoggingError ()) {
            logError ("Unable to end transaction", e);
          }
        }
      }
    }
    return panelStackInstances;

   } // getPanelStackInstances


  /** Set the panel stack instances
   * @param pPanelStackInstances Map<String, PanelStackInstance>
   */
  public void setPanelStackInstances (Map<String, PanelStackInstance> pPanelStackInstances) {

    getCache ().set ("PANEL_STACK_INSTANCES", pPanelStackInstances);

   } // setPanelStackInstances


  /** Get the tab instances
   * @return Map<String, TabInstance>
   */
  public Map<String, TabInstance> getTabInstances () {

    Map<String, TabInstance> tabInstances = Collections.emptyMap ();
    // Same load, cache and failure rules as getCellInstances, applied to the tab definitions.
    tabInstances = (Map<String, TabInstance>) getCache().get ("TAB_INSTANCES");
    if ((tabInstances == null) || (tabInstances.isEmpty ())) {
      boolean success = false;
      TransactionManager tm = getTransactionManager();
      TransactionDemarcation td = new TransactionDemarcation ();
      try {
        td.begin(tm, 3);
        Collection<TabDefinition> tabDefinitions = getServiceFrameworkXMLHomes ().getTabDefinitionHome ().findByAppId(mApplicationId);
        tabInstances = new HashMap<String, TabInstance> ();
        for (TabDefinition tabDefinition : tabDefinitions) {
          String tabId = tabDefinition.getTabId ();
          TabInstance tabInstance = mUIService.getNewTabInstance (tabId, tabDefinition);
          if (tabInstance != null) {
            tabInstances.put (tabId, tabInstance);
          }
        }
        getCache ().set ("TAB_INSTANCES", tabInstances);
        success = true;
      } catch (FinderException e) {
        if (isLoggingError ()) {
          logError ("Error finding tab instances", e);
        }
      } catch (ObjectNotFoundException e) {
        if (isLoggingError ()) {
          logError ("Error finding tab instances", e);
        }
      } catch (TransactionDemarcationException e) {
        if (isLoggingError ()) {
          logError ("Error while reading tab information", e);
        }
      } finally {
        try {
          td.end (! success);
        } catch (TransactionDemarcationException e) {
          if (isLoggingError ()) {
            logError ("Unable to end transaction", e);
          }
        }
      }
    }
        return tabInstances;

   } // getTabInstances

  /** Set the tab instances
   * @param pTabInstances Map<String, TabInstance>
   */
  public void setTabInstances (Map<String, TabInstance> pTabInstances) {

    getCache ().set ("TAB_INSTANCES", pTabInstances);

   } // setTabInstances


  /** Get the frameworkInstance
   * @return FrameworkInstance
   */
  public FrameworkInstance getFrameworkInstance () {
    // Created lazily through the UIService and kept in the instance holder. On SvcException the
    // error is logged and null is returned, and the next call tries again.
    FrameworkInstance frameworkInstance = getInstanceHolder().getFrameworkInstance ();
    try {
      if (frameworkInstance == null) {
        frameworkInstance = getUiService().getNewFrameworkInstance();
        getInstanceHolder().setFrameworkInstance(frameworkInstance);
      }
    }catch(SvcException e) {
      if (isLoggingError ()) {
        logError ("Error finding framework instance", e);
      }
    }
    return frameworkInstance;
   } // getFrameworkInstance


  /** Set the frameworkInstance
   * @param pFrameworkInstance FrameworkInstance
   */
  public void setFrameworkInstance (FrameworkInstance pFrameworkInstance) {

        getInstanceHolder().setFrameworkInstance(pFrameworkInstance);

   } // setFrameworkInstance

  /**
   * Adds to mPanelIds directly, keeping only the first occurrence; it must not be called while
   * getPanelIds is being iterated.
   */
  public void appendPanelIdToSet (String panelId) {
    mPanelIds.add (panelId);
  }

  /**
   * Records the current tab as previous whenever mTabId differs from it ignoring case, including
   * when mTabId is null. The current tab changes only when isValidTabChange accepts mTabId.
   */
  public void changeTab() throws ObjectNotFoundException, PersistenceException {
      String currentTabId = getFrameworkInstance().getCurrentTabId();
      if (currentTabId != null && !currentTabId.equalsIgnoreCase(mTabId)) {
        getFrameworkInstance().setPreviousTabId(currentTabId);

      }
      if (isValidTabChange(mTabId)) {
            getFrameworkInstance().setCurrentTabId(mTabId);
      }
  }

  /**
   * Returns the definitions of panels whose instance is flagged available, in the panel map's
   * iteration order. For a map built by getPanelInstances that is a HashMap, whose order is not
   * defined.
   */
  public List<PanelDefinition> getAvailablePanels () throws FinderException, ObjectNotFoundException {
    List<PanelDefinition> availablePanels = new LinkedList<PanelDefinition> ();
    Map<String, PanelInstance> panelInstances = getPanelInstances();
    if(panelInstances.size() == 0) {
      return availablePanels;
    }
    for (PanelInstance panelInstance : panelInstances.values ()) {
      if(panelInstance.isAvailableYn()) {
        PanelDefinition panelDefinition = getServiceFrameworkXMLHomes().getPanelDefinitionHome ().findByPanelId (mApplicationId, panelInstance.getPanelId ());
        availablePanels.add (panelDefinition);
      }
    }
    return availablePanels;
  }


  /**
   * Always true.
   */
  public boolean getIsSecurityInitialized() {
    return true;
  }

  /**
   * Side effect: mTabId is overwritten with the framework instance's current tab.
   */
  public String getWindowTab() {
    mTabId = getFrameworkInstance().getCurrentTabId();
    return mTabId;
  }

  /**
   * Shared by handleRequest and handleFinalRequest. handleRequest records the previous tab on
   * every call that has a tab id; handleFinalRequest records it only while this is still false, so
   * through that method the previous tab is written at most once for this object.
   */
  protected boolean mHasPreviousTabBeenSet = false;

  /**
   * Same cell and next-steps handling as handleFinalRequest, but driven by state already set on
   * this object, getPanelStackIds and getNextStepsMenuId, without reading the request. The request
   * is marked handled at the end even when the tab is invalid or has no instance.
   */
  public void handleRequest () {

    String previousTabId = null;
    String currentTabId  = getFrameworkInstance ().getCurrentTabId ();
    // When a tab id is set, the previous tab is overwritten with the current one on every call,
    // even if the tab does not change or the change is refused.
    if (getHasTabId ()) {
      previousTabId = currentTabId;
      getFrameworkInstance ().setPreviousTabId (previousTabId);
      mHasPreviousTabBeenSet = true;

      currentTabId  = getTabId ();
      if (isValidTabChange(currentTabId))
        getFrameworkInstance ().setCurrentTabId (currentTabId);
    }

    // If the change was refused because the id is unknown, this check fails too and only the
    // handled flag is set. If it was refused because the id equals the current tab, processing
    // continues for that tab.
    if (isValidTab (currentTabId)) {

      TabInstance tabInstance = getTabInstances ().get (currentTabId);
      if (tabInstance != null) {

          // Next-steps precedence below: first the id already set on this object, then the tab
          // instance's stored id, then the last NEXT_STEPS value in the cache.
          boolean updateTabInstanceNextStepsId = true;

          // The order of the set matters. If stacks a and b both map to cell x, a is assigned
          // first and then displaced by b, so x ends up holding b.
          for (String panelStackId : getPanelStackIds ())
          {
                Map<String, PanelStackInstance> panelStackInstances = getPanelStackInstances ();
                PanelStackInstance panelStackInstance = panelStackInstances.get (panelStackId);

                // An id with no instance ends the method with a NullPointerException naming the
                // known ids; changes made for earlier stacks are kept.
                if (panelStackInstance == null)
                {
                        StringBuilder b = new StringBuilder();
                        if (panelStackInstances == null)
                        {
                                b.append("Null panel stack instances map");
                        }
                        else if (panelStackInstances.size() == 0)
                        {
                                b.append("Empty panel stack instances map");
                        }
                        else {
                                b.append(panelStackInstances.keySet());
                        }

                        throw new NullPointerException ("No panel stack instance found for PanelStack id '" + panelStackId + "' The available panel stacks are: " + b.toString());
                }


                if (panelStackInstance.isTabAffinityYn ())
                {
                  String cellId = (String) tabInstance.getPanelStackAssignments ().get (panelStackId);

                  // remove old panel stack in cell assignment
                  // replacedPanelStack will be null if there's not already a panel stack associated with the cell

                  String replacedPanelStack = (String) tabInstance.getCellAssignments ().get (cellId);

                  // remove old panel stack if one was assigned to the cell
                  if (replacedPanelStack != null)
                  {
                    // Removal comes before the put below, so a cell that already held this same
                    // stack has it removed and then put back, not lost.
                    tabInstance.getCurrentPanelStacks ().remove (replacedPanelStack);
                  }

                  // add new panel stack in cell assignment if found
                  if (cellId != null)
                  {
                          tabInstance.getCurrentPanelStacks ().put (panelStackId, cellId);
                          tabInstance.getCellAssignments ().put (cellId, panelStackId);
                          getCurrentPanelStacks ().putCurrentPanelStack (cellId, panelStackInstance);
                  }
                }
                else
                {
                  updateTabInstanceNextStepsId = false;
                }
          }

          // find the requested next steps menu id

          String nextStepsMenuId = null;

          // if a next steps id was explicitly requested
          if ((nextStepsMenuId = getNextStepsMenuId ()) != null)
          {

            // update the next steps menu id in the tab instance
            // only if all of the panel stacks defined in the request have
            // tab affinity

            if (updateTabInstanceNextStepsId)
            {
              tabInstance.setNextStepsId (nextStepsMenuId);
            }

            // save the requested next steps id for any waiting blank menus
            this.getCache ().set ("NEXT_STEPS", nextStepsMenuId);

          }

          // if a next steps menu id was not explicitly requested
          else
          {

            // get the next steps menu id from the tab instance
            if ((nextStepsMenuId = tabInstance.getNextStepsId ()) != null)
            {

              // save the tab instance's next steps id as the requested next steps id
              setNextStepsMenuId (nextStepsMenuId);

              // save the tab instance's next steps id for any blank menus
              this.getCache ().set ("NEXT_STEPS", nextStepsMenuId);

            }

            // if next steps menu id is not defined for this tab in the tab instance,
            // (i.e. next steps id is undefined)
            else
            {

              // get the requested next steps id from any waiting blank menus
              // note: this is the last requested next steps id, which may
              //       come from a different tab
              if ((nextStepsMenuId = (String) this.getCache ().get ("NEXT_STEPS")) != null)
              {

                // save the requested next steps id for any waiting blank menus
                setNextStepsMenuId (nextStepsMenuId);

                // update the next steps menu id in the tab instance
                // only if all of the panel stacks defined in the request have
                // tab affinity

                if (updateTabInstanceNextStepsId)
                {
                  tabInstance.setNextStepsId (nextStepsMenuId);
                }



              }  // if saved (blank) tab entry point id
            } // if next steps menu id is undefined (in tab instance)
          } // if next steps menu id was not explicitly requested


      } // if (tabInstance != null)
    }

    // Set on every call, including when the tab is invalid or has no instance.
    setHandledRequest (true);

  } // handleRequest


  /**
   * Runs only when there are panel ids and no explicit select-tabbed ids. For each tabbed panel,
   * every tab holder in the panel's current stack that lists it among its tabbed panels is
   * collected. The holders are appended after the loop, because adding to mPanelIds while
   * iterating it would throw ConcurrentModificationException.
   */
  public void updateTabHolders() {

    if(getHasPanelIds() && !getHasSelectTabbedPanelIds()) {
      Set<String> tabHolders = new LinkedHashSet<String> ();
      for (String panelId : getPanelIds ()) {
        PanelInstance instance = getPanelInstances ().get (panelId);
        if(instance != null && instance.isTabbedYn()) {
          String currentPanelStackId = getCurrentPanelStacks().findCurrentPanelStackIdForPanel (panelId);
          if(currentPanelStackId == null) {
            // todo: logging.
            continue;
          }
          // The current stack id must name a known panel stack, and every panel in it a known
          // panel instance; both lookups are used without null checks.
          PanelStackInstance panelStackInstance = getPanelStackInstances ().get (currentPanelStackId);
          List<PanelTargetElement> panelTargetElements = panelStackInstance.getPanelTargetElements ();
          for (PanelTargetElement panelTarget : panelTargetElements ) {
            PanelInstance maybeTabHolder = getPanelInstances ().get (panelTarget.getPanelId ());
            if(maybeTabHolder.isTabHolderYn() && maybeTabHolder.getTabbedPanelIds().contains (panelId))
              tabHolders.add(maybeTabHolder.getPanelId());
          }
        }
      }
      addPanelIds (tabHolders);
    }
  }


  /**
   * Applies the request's tab, panel stack and next-steps parameters to the framework and tab
   * instances. Unlike handleRequest, it reads panel stack ids straight from the request instead of
   * the merged set, gets the next-steps id through getFinalNextStepsMenuId, and does not set the
   * handled-request flag.
   */
  public void handleFinalRequest (String pTabId) {

    String previousTabId = null;
    String currentTabId  = getFrameworkInstance ().getCurrentTabId ();
    if (pTabId != null) {
      previousTabId = currentTabId;
      // The previous tab is recorded even when the requested tab equals the current one or is
      // unknown, as long as neither this method nor handleRequest has already recorded it.
      if (!mHasPreviousTabBeenSet) {
        getFrameworkInstance ().setPreviousTabId (previousTabId);
        mHasPreviousTabBeenSet = true;
      }

      // currentTabId becomes the requested id even when isValidTabChange refuses it. An unknown id
      // then fails isValidTab below and nothing else happens; an id equal to the current tab
      // passes and is still processed.
      currentTabId  = pTabId;
      if (isValidTabChange(pTabId))
        getFrameworkInstance ().setCurrentTabId (pTabId);
    }

    if (isValidTab (currentTabId)) {

      TabInstance tabInstance = getTabInstances ().get (currentTabId);
      if (tabInstance != null) {

        // Null when the request has no panel stack parameter; then no cell assignment changes and
        // only the next-steps logic below runs.
        String    panelStackIds[]                             = getFinalPanelStackIdsFromRequest ();
        // Next-steps precedence below: first an id from the request, then the id stored on the tab
        // instance, then the last NEXT_STEPS value in the cache.
        boolean   updateTabInstanceNextStepsId                = true;

        if (panelStackIds != null)
        {
          for (String panelStackId : panelStackIds)
          {
                // A requested id missing from the instance map ends the method with a
                // NullPointerException that lists the known ids; assignments already made for
                // earlier ids in this loop are kept.
                Map<String, PanelStackInstance> panelStackInstances = getPanelStackInstances ();
                PanelStackInstance panelStackInstance = panelStackInstances.get (panelStackId);

                if (panelStackInstance == null)
                {
                        StringBuilder b = new StringBuilder();
                        if (panelStackInstances == null)
                        {
                                b.append("Null panel stack instances map");
                        }
                        else if (panelStackInstances.size() == 0)
                        {
                                b.append("Empty panel stack instances map");
                        }
                        else {
                                b.append(panelStackInstances.keySet());
                        }

                        throw new NullPointerException ("No panel stack instance found for PanelStack id '" + panelStackId + "' The available panel stacks are: " + b.toString());
                }


                // Only stacks with tab affinity are placed in cells here. The cell comes from the
                // tab's panel stack assignments. Whatever stack held that cell is dropped from the
                // tab's current stacks. Then currentPanelStacks (stack to cell) and
                // cellAssignments (cell to stack) are both updated so each stays the inverse of
                // the other, and the shared CurrentPanelStacks learns which stack now fills the
                // cell.
                if (panelStackInstance.isTabAffinityYn ())
                {
                  String cellId = (String) tabInstance.getPanelStackAssignments ().get (panelStackId);

                  // remove old panel stack in cell assignment
                  // replacedPanelStack will be null if there's not already a panel stack associated with the cell

                  String replacedPanelStack = (String) tabInstance.getCellAssignments ().get (cellId);

                  // remove old panel stack if one was assigned to the cell
                  if (replacedPanelStack != null)
                  {
                    tabInstance.getCurrentPanelStacks ().remove (replacedPanelStack);
                  }

                  // add new panel stack in cell assignment if found
                  if (cellId != null)
                  {
                          tabInstance.getCurrentPanelStacks ().put (panelStackId, cellId);
                          tabInstance.getCellAssignments ().put (cellId, panelStackId);
                          getCurrentPanelStacks ().putCurrentPanelStack (cellId, panelStackInstance);
                  }
                }
                else
                {
                  // One requested stack without tab affinity keeps the tab instance's next-steps
                  // id from being updated; the NEXT_STEPS cache entry is still written below.
                  updateTabInstanceNextStepsId = false;
                }
          }
        }

        // find the requested next steps menu id

        String nextStepsMenuId = null;

        // if a next steps id was explicitly requested
        if ((nextStepsMenuId = getFinalNextStepsMenuId ()) != null)
        {

          // update the next steps menu id in the tab instance
          // only if all of the panel stacks defined in the request have
          // tab affinity

          if (updateTabInstanceNextStepsId)
          {
            tabInstance.setNextStepsId (nextStepsMenuId);
          }

          // save the requested next steps id for any waiting blank menus
          this.getCache ().set ("NEXT_STEPS", nextStepsMenuId);

        }

        // if a next steps menu id was not explicitly requested
        else
        {

          // get the next steps menu id from the tab instance
          if ((nextStepsMenuId = tabInstance.getNextStepsId ()) != null)
          {

            // save the tab instance's next steps id as the requested next steps id
            setNextStepsMenuId (nextStepsMenuId);

            // save the tab instance's next steps id for any blank menus
            this.getCache ().set ("NEXT_STEPS", nextStepsMenuId);

          }

          // if next steps menu id is not defined for this tab in the tab instance,
          // (i.e. next steps id is undefined)
          else
          {

            // get the requested next steps id from any waiting blank menus
            // note: this is the last requested next steps id, which may
            //       come from a different tab
            if ((nextStepsMenuId = (String) this.getCache ().get ("NEXT_STEPS")) != null)
            {

              // save the requested next steps id for any waiting blank menus
              setNextStepsMenuId (nextStepsMenuId);

              // update the next steps menu id in the tab instance
              // only if all of the panel stacks defined in the request have
              // tab affinity

              if (updateTabInstanceNextStepsId)
              {
                tabInstance.setNextStepsId (nextStepsMenuId);
              }

            }  // if saved (blank) tab entry point id
          } // if next steps menu id is undefined (in tab instance)
        } // if next steps menu id was not explicitly requested
      } // if (tabInstance != null)
    } // if (isValidTab (tabId))

  } // handleFinalRequest


  /**
   * Picks the panel ids whose open flag differs from pExclude: false picks the open panels, true
   * picks the closed ones. togglePanel then flips them, so false closes the open panels and true
   * opens the closed ones, each subject to its definition allowing toggling. With no match, the
   * panel id set is left as it was.
   */
  public void processPanel (boolean pExclude) throws FinderException, ObjectNotFoundException, PersistenceException {

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if(panelInstances.size() == 0) return;


    Set<String> panelsMaybeToHide= getPanelIds();
    Set<String> panelsToHide = new LinkedHashSet<String>();

    if (panelsMaybeToHide != null) {
      for (String panelId : panelsMaybeToHide) {
        PanelInstance panelInstance = panelInstances.get(panelId);
        if (panelInstance != null && panelInstance.isPanelOpenYn() != pExclude) {
          panelsToHide.add (panelId);
        }
      }
      if(!panelsToHide.isEmpty()) {
        // This replaces mPanelIds for the rest of this object's life; ids not picked are dropped
        // and are not restored after the toggle.
        setPanelIds (panelsToHide);
        togglePanel ();
      }
    }
  }

  public void saveUserState () throws ObjectNotFoundException, PersistenceException {

    // Without a UIService nothing is saved and no instance map is loaded.
    if (mUIService == null)
      return;

    // Saves the framework state first, then every cell, then every panel; an exception from any
    // save stops the rest.
    mUIService.saveFrameworkConfigFromInstance(getFrameworkInstance ());

    Map<String, CellInstance> cellInstances = getCellInstances ();
    for( Iterator<CellInstance> it = cellInstances.values().iterator(); it.hasNext(); ) {
       mUIService.saveCellConfigFromInstance(it.next() );
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    for( Iterator<PanelInstance> it = panelInstances.values().iterator(); it.hasNext(); ) {
       mUIService.savePanelConfigFromInstance(it.next() );
    }

  }

  /**
   * Tabs are selected before content is shown. When pPanelIds is this object's own panel set, the
   * tab holder ids appended by the first call are covered by the second as well.
   */
  public void selectAndShowTabbedPanelContent (Set<String> pPanelIds) throws FinderException, ObjectNotFoundException, PersistenceException {
    selectTabbedPanel(pPanelIds);
    showPanelContent(pPanelIds);
  }

  public void selectTabbedPanel () throws FinderException, ObjectNotFoundException, PersistenceException {
    selectTabbedPanel(getPanelIds ());
  }

  /**
   * The candidate stacks are the current stacks of the given panels, deduplicated in first-seen
   * order; a panel with no current stack contributes none.
   */
  public void selectTabbedPanel (Set<String> pPanelIds) throws FinderException, ObjectNotFoundException, PersistenceException {

    // find the current panel stacks that the panels belong to and put them in a set
    // then use overloaded method to select tabbed content
    Set<String> currentPanelStacks = new LinkedHashSet<String> ();
    for (String panelId: pPanelIds) {
      String panelStackId = getCurrentPanelStacks().findCurrentPanelStackIdForPanel(panelId);
      if( panelStackId != null) {
        currentPanelStacks.add(panelStackId);
      }
    }
    selectTabbedPanel(pPanelIds, currentPanelStacks);

  }

  /**
   * For each panel, uses the first stack in pPanelStackIds, in iteration order, that contains it.
   * Within that stack, the first tab holder that is the panel itself or lists it as tabbed gets
   * the panel as its current panel, and the holder's id is appended to mPanelIds. Panels found in
   * none of the given stacks are skipped.
   */
  public void selectTabbedPanel (Set<String> pPanelIds, Set<String> pPanelStackIds) throws FinderException, ObjectNotFoundException, PersistenceException {


    if (mUIService == null) {
      return;
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if(panelInstances.size() == 0) {
      return;
    }

    Map<String, PanelStackInstance> panelStackInstances = getPanelStackInstances ();
    if(panelStackInstances.size() == 0) {
      return;
    }

    // Walk the collection of panels.
    // For each panel, go through the passed panel stacks to get a panel stack with this panel to force tabbing.
    // Once we find a panel stack with this panel, find the ancestor tab holder and update it to show this panel.
    List<String> panelsToAppend = new LinkedList<String>();
    for (String panelId: pPanelIds) {
      String currentPanelStackId = null;

      for( String tempPanelStackId : pPanelStackIds) {
        // Every id in pPanelStackIds must exist in the panel stack map; the instance is used
        // without a null check.
        PanelStackInstance panelStackInstance = panelStackInstances.get(tempPanelStackId);

        Iterator pteit = panelStackInstance.getPanelTargetElements().iterator();
        while (pteit.hasNext() ) {
          PanelTargetElement targetElement = (PanelTargetElement ) pteit.next();
          String tempPanelId = targetElement.getPanelId();
          if( tempPanelId.equals(panelId)) {
            currentPanelStackId = panelStackInstance.getPanelStackId();
            break; // break out of the inner while
          }
        }

        if (currentPanelStackId != null) { // if you found it, break out of the for loop
          break;
        }
      }


      // find the tab holder for this panel
      if (currentPanelStackId != null){
        PanelStackInstance panelStackInstance = panelStackInstances.get(currentPanelStackId);
        Iterator panelTargets = panelStackInstance.getPanelTargetElements().iterator();
        while(panelTargets.hasNext()){
          PanelTargetElement panelTarget = (PanelTargetElement) panelTargets.next();
          PanelInstance maybeTabHolder = panelInstances.get(panelTarget.getPanelId());
          if(maybeTabHolder.isTabHolderYn()
            && (
                    maybeTabHolder.getPanelId().equals(panelId)
                 || maybeTabHolder.getTabbedPanelIds().contains(panelId)
               )
          ) {
            // ancestor tab holder found
            // add this panel to the update list
            maybeTabHolder.setCurrentPanelId(panelId);
            panelsToAppend.add(panelTarget.getPanelId());
            break;
          }
        }
      }
    }

    // Appended only after the loop because pPanelIds can be mPanelIds itself (selectTabbedPanel()
    // passes getPanelIds()). Adding to it during that iteration would throw
    // ConcurrentModificationException.
    for( String panelId : panelsToAppend) {
      appendPanelIdToSet(panelId);
    }
  }


  /**
   * Flips the open state of the cell named by mCellId. Does nothing without a UIService, cell
   * instances, a cell id, or a matching cell.
   */
  public void toggleCell () throws ObjectNotFoundException, PersistenceException {


    if (mUIService == null) {
      return;
    }

    Map<String, CellInstance> cellInstances = getCellInstances ();
    if (cellInstances.size() == 0) {
      return;
    }


    if (mCellId == null) {
      return;
    }

    CellInstance cellInstance = cellInstances.get(mCellId);

    if (cellInstance == null) {
      return;
    }

    // toggle the cell

    if (cellInstance.isCellOpenYn()) {
      cellInstance.setCellOpenYn(false);
    }
    else {
      cellInstance.setCellOpenYn(true);
    }

   } // toggleCell


  /**
   * Flips each panel whose definition allows toggling. Opening marks a panel unavailable and
   * closing marks it available, so after a toggle availability is the opposite of the open flag.
   * The definition is looked up before the instance, and panels without an instance are skipped.
   */
  public void togglePanel () throws FinderException, ObjectNotFoundException, PersistenceException{

    if (mUIService == null) {
      return;
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if (panelInstances.size() == 0) {
      return;
    }
    for (String panelId : getPanelIds ()) {
      PanelDefinition panelDefinition = getServiceFrameworkXMLHomes().getPanelDefinitionHome ().findByPanelId (mApplicationId, panelId);
      if (!panelDefinition.isAllowPanelToggleYn()) {
        continue;
      }

      PanelInstance panelInstance = panelInstances.get(panelId);
      if (panelInstance == null) {
        continue;
      }
      // toggle panel and content
      if (panelInstance.isPanelOpenYn()) {
        panelInstance.setPanelOpenYn(false);
        panelInstance.setAvailableYn(true);
      }
      else {
        panelInstance.setPanelOpenYn(true);
        panelInstance.setAvailableYn(false);
      }
    }
  } // togglePanel

  /**
   * Flips the content open state for panels whose definition allows content toggling; unlike
   * togglePanel, availability is not touched.
   */
  public void togglePanelContent() throws FinderException, ObjectNotFoundException, PersistenceException {
    if (mUIService == null) {
      return;
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if (panelInstances.size() == 0) {
      return;
    }

    for (String panelId : getPanelIds ()) {
      PanelDefinition panelDefinition = getServiceFrameworkXMLHomes ().getPanelDefinitionHome ().findByPanelId (mApplicationId, panelId);
      if (!panelDefinition.isAllowContentToggleYn()) {
        continue;
      }

      PanelInstance panelInstance = panelInstances.get(panelId);
      if (panelInstance == null) {
        continue;
      }
      // toggle the panel content
      if (panelInstance.isContentOpenYn()) {
        panelInstance.setContentOpenYn(false);
      }
      else {
        panelInstance.setContentOpenYn(true);
      }
    }
  } // togglePanelContent


  public void showPanelContent () throws FinderException, ObjectNotFoundException, PersistenceException {
    showPanelContent(getPanelIds ());
  }


  /**
   * Only opens content, never closes it, and only for panels whose instance allows content
   * toggling; unknown ids are ignored. togglePanelContent checks the definition's flag instead.
   */
  public void showPanelContent (Set<String> pPanelIds) throws FinderException, ObjectNotFoundException, PersistenceException{

    if (mUIService == null) {
      return;
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if (panelInstances.size() == 0) {
      return;
    }
    for (String panelId : pPanelIds) {
      PanelInstance panelInstance = panelInstances.get(panelId);

      if (panelInstance != null) {

        // if panel has allow content toggle yn set and is not already open, show it now

        if (panelInstance.isAllowContentToggleYn())
        {
          if (!panelInstance.isContentOpenYn())
          {
            panelInstance.setContentOpenYn(true);
          }
        }
      }
    }
  } // showPanelContent


  /**
   * For each panel in getPanelIds that is not itself a tab holder, walks its current stack in
   * order and remembers the most recent tab holder seen. When the panel is reached, that holder is
   * the one updated. A panel with no tab holder before it in its stack is left unchanged.
   */
  public void togglePanelsToTabs() throws FinderException, ObjectNotFoundException, PersistenceException{

    if (mUIService == null) {
      return;
    }

    Map<String, PanelInstance> panelInstances = getPanelInstances ();
    if(panelInstances.size() == 0) {
      return;
    }

    Map<String, PanelStackInstance> panelStackInstances = getPanelStackInstances ();
    if (panelStackInstances.size() == 0) {
      return;
    }


    List<String> panelsToAppend = new LinkedList<String>();

    for (String panelId : getPanelIds ()){
      PanelInstance toggleDefaultPanel = getPanelInstances ().get (panelId);
      if (toggleDefaultPanel == null) {
        continue;
      }
      if ( ! toggleDefaultPanel.isTabHolderYn() ) {
        // if this is not a tab holder, only tab its default tab holder

        //find the tab holder.
        String currentPanelStackId = getCurrentPanelStacks().findCurrentPanelStackIdForPanel (panelId);
        if (currentPanelStackId == null) {
          // todo: logging
          continue;
        }
        PanelStackInstance panelStackInstance = panelStackInstances.get(currentPanelStackId);
        if (panelStackInstance == null) {
          // todo: logging
          continue;
        }

        PanelInstance tabHolderInstance = null;
        PanelTargetElement panelTarget;
        for(Iterator it = panelStackInstance.getPanelTargetElements ().iterator (); it.hasNext();) {
          panelTarget = (PanelTargetElement ) it.next();
          String currentPanelId = panelTarget.getPanelId();
          PanelInstance maybeTabHolder = getPanelInstances ().get(currentPanelId);
          if(maybeTabHolder.isTabHolderYn()) {
            tabHolderInstance = maybeTabHolder;
          }
          if(tabHolderInstance != null && toggleDefaultPanel.getPanelId().equals(currentPanelId)) {
            PanelInstance toggleInstance = panelInstances.get(currentPanelId);
            if (toggleInstance == null) {
              // todo: logging
              continue;
            }

            // Flips the panel's tabbed flag and keeps the holder's tabbed list in step: the panel
            // is added once when tabbing turns on and removed when it turns off.
            if (!toggleInstance.isTabbedYn()) {
              toggleInstance.setTabbedYn(true);
              List<String> tabbedPanelIds = tabHolderInstance.getTabbedPanelIds();
              if( ! tabbedPanelIds.contains(toggleInstance.getPanelId())  ) {
                tabbedPanelIds.add(toggleInstance.getPanelId());
              }
              tabHolderInstance.setTabbedPanelIds(tabbedPanelIds);
            }
            else {
              // if the untabbed panel was the current tab, reset the tab holder to itself
              if( tabHolderInstance.getCurrentPanelId().equals( toggleInstance.getPanelId())) {
                tabHolderInstance.setCurrentPanelId( tabHolderInstance.getPanelId());
              }
              toggleInstance.setTabbedYn(false);
              List<String> tabbedPanelIds = tabHolderInstance.getTabbedPanelIds();
              tabbedPanelIds.remove (toggleInstance.getPanelId());
              tabHolderInstance.setTabbedPanelIds(tabbedPanelIds);
            }

            // now that you found the ancestor tab holder and toggled it,
            // add the tab holder's Id to the update list.
            // Note: Do not update directly since we are iterating over the list and that will cause concurrent modification.
            panelsToAppend.add( tabHolderInstance.getPanelId() );

            // Only the first match is handled, so each panel is toggled at most once per call.
            break;
          }
        }
      }
    }

    for(String panelId : panelsToAppend ) {
      appendPanelIdToSet(panelId);
    }

  } // togglePanelsToTabs


  /**
   * A tab is valid only when a definition exists for mApplicationId. A null id, a FinderException
   * and a null result all count as invalid.
   */
  protected boolean isValidTab (String pTabId) {

    boolean isValid = false;
    if(pTabId == null) {
      return isValid;
    }

    try {
        TabDefinition tabDefinition = getServiceFrameworkXMLHomes ().getTabDefinitionHome ().findByTabId (mApplicationId, pTabId);
        if(tabDefinition != null) {
          isValid = true;
        }
    } catch (FinderException e) {
        isValid = false;
    }

    return isValid;
  }

  /**
   * To be considered a valid tab change, it needs to be non null, a valid tab, and not the same as it is currently.
   * Null parameter = no change to tab
   * current tab = no change
   * not a valid tab = fail to change tab
   * valid tab = change to new tab
   */
  protected boolean isValidTabChange (String pTabId) {
    return ( pTabId != null  && !pTabId.equals( getFrameworkInstance().getCurrentTabId()) && isValidTab( pTabId));
  }


  //-------------------------------------

  /** Log empty panel stacks context message.
   *
   * @param pContext - String
   */
  protected void logNoPanelStacks (String pContext) {

    logDebug (pContext +
              "\nPanel stacks map empty for framework service.");

   } // logNoPanelStacks


  /** Log empty cells context message.
   *
   * @param pContext - String
   */
  protected void logNoWindowCells (String pContext) {

    logDebug (pContext +
              "\nWindow cells map empty for framework service.");

   } // logNoWindowCells


  /** Log empty panels context message.
   *
   * @param pContext - String
   */
  protected void logNoWindowPanels (String pContext) {

    logDebug (pContext +
              "\nWindow panels map empty for framework service.");

   } // logNoWindowPanels


  /** Log null cell ID context message.
   *
   * @param pContext - String
   */
  protected void logNullCellId (String pContext) {

    logDebug (pContext +
              "\nCell ID is not defined for framework service.");

   } // logNullCellId


  /** Log null UI service context message.
   *
   * @param pContext - String
   */
  protected void logNullUIService (String pContext) {

    logDebug (pContext +
              "\nUIService is not defined for framework service.");

   } // logNullUIService


  /** Log null window ID context message.
   *
   * @param pContext - String
   */
   protected void logNullWindowId (String pContext) {

    logDebug (pContext +
              "\nWindow ID is not defined for framework service.");

   } // logNullWindowId


  /** Log null window state context message.
   *
   * @param pContext - String
   */
  protected void logNullWindowState (String pContext) {

    logDebug (pContext +
              "\nWindow state is not defined for framework service.");

   } // logNullWindowState


  /** Log window cell not found context message.
   *
   * @param pContext - String
   * @param pCellId - String
   */
  protected void logWindowCellNotFound (String pContext,
                                    String pCellId) {

    logDebug (pContext +
              "\nWindow cell " + pCellId + " not found.");

   } // logWindowCellNotFound

  public TransactionManager getTransactionManager() {
    return m_transactionManager;
  }

  public void setTransactionManager(TransactionManager transactionManager) {
    m_transactionManager = transactionManager;
  }

  public FrameworkCache getCache() {
    return mCache;
  }

  public void setCache(FrameworkCache pCache) {
    mCache = pCache;
  }

  public FrameworkInstanceHolder getInstanceHolder() {
    return mInstanceHolder;
  }

  public void setInstanceHolder(FrameworkInstanceHolder pInstanceHolder) {
    mInstanceHolder = pInstanceHolder;
  }
}
