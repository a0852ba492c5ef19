/*
 * Builds per-user UI layout objects from three bean sources: definitions from the XML homes,
 * per-user configs from the config repository homes, and new instances from the repository homes.
 * Each getNewXInstance method finds the definition, skips it when it is disabled or when the user
 * lacks its access right, fills the instance from the user's config if there is one or else from
 * the definition, then copies the enabled flag in initCommonProperties. getConfig falls back to
 * getNewConfig, which seeds a config from the definition. saveConfigFromInstance writes user
 * changes back only when a field differs. applicationId and frameworkId scope every lookup, so
 * they must be set first.
 */
package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.multisite.Site;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.security.GenericAccessRight;
import atg.security.GenericSecurityDomain;
import atg.servlet.ServletUtil;
import atg.svc.configuration.FrameworkComponents;
import atg.svc.configuration.ModuleDependencyManager;
import atg.svc.exception.SvcException;
import atg.svc.framework.repository.beans.CellConfig;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellInstance;
import atg.svc.framework.repository.beans.ConfigurationObject;
import atg.svc.framework.repository.beans.ContentConfig;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentInstance;
import atg.svc.framework.repository.beans.FrameworkConfig;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.FrameworkInstance;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.InstanceObject;
import atg.svc.framework.repository.beans.PanelConfig;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelInstance;
import atg.svc.framework.repository.beans.PanelStackConfig;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.PanelTargetElement;
import atg.svc.framework.repository.beans.SkinConfig;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinInstance;
import atg.svc.framework.repository.beans.TabConfig;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.framework.repository.beans.TemplateConfig;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans.TemplateInstance;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.userprofiling.Profile;

import java.rmi.dgc.VMID;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *  The user interface framework configuration service used to manage the service framework UI.
 */
@Service(requiredProperties={"applicationId","frameworkId","optionService"})
public class UIService extends FrameworkBaseService {
    // Static Variables
    //-----------------
    /** Class version string. */
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/UIService.java#2 $$Change: 768842 $";

    /** Super-Admin Role  */
    public static final String SUPER_ADMIN_ROLE_ID = "Service-Super-Admin";

    /** Option to use for user's tab preferences. */
    public static final String USER_OPTION_HOME_TAB = "AgentUserDefaultHomeTab";

    /** Identifier of the contribute tab. */
    public static final String CONTRIBUTE_TAB_ID = "contributeTab";

    /** Identifier of the customers tab. */
    public static final String CUSTOMERS_TAB_ID = "customersTab";

    /** Identifier of the report tab. */
    public static final String REPORT_TAB_ID = "reportTab";

    /** Identifier of the research tab. */
    public static final String RESEARCH_TAB_ID = "researchTab";

    /** Identifier of the respond tab. */
    public static final String RESPOND_TAB_ID = "respondTab";

    /** Identifier of the tasks tab. */
    public static final String TASKS_TAB_ID = "tasksTab";

    /** Identifier of the tickets tab. */
    public static final String TICKETS_TAB_ID = "ticketsTab";

    /** Identifier of the chat tab. */
    public static final String CHAT_TAB_ID = "chatTab";

    /** Identifier of the commerce tab. */
    public static final String COMMERCE_TAB_ID = "commerceTab";

    /** Identifier of the cell item type. */
    public static final int CELL_ITEM_TYPE = 0;

    /** Identifier of the content item type. */
    public static final int CONTENT_ITEM_TYPE = 1;

    /** Identifier of the framework item type. */
    public static final int FRAMEWORK_ITEM_TYPE = 2;

    /** Identifier of the panel item type. */
    public static final int PANEL_ITEM_TYPE = 3;

    /** Identifier of the panel stack item type. */
    public static final int PANEL_STACK_ITEM_TYPE = 4;

    /** Identifier of the panel target element item type. */
    public static final int PANEL_TARGET_ELEMENT_ITEM_TYPE = 5;

    /** Identifier of the skin item type. */
    public static final int SKIN_ITEM_TYPE = 6;

    /** Identifier of the tab item type. */
    public static final int TAB_ITEM_TYPE = 7;

    /** Identifier of the template item type. */
    public static final int TEMPLATE_ITEM_TYPE = 8;

    // Instance Variables
    //-------------------
    /** Name of website application. */
    String mApplicationId;

    /** Name of framework. */
    String mFrameworkId;

    /** FrameworkComponent component service. */
    FrameworkComponents mComponentService;
    // Kept as the moduleDependencyManager property; it is set through setModuleDependencyManager
    // and read back unchanged by its getter.
    ModuleDependencyManager mModuleDependencyManager;

    /** GenericSecurityDomain component service. */
    GenericSecurityDomain mSecurityDomain;

    /** Generic security service component **/
    GenericService mSecurityService;

    /** OptionService component, used to read the user's Home Tab selection. */
    OptionService mOptionService;

    //-------------------------------------
    // PROPERTY: contributeTabId
    //-------------------------------------

    /**
     * Returns the Contribute tab identifier.
     *
     * @return the Contribute tab identifier.
     */
    public String getContributeTabId() {
        // Returns the constant rather than a field, so the tab ID is the same for every instance
        // of this service and cannot be configured; the getters below follow the same pattern.
        return CONTRIBUTE_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: customersTabId
    //-------------------------------------

    /**
     * Returns the Customers tab identifier.
     *
     * @return the Customers tab identifier.
     */
    public String getCustomersTabId() {
        return CUSTOMERS_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: reportTabId
    //-------------------------------------

    /**
     * Returns the Report tab identifier.
     *
     * @return the Report tab identifier.
     */
    public String getReportTabId() {
        return REPORT_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: researchTabId
    //-------------------------------------

    /**
     * Returns the Research tab identifier.
     *
     * @return the Research tab identifier.
     */
    public String getResearchTabId() {
        return RESEARCH_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: respondTabId
    //-------------------------------------

    /**
     * Returns the Respond tab identifier.
     *
     * @return the Respond tab identifier.
     */
    public String getRespondTabId() {
        return RESPOND_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: tasksTabId
    //-------------------------------------

    /**
     * Returns the Tasks tab identifier.
     *
     * @return the Tasks tab identifier.
     */
    public String getTasksTabId() {
        return TASKS_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: ticketsTabId
    //-------------------------------------

    /**
     * Returns the Tickets tab identifier.
     *
     * @return the Tickets tab identifier.
     */
    public String getTicketsTabId() {
        return TICKETS_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: chatTabId
    //-------------------------------------

    /**
     * Returns the Chat tab identifier.
     *
     * @return the Chat tab identifier.
     */
    public String getChatTabId() {
        // COMMERCE_TAB_ID has no matching getter, so of the tab constants only this one and the
        // ones above are exposed as properties.
        return CHAT_TAB_ID;
    }

    //-------------------------------------
    // PROPERTY: applicationId
    //-------------------------------------

    /**
     * Returns the name of the website application.
     *
     * @return the name of the website application.
     */
    public String getApplicationId() {
        return mApplicationId;
    }

    /**
     * Sets the name of the website application.
     *
     * @param pApplicationId the name of the website application.
     */
    public void setApplicationId(String pApplicationId) {
        // A required property per the @Service annotation. Every definition finder in this class
        // passes this value as the application scope, so it must be set before any instance or
        // config is built.
        mApplicationId = pApplicationId;
    }

    //-------------------------------------
    // PROPERTY: frameworkId
    //-------------------------------------

    /**
     * Returns the name of the user interface framework.
     *
     * @return the name of the user interface framework.
     */
    public String getFrameworkId() {
        return mFrameworkId;
    }

    /**
     * Sets the name of the user interface framework.
     *
     * @param pFrameworkId the name of the user interface framework.
     */
    public void setFrameworkId(String pFrameworkId) {
        // Read by getNewFrameworkInstance() and by getUserTabId(). getUserTabId always falls back
        // to the tabs of this framework, even when getNewFrameworkInstance(String) is building a
        // different framework.
        mFrameworkId = pFrameworkId;
    }

    //-------------------------------------
    // PROPERTY: componentService
    //-------------------------------------

    /**
     * Returns the framework component service.
     *
     * @return the framework component service.
     */
    public FrameworkComponents getComponentService() {
        return mComponentService;
    }

    /**
     * Sets the framework component service.
     *
     * @param pComponentService the framework component service.
     */
    public void setComponentService(FrameworkComponents pComponentService) {
        mComponentService = pComponentService;
    }

    //-------------------------------------

    public ModuleDependencyManager getModuleDependencyManager() {
        return mModuleDependencyManager;
    }

    public void setModuleDependencyManager(ModuleDependencyManager pModuleDependencyManager) {
        mModuleDependencyManager = pModuleDependencyManager;
    }

    //-------------------------------------
    // PROPERTY: securityDomain
    //-------------------------------------

    /**
     * Returns the security domain reference.
     *
     * @return the security domain reference.
     */
    public GenericSecurityDomain getSecurityDomain() {
        return mSecurityDomain;
    }

    /**
     * Sets the GenericSecurityDomain component service.
     *
     * @param pSecurityDomain the GenericSecurityDomain component service.
     */
    public void setSecurityDomain(GenericSecurityDomain pSecurityDomain) {
        // When this stays null, getHasRight grants every right, so every tab and panel access
        // check below passes.
        mSecurityDomain = pSecurityDomain;
    }

    //-------------------------------------
    // PROPERTY: securityService
    //-------------------------------------

    /**
     * Returns the security service.
     *
     * @return the security service.
     */
    public GenericService getSecurityService() {
        return mSecurityService;
    }

    /**
     * Sets the GenericSecurityService component service.
     *
     * @param pSecurityService the GenericSecurityService component service.
     */
    public void setSecurityService(GenericService pSecurityService) {
        mSecurityService = pSecurityService;
    }

    //-------------------------------------
    // PROPERTY: optionService
    //-------------------------------------

    /**
     * Returns the option service component.
     *
     * @return the option service component.
     */
    public OptionService getOptionService() {
        return mOptionService;
    }

    /**
     * Sets the option service component.
     *
     * @param pOptionService the OptionService component.
     */
    public void setOptionService(OptionService pOptionService) {
        // A required property that getUserTabId dereferences without a null check, so it must be
        // set before any framework instance is built.
        mOptionService = pOptionService;
    }

    //-------------------------------------
    // METHOD: getHasRight
    //-------------------------------------

    /**
     * Determines whether the current user has permission to access an object or function, as the
     * security domain decides. Access is granted when no right is named or no domain is set.
     *
     * @param pAccessRight identifier of access right.
     * @return true if the user has access to this right.
     */
    public boolean getHasRight(String pAccessRight) {
        // Short-circuits in order. A null right name grants access without touching the domain,
        // then a missing domain grants access, and only after both does the code build a
        // GenericAccessRight from the name and ask the domain. For example getHasRight(null) is
        // true even with a domain set, while getHasRight("x") with a domain set depends only on
        // the domain's answer.
        return pAccessRight == null || mSecurityDomain == null
            || mSecurityDomain.hasAccessRight(new GenericAccessRight(pAccessRight));
    }

    //-------------------------------------
    // METHOD: hasRight
    //-------------------------------------

    /**
     * For EJB access, wrapper for getHasRight.
     * @param pAccessRight name of access to check
     * @return true if user has requested access
     */
    public Boolean hasRight(String pAccessRight) {
        // Autoboxes the primitive result of getHasRight, so the returned Boolean is never null.
        return getHasRight(pAccessRight);
    }

    //-------------------------------------
    // METHOD: copySite
    //-------------------------------------

    /**
     * Copying a site is not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSourceSite the source site.
     * @param pTargetSite the target site.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void copySite(String pApplicationId, Site pSourceSite, Site pTargetSite)
        throws ObjectNotFoundException, PersistenceException {
        // Rejects every call regardless of its arguments. The UnsupportedOperationException is
        // wrapped so that callers only see the declared checked exception type.
        throw new ObjectNotFoundException(new UnsupportedOperationException());
    }

    //-------------------------------------
    // METHOD: copyBaseAttributes
    //-------------------------------------

    /**
     * Copies the attributes common to all framework objects.
     *
     * @param pSourceObject the object to copy from.
     * @param pTargetObject the object to copy to.
     */
    public void copyBaseAttributes(FrameworkObject pSourceObject, FrameworkObject pTargetObject) {
        // Every copyXDefinitionAttributes method starts here, so the shared scalar fields and the
        // two ID maps are handled in one place. Scalar values are assigned by reference.
        pTargetObject.setAppId(pSourceObject.getAppId());
        pTargetObject.setDescriptionKey(pSourceObject.getDescriptionKey());
        pTargetObject.setEnabledYn(pSourceObject.isEnabledYn());
        pTargetObject.setImageUrl(pSourceObject.getImageUrl());
        pTargetObject.setNameKey(pSourceObject.getNameKey());

        // The content ID map is copied into a fresh HashMap so that later edits to the target's
        // map do not show up in the source. The source map must be non-null, because putAll on a
        // null map throws NullPointerException.
        Map contentIds = new HashMap();
        contentIds.putAll(pSourceObject.getContentIds());
        pTargetObject.setContentIds(contentIds);

        // The template IDs follow the same copy rule. Key order is not preserved, since HashMap
        // keeps none.
        Map templateIds = new HashMap();
        templateIds.putAll(pSourceObject.getTemplateIds());
        pTargetObject.setTemplateIds(templateIds);
    }

    //-------------------------------------
    // METHOD: copyCellDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a cell definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyCellDefinitionAttributes(CellDefinition pSourceObject, CellDefinition pTargetObject) {
        // The base attributes come first, then only the cell-specific access right, cell ID and
        // open flag.
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setAccessRight(pSourceObject.getAccessRight());
        pTargetObject.setCellId(pSourceObject.getCellId());
        pTargetObject.setCellOpenYn(pSourceObject.isCellOpenYn());
    }

    //-------------------------------------
    // METHOD: copyContentDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a content definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyContentDefinitionAttributes(ContentDefinition pSourceObject, ContentDefinition pTargetObject) {
        // All content fields, including the urlYn flag and the other context, are copied
        // unconditionally, so the target mirrors the source even where a value is null.
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setBody(pSourceObject.getBody());
        pTargetObject.setContentId(pSourceObject.getContentId());
        pTargetObject.setMimeType(pSourceObject.getMimeType());
        pTargetObject.setUrl(pSourceObject.getUrl());
        pTargetObject.setUrlYn(pSourceObject.isUrlYn());
        pTargetObject.setOtherContext(pSourceObject.getOtherContext());
    }

    //-------------------------------------
    // METHOD: copyFrameworkDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a framework definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyFrameworkDefinitionAttributes(FrameworkDefinition pSourceObject, FrameworkDefinition pTargetObject) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        // The current tab ID is copied as it is and is not checked against the tab list copied
        // below.
        pTargetObject.setCurrentTabId(pSourceObject.getCurrentTabId());
        pTargetObject.setFrameworkId(pSourceObject.getFrameworkId());

        // The skin and tab ID lists go into new LinkedLists, so the target owns its own lists
        // while keeping the source's order. A null source list would throw from the LinkedList
        // constructor.
        List<String> skinIds = new LinkedList<String>(pSourceObject.getSkinIds());
        pTargetObject.setSkinIds(skinIds);

        List<String> tabIds = new LinkedList<String>(pSourceObject.getTabIds());
        pTargetObject.setTabIds(tabIds);
    }

    //-------------------------------------
    // METHOD: copyPanelDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a panel definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyPanelDefinitionAttributes(PanelDefinition pSourceObject, PanelDefinition pTargetObject) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setAccessRight(pSourceObject.getAccessRight());
        pTargetObject.setAllowContentToggleYn(pSourceObject.isAllowContentToggleYn());
        pTargetObject.setAllowPanelToggleYn(pSourceObject.isAllowPanelToggleYn());
        pTargetObject.setAllowTabbingYn(pSourceObject.isAllowTabbingYn());
        pTargetObject.setAlwaysTabbedYn(pSourceObject.isAlwaysTabbedYn());
        pTargetObject.setAvailableYn(pSourceObject.isAvailableYn());
        pTargetObject.setContentOpenYn(pSourceObject.isContentOpenYn());
        pTargetObject.setContentUrl(pSourceObject.getContentUrl());
        pTargetObject.setOtherContext(pSourceObject.getOtherContext());
        pTargetObject.setCurrentPanelId(pSourceObject.getCurrentPanelId());
        pTargetObject.setHasPanelItemCount(pSourceObject.getHasPanelItemCount());
        pTargetObject.setHasTabScrollIndex(pSourceObject.getHasTabScrollIndex());
        pTargetObject.setHelpKey(pSourceObject.getHelpKey());
        pTargetObject.setOnload(pSourceObject.getOnload());
        pTargetObject.setOnunload(pSourceObject.getOnunload());
        pTargetObject.setPanelId(pSourceObject.getPanelId());
        pTargetObject.setPanelItemCount(pSourceObject.getPanelItemCount());
        pTargetObject.setPanelOpenYn(pSourceObject.isPanelOpenYn());
        pTargetObject.setPanelTitleStyle(pSourceObject.getPanelTitleStyle());
        pTargetObject.setShowTitleYn(pSourceObject.isShowTitleYn());
        pTargetObject.setTabbedYn(pSourceObject.isTabbedYn());
        pTargetObject.setTabHolderYn(pSourceObject.isTabHolderYn());
        pTargetObject.setTabScrollIndex(pSourceObject.getTabScrollIndex());
        pTargetObject.setTitleKey(pSourceObject.getTitleKey());
        pTargetObject.setVisibleYn(pSourceObject.isVisibleYn());

        // Tabbed panel IDs are copied into a new list in source order, so reordering tabs on the
        // target leaves the source unchanged.
        List<String> tabbedPanelIds = new LinkedList<String>(pSourceObject.getTabbedPanelIds());
        pTargetObject.setTabbedPanelIds(tabbedPanelIds);
    }

    //-------------------------------------
    // METHOD: copyPanelStackDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a panel stack definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     * @param pSkipPanelStackId true to leave the target's panel stack ID unchanged.
     */
    public void copyPanelStackDefinitionAttributes(PanelStackDefinition pSourceObject,
                                                   PanelStackDefinition pTargetObject,
                                                   boolean pSkipPanelStackId) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setErrorPanelId(pSourceObject.getErrorPanelId());
        pTargetObject.setHeader(pSourceObject.getHeader());
        pTargetObject.setPanelBackgroundTabStyle(pSourceObject.getPanelBackgroundTabStyle());
        pTargetObject.setPanelSelectedTabStyle(pSourceObject.getPanelSelectedTabStyle());
        pTargetObject.setPanelTitlebarTabbedStyle(pSourceObject.getPanelTitlebarTabbedStyle());
        pTargetObject.setPanelTitlebarUntabbedStyle(pSourceObject.getPanelTitlebarUntabbedStyle());
        pTargetObject.setTabAffinityYn(pSourceObject.isTabAffinityYn());
        pTargetObject.setTitleKey(pSourceObject.getTitleKey());
        // When pSkipPanelStackId is true, the target keeps the panel stack ID it already had. For
        // example, copying stack A onto stack B with true gives B all of A's attributes and panel
        // list, but B keeps its own ID.
        if (!pSkipPanelStackId) {
            pTargetObject.setPanelStackId(pSourceObject.getPanelStackId());
        }

        // Panel IDs are copied into a new list in source order, so a panel listed twice stays
        // listed twice.
        List<String> panelIds = new LinkedList<String>(pSourceObject.getPanelIds());
        pTargetObject.setPanelIds(panelIds);
    }

    //-------------------------------------
    // METHOD: copySkinDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a skin definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copySkinDefinitionAttributes(SkinDefinition pSourceObject, SkinDefinition pTargetObject) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setSkinId(pSourceObject.getSkinId());
    }

    //-------------------------------------
    // METHOD: copyTabDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a tab definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyTabDefinitionAttributes(TabDefinition pSourceObject, TabDefinition pTargetObject) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setAccessRight(pSourceObject.getAccessRight());
        pTargetObject.setActionId(pSourceObject.getActionId());
        pTargetObject.setNextStepsId(pSourceObject.getNextStepsId());
        pTargetObject.setTabId(pSourceObject.getTabId());
        pTargetObject.setTitleKey(pSourceObject.getTitleKey());
        pTargetObject.setVisibleYn(pSourceObject.isVisibleYn());

        // The panel stack order goes into a new LinkedList to keep its sequence. The three maps
        // that follow go into fresh HashMaps, which keep every pair but no order.
        List<String> orderedPanelStackIds = new LinkedList<String>(pSourceObject.getPanelStackOrder());
        pTargetObject.setPanelStackOrder(orderedPanelStackIds);

        Map<String, String> panelStackAssignments = new HashMap<String, String>();
        panelStackAssignments.putAll(pSourceObject.getPanelStackAssignments());
        pTargetObject.setPanelStackAssignments(panelStackAssignments);

        Map<String, String> currentPanelStacks = new HashMap<String, String>();
        currentPanelStacks.putAll(pSourceObject.getCurrentPanelStacks());
        pTargetObject.setCurrentPanelStacks(currentPanelStacks);

        Map<String, String> cellAssignments = new HashMap<String, String>();
        cellAssignments.putAll(pSourceObject.getCellAssignments());
        pTargetObject.setCellAssignments(cellAssignments);
    }

    //-------------------------------------
    // METHOD: copyTemplateDefinitionAttributes
    //-------------------------------------

    /**
     * Copies the attributes of a template definition.
     *
     * @param pSourceObject the definition to copy from.
     * @param pTargetObject the definition to copy to.
     */
    public void copyTemplateDefinitionAttributes(TemplateDefinition pSourceObject, TemplateDefinition pTargetObject) {
        copyBaseAttributes(pSourceObject, pTargetObject);
        pTargetObject.setTemplateId(pSourceObject.getTemplateId());
        pTargetObject.setUrl(pSourceObject.getUrl());
        pTargetObject.setOtherContext(pSourceObject.getOtherContext());
    }

    //-------------------------------------
    // METHOD: deleteSite
    //-------------------------------------

    /**
     * Removes all framework definitions that belong to the given site.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site whose definitions are removed.
     *
     * @throws ObjectNotFoundException if the definitions could not be looked up.
     * @throws PersistenceException if a definition could not be removed.
     */
    public void deleteSite(String pApplicationId, Site pSite)
        throws ObjectNotFoundException,
               PersistenceException {

        // o holds the last object passed to remove(), so the RemoveException handler can report
        // which object failed.
        FrameworkObject o = null;
        Collection objs;
        Iterator it;

        // Walks the eight definition types in a fixed order, from cell through template. For each
        // type it finds that application's definitions for this site and removes them one by one.
        // The first finder or remove failure stops the walk, so later types are left untouched,
        // and this method does not undo removals already done in this call.
        try {
            objs = this.getServiceFrameworkXMLHomes().getCellDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            // A null collection from a finder is treated like an empty one and skipped.
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getContentDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getPanelDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getSkinDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getTabDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
            objs = this.getServiceFrameworkXMLHomes().getTemplateDefinitionHome().findBySiteId(
                pApplicationId, pSite.getId());
            if (objs != null) {
                it = objs.iterator();
                while (it.hasNext()) {
                    o = (FrameworkObject) it.next();
                    o.remove();
                }
            }
        } catch (FinderException fe) {
            // Finder failures for any of the eight types surface as ObjectNotFoundException, with
            // the original cause kept.
            throw new ObjectNotFoundException ("Error finding framework object", fe);
        } catch (RemoveException re) {
            // Reports the ID and class name of the object whose remove() failed. o is always set
            // here, because a RemoveException can only come from o.remove().
            throw new PersistenceException ("Caught exception on remove",
                                            re, o.getId(), o.getClass().getName());
        }

    }

    //-------------------------------------
    // METHOD: restoreFrameworkDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a framework config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pFrameworkId the framework configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreFrameworkDefaultBySite(String pApplicationId, Site pSite, String pFrameworkId)
        throws ObjectNotFoundException, PersistenceException {

        // Delegates to restoreItemDefault, which always throws, so this method never returns
        // normally.
        restoreItemDefault (pApplicationId, pSite, FRAMEWORK_ITEM_TYPE, pFrameworkId);
    }

    //-------------------------------------
    // METHOD: getFrameworkConfig
    //-------------------------------------

    /**
     * Returns a modifiable FrameworkConfig value object.
     *
     * @param pFrameworkId identifier of the framework config.
     * @return a frameworkConfig value object
     * @throws ObjectNotFoundException if the framework config could not be found or created.
     */
    public FrameworkConfig getFrameworkConfig(String pFrameworkId)
        throws ObjectNotFoundException {

        FrameworkConfig result = null;
        // getConfig finds the user's framework config or creates one seeded from the definition,
        // so a missing config never reaches the caller as a FinderException. The cast matches
        // because the FRAMEWORK_ITEM_TYPE branches create and find only FrameworkConfig beans.
        result = (FrameworkConfig) getConfig(FRAMEWORK_ITEM_TYPE, pFrameworkId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewFrameworkInstance
    //-------------------------------------

    /**
     * Returns a new instance of the current framework identified by the framework ID set in this
     * service. An instance is modifiable and is used at the UI level.
     *
     * @return the current framework
     * @throws SvcException if the current framework could not be found or created.
     */
    public FrameworkInstance getNewFrameworkInstance()
        throws SvcException {

        FrameworkInstance result = null;
        // Uses the configured mFrameworkId; the overload decides the tab list and the current tab.
        result = getNewFrameworkInstance(mFrameworkId);
        return result;
    }

    /**
     * Returns a new instance of a specific framework identified by pFrameworkId.
     * This instance is modifiable and is used at the UI level.
     *
     * @param pFrameworkId the id of the framework to return
     * @return the framework instance
     * @throws ObjectNotFoundException if the collection of tab ids for the
     *         framework could not be found.
     */
    public FrameworkInstance getNewFrameworkInstance(String pFrameworkId)
        throws SvcException {

        // The result is null when the framework definition is disabled. In that case no instance
        // is created, initCommonProperties ignores the null instance, and null is returned.
        FrameworkConfig frameworkConfig = null;
        FrameworkInstance frameworkInstance = null;
        FrameworkInstance result = null;

        try {
            // An unknown framework ID makes the finder throw, which surfaces as
            // ObjectNotFoundException. A SvcException from getUserTabId passes through unchanged.
            FrameworkDefinition frameworkDefinition = this.getServiceFrameworkXMLHomes().
                    getFrameworkDefinitionHome().findByFrameworkId(mApplicationId, pFrameworkId);
                if (frameworkDefinition.isEnabledYn()) {
                    frameworkInstance =
                            getServiceFrameworkRepositoryHomes().getFrameworkInstanceHome().create();

                    // Loads or creates the user's framework config before tabs are chosen.
                    // Creating one also builds the config's tab list filtered by the user's rights
                    // in getNewConfig.
                    frameworkConfig = getFrameworkConfig(pFrameworkId);

                    List<String> tabIdList = new LinkedList<String>();

                    // Get the user's preferred tab
                    String userTabId = getUserTabId();
                    // getUserTabId returns the saved home-tab option when the user holds that
                    // tab's right, without checking its enabled flag. Otherwise it returns the
                    // first tab of mFrameworkId that is accessible and enabled. So currentTabId is
                    // null here only when the user can reach no tab in that framework.
                    String currentTabId = userTabId;

                    
                if (frameworkConfig != null) {
                    // Get the current tab id and ensure access is allowed to the tab before it's used
                    if (currentTabId == null ||
                        currentTabId.equals("")) {
                        // No user-preferred tab, fall back to the config's current tab
                        currentTabId = frameworkConfig.getCurrentTabId();

                        // Discard the config's tab if it is not accessible or not enabled
                        if (currentTabId != null) {
                             // The config's current tab is kept only if its definition is enabled
                             // and the user holds its right; otherwise it is cleared, so the loop
                             // below picks the first visible tab. An unknown tab ID makes the
                             // finder throw, which aborts the whole build.
                             TabDefinition tabDefinition =
                                 this.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByTabId(mApplicationId, currentTabId);
                             if (!getHasRight(tabDefinition.getAccessRight())  ||
                                 !tabDefinition.isEnabledYn()) {
                                 currentTabId = null;
                             }
                        }
                    }

                    // Set provisionally. The checks after the loop overwrite it whenever the
                    // current tab is visible or any tab is visible, so this value survives only
                    // when no tab passes the filter.
                    frameworkInstance.setCurrentTabId(currentTabId);
                    
                    boolean foundCurrentTabVisible = false;

                    // The visible tab list is built from the definition's tab order, not from the
                    // config's, and keeps only tabs that are enabled and whose right the user
                    // holds. Example: definition tabs [t1, t2, t3] with t2 denied and current tab
                    // t3 give tabIdList [t1, t3], and t3 stays current. If the current tab were
                    // t2, it would not be found, and t1 would be chosen.
                    for (String tabId : (List<String>)frameworkDefinition.getTabIds()) {
                        TabDefinition tabDefinition =
                                this.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByTabId(mApplicationId, tabId);
                        boolean allowAccess = getHasRight(tabDefinition.getAccessRight()) && tabDefinition.isEnabledYn();
                        if (allowAccess) {
                            if (currentTabId != null && currentTabId.equals(tabId)) {
                                foundCurrentTabVisible = true;
                            }
                            tabIdList.add(tabId);
                            
                            if (isLoggingDebug()) {
                                this.logDebug("Tab " + tabId + " loaded for framework " + pFrameworkId + " and application " + mApplicationId);
                            }
                        } else {
                            // Denied or disabled tabs are only logged and never added to the list.
                            tabLogDebug (tabDefinition, tabId);
                        }
                    }

                    if (foundCurrentTabVisible) {
                        // If the current tab exists and is allowed, ensure it gets set
                        frameworkInstance.setCurrentTabId(currentTabId);
                    } else if (!tabIdList.isEmpty()) {
                        // If the current tab doesn't exist or is not allowed, choose the first allowed
                       // tab as the selected tab.
                       frameworkInstance.setCurrentTabId(tabIdList.get(0));
                    }
                } else {
                    // No config: if there is no user-preferred tab, look it up again
                    if (currentTabId == null ||
                        currentTabId.equals("")) {
                        // Without a config, an empty preferred tab triggers a second getUserTabId
                        // call, which reads the same option and the same framework again.
                        currentTabId = getUserTabId();
                    }

                    boolean foundCurrentTabVisible = false;

                    for (String tabId : (List<String>)frameworkDefinition.getTabIds()) {
                        TabDefinition tabDefinition =
                                this.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByTabId(mApplicationId, tabId);
                        boolean allowAccess = getHasRight(tabDefinition.getAccessRight()) && tabDefinition.isEnabledYn();
                        if (allowAccess) {
                            if (currentTabId != null && currentTabId.equals(tabId)) {
                                foundCurrentTabVisible = true;
                            }
                            tabIdList.add(tabId);
                        } else {
                            tabLogDebug (tabDefinition, tabId);
                        }
                    }
                    if (foundCurrentTabVisible) {
                        // If the current tab exists and is allowed, ensure it gets set
                        frameworkInstance.setCurrentTabId(currentTabId);
                    } else if (!tabIdList.isEmpty()) {
                        // If the current tab doesn't exist or is not allowed, choose the first allowed
                        // tab as the selected tab.
                        String firstValidTabId = tabIdList.get(0);
                        frameworkInstance.setCurrentTabId(firstValidTabId);
                    } else {
                        // Unlike the config branch, this branch sets no provisional current tab
                        // earlier. So when no tab is visible, the current tab is cleared
                        // explicitly to null.
                        frameworkInstance.setCurrentTabId(null);
                    }
                }
                // The tab list and framework ID are set after either branch. The list holds only
                // visible tabs, in definition order.
                frameworkInstance.setTabIds(tabIdList);
                frameworkInstance.setFrameworkId(pFrameworkId);

                    if (isLoggingDebug()) {
                        this.logDebug("getNewFrameworkInstance: created new Framework Instance");
                    }
                }
                // Runs whether or not the definition was enabled. With a config present, the
                // instance takes the config's enabled flag; otherwise it takes the definition's.
                initCommonProperties(frameworkConfig,
                                     frameworkDefinition,
                                     frameworkInstance);
                result = frameworkInstance;
        } catch (FinderException fe) {
            // Finder failures from the framework definition or any tab definition, and create
            // failures of the instance bean, both become ObjectNotFoundException.
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: saveFrameworkConfigFromInstance
    //-------------------------------------

    /**
     * Save a framework configuration from instance.
     *
     * @param pFrameworkInstance framework instance
     * @throws ObjectNotFoundException if the framework config could not be found.
     * @throws PersistenceException if the framework config could not be saved.
     */
    public void saveFrameworkConfigFromInstance(FrameworkInstance pFrameworkInstance)
        throws ObjectNotFoundException, PersistenceException {

        // Delegates to the shared type switch in saveConfigFromInstance, which compares only the
        // fields a user can change and writes only when one differs.
        saveConfigFromInstance (FRAMEWORK_ITEM_TYPE, pFrameworkInstance);
    }

    //-------------------------------------
    // METHOD: restoreContentDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a content config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pContentId the content configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreContentDefaultBySite(String pApplicationId, Site pSite, String pContentId)
        throws ObjectNotFoundException, PersistenceException {

        restoreItemDefault (pApplicationId, pSite, CONTENT_ITEM_TYPE, pContentId);
    }

    //-------------------------------------
    // METHOD: getContentConfig
    //-------------------------------------

    /**
     * Returns a modifiable ContentConfig value object.
     *
     * @param pContentId identifier of the content config.
     * @return a contentConfig value object
     * @throws ObjectNotFoundException if the content config could not be found or created.
     */
    public ContentConfig getContentConfig(String pContentId)
        throws ObjectNotFoundException {

        ContentConfig result = null;
        result = (ContentConfig) getConfig(CONTENT_ITEM_TYPE, pContentId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewContentInstance
    //-------------------------------------

    /**
     * Returns a modifiable ContentInstance value object.
     *
     * @param pContentId identifier of the content config.
     * @return a contentInstance value object
     * @throws ObjectNotFoundException if the content definition could not be found
     */
    public ContentInstance getNewContentInstance(String pContentId)
        throws ObjectNotFoundException {

        // contentConfig stays null when the definition is disabled. In that case result is null
        // too, so initCommonProperties does nothing and null is returned.
        ContentConfig contentConfig = null;
        ContentInstance result = null;
        try {
            ContentDefinition contentDefinition = this.getServiceFrameworkXMLHomes().
                    getContentDefinitionHome().findByContentId(mApplicationId, pContentId);
            // Content checks only the enabled flag; this method makes no access-right check.
            if (contentDefinition.isEnabledYn()) {
                result =
                        getServiceFrameworkRepositoryHomes().getContentInstanceHome().create();

                // getConfig returns an existing config or a newly seeded one, so the definition
                // fallback below is reached only if it yields null.
                contentConfig = getContentConfig(pContentId);

                if (contentConfig != null) {
                    // When the user's config exists, it supplies all five content fields together;
                    // values are not merged field by field with the definition.
                    result.setBody (contentConfig.getBody());
                    result.setMimeType (contentConfig.getMimeType());
                    result.setUrl (contentConfig.getUrl());
                    result.setUrlYn (contentConfig.isUrlYn());
                    result.setOtherContext (contentConfig.getOtherContext());
                } else {
                    result.setBody (contentDefinition.getBody());
                    result.setMimeType (contentDefinition.getMimeType());
                    result.setUrl (contentDefinition.getUrl());
                    result.setUrlYn (contentDefinition.isUrlYn());
                    result.setOtherContext (contentDefinition.getOtherContext());
                }
                // The ID comes from the argument, not from the config or the definition.
                result.setContentId(pContentId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewContentInstance: created new ContentInstance: contentId=" +
                                  result.getContentId());
                }
            }

            // Runs for disabled definitions too. Then result is null and the call has no effect.
            initCommonProperties(contentConfig,
                                         contentDefinition,
                                         result);

        } catch (FinderException fe) {
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: saveContentConfigFromInstance
    //-------------------------------------

    /**
     * Save a content configuration from instance.
     *
     * @param pContentInstance content instance
     * @throws ObjectNotFoundException if the content config could not be found or created.
     * @throws PersistenceException if the content config could not be persisted.
     */
    public void saveContentConfigFromInstance(ContentInstance pContentInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (CONTENT_ITEM_TYPE, pContentInstance);
    }

    //-------------------------------------
    // METHOD: restoreSkinDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a skin config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pSkinId the skin configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreSkinDefaultBySite(String pApplicationId, Site pSite, String pSkinId)
        throws ObjectNotFoundException, PersistenceException {

        restoreItemDefault (pApplicationId, pSite, SKIN_ITEM_TYPE, pSkinId);
    }

    //-------------------------------------
    // METHOD: getSkinConfig
    //-------------------------------------

    /**
     * Returns an modifiable SkinConfig value object.
     *
     * @param pSkinId identifier of the skin config.
     * @return a skinConfig value object
     * @throws ObjectNotFoundException if the skin config could not be found or created.
     */
    public SkinConfig getSkinConfig(String pSkinId)
        throws ObjectNotFoundException {

        SkinConfig result = null;
        result = (SkinConfig) getConfig(SKIN_ITEM_TYPE, pSkinId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewSkinInstance
    //-------------------------------------

    /**
     * Returns a modifiable SkinInstance value object.
     *
     * @param pSkinId identifier of the skin config.
     * @return a skinInstance value object
     * @throws ObjectNotFoundException if the skin definition could not be found.
     */
    public SkinInstance getNewSkinInstance(String pSkinId)
        throws ObjectNotFoundException {

        SkinConfig skinConfig = null;
        SkinInstance result = null;

        try {
            SkinDefinition skinDefinition = this.getServiceFrameworkXMLHomes().
                    getSkinDefinitionHome().findBySkinId(mApplicationId, pSkinId);
            // Skins check only the enabled flag; this method makes no access-right check.
            if (skinDefinition.isEnabledYn()) {
                result = getServiceFrameworkRepositoryHomes().
                                getSkinInstanceHome().create();

                // The skin config is fetched, and created if missing, only so initCommonProperties
                // can take its enabled flag. No other skin field is copied into the instance.
                skinConfig = getSkinConfig(pSkinId);

                // The skin ID comes from the argument, so it matches the ID used for the config
                // lookup.
                result.setSkinId (pSkinId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewSkinInstance: created new SkinInstance: skinId=" + result.getSkinId());
                }
            }
            initCommonProperties(skinConfig, skinDefinition, result);

        } catch (FinderException fe) {
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: saveSkinConfigFromInstance
    //-------------------------------------

    /**
     * Save a skin config from instance.
     *
     * @param pSkinInstance skin instance
     * @throws ObjectNotFoundException if the skin config could not be found.
     * @throws PersistenceException if the skin config could not be saved.
     */
    public void saveSkinConfigFromInstance(SkinInstance pSkinInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (SKIN_ITEM_TYPE, pSkinInstance);
    }

    //-------------------------------------
    // METHOD: restoreTabDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a tab config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pTabId the tab configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreTabDefaultBySite(String pApplicationId, Site pSite, String pTabId)
        throws ObjectNotFoundException, PersistenceException {

        restoreItemDefault (pApplicationId, pSite, TAB_ITEM_TYPE, pTabId);
    }

    //-------------------------------------
    // METHOD: getTabConfig
    //-------------------------------------

    /**
     * Returns an modifiable TabConfig value object.
     *
     * @param pTabId identifier of the tab config.
     * @return a tabConfig value object
     * @throws ObjectNotFoundException if the tab config could not be found or created.
     */
    public TabConfig getTabConfig(String pTabId)
        throws ObjectNotFoundException {

        TabConfig result = null;

        // For a tab the user cannot access, getNewConfig creates no config, so this returns null
        // in that case.
        result = (TabConfig) getConfig(TAB_ITEM_TYPE, pTabId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewTabInstance
    //-------------------------------------

    /**
     * Returns a modifiable TabInstance value object for the given tab ID.
     *
     * @param pTabId identifier of the tab config.
     * @return a tabInstance value object
     * @throws ObjectNotFoundException if the tab definition could not be found
     */
    public TabInstance getNewTabInstance(String pTabId)
        throws ObjectNotFoundException {

        // Passing null makes the overload look up the tab definition by ID.
        return getNewTabInstance(pTabId, null);
    }

    //-------------------------------------
    // METHOD: getNewTabInstance
    //-------------------------------------

    /**
     * Returns a modifiable TabInstance value object for the given tab definition.
     *
     * @param pTabId identifier of the tab config.
     * @param pTabDefinition tab definition from which instance will be built.
     * @return a tabInstance value object
     * @throws ObjectNotFoundException if the tab definition could not be found
     */
    public TabInstance getNewTabInstance(String pTabId, TabDefinition pTabDefinition)
        throws ObjectNotFoundException {

        TabConfig tabConfig = null;
        TabInstance result = null;

        try {
            TabDefinition tabDefinition = null;
            // A caller-supplied definition is used as it is and skips the finder. pTabId is still
            // used for the config lookup and for the instance ID, so it should name the same tab
            // as the definition.
            if (pTabDefinition != null) {
                tabDefinition = pTabDefinition;
            } else {
                tabDefinition = this.getServiceFrameworkXMLHomes().
                        getTabDefinitionHome().findByTabId(mApplicationId, pTabId);
            }

            // A tab needs both the access right and the enabled flag. A denied tab is logged and
            // yields null, just like a disabled one.
            if (getHasRight (tabDefinition.getAccessRight()) &&
                tabDefinition.isEnabledYn()) {
                result = getServiceFrameworkRepositoryHomes().
                                getTabInstanceHome().create();

                // Only visibility comes from the user's config. The next-steps ID and the panel
                // stack maps always come from the definition.
                tabConfig = getTabConfig(pTabId);

                if (tabConfig != null) {
                    result.setVisibleYn (tabConfig.isVisibleYn());
                } else {
                    result.setVisibleYn (tabDefinition.isVisibleYn());
                }

                result.setNextStepsId (tabDefinition.getNextStepsId());
                result.setTabId(pTabId);

                // Copy the panel stack assignments of the definition
                Map<String, String> panelStackAssignments = new HashMap<String, String>();
                // Panel stack assignments are copied entry by entry into a new map, so the
                // instance never shares the definition's map.
                for (Map.Entry<String, String> entry: ((Map<String, String>) tabDefinition.getPanelStackAssignments()).entrySet()) {
                    panelStackAssignments.put(entry.getKey(), entry.getValue());
                    if (isLoggingDebug()) {
                        this.logDebug("Panel stack " + entry.getKey() + " assigned in cell " + entry.getValue() + " for tab " + pTabId);
                    }
                }
                result.setPanelStackAssignments(panelStackAssignments);
                
                Map<String, String> currentPanelStacks = new HashMap<String, String>();
                Map<String, String> cellAssignments = new HashMap<String, String>();
                // Builds currentPanelStacks as a copy, and cellAssignments as its inverse, in one
                // pass, with the panel stack as key and the cell as value. For example {ps1=cellA,
                // ps2=cellB} gives cellAssignments {cellA=ps1, cellB=ps2}. If two stacks name the
                // same cell, only the stack iterated last remains, and the HashMap's iteration
                // order decides which one that is.
                for (Map.Entry<String, String> entry : ((Map<String, String>) tabDefinition.getCurrentPanelStacks()).entrySet()) {
                    currentPanelStacks.put(entry.getKey(), entry.getValue());
                    cellAssignments.put(entry.getValue(), entry.getKey());
                    if (isLoggingDebug()) {
                        this.logDebug("Panel stack " + entry.getKey() + " loaded in cell " + entry.getValue() + " for tab " + pTabId);
                    }
                }

                result.setCurrentPanelStacks(currentPanelStacks);
                result.setCellAssignments(cellAssignments);

                if (isLoggingDebug()) {
                    this.logDebug("getNewTabInstance: created new TabInstance: tabId=" + result.getTabId());
                }
            } else {
                // For a disabled or denied tab, result and tabConfig both stay null, so
                // initCommonProperties does nothing and null is returned.
                tabLogDebug(tabDefinition, pTabId);
            }
            initCommonProperties(tabConfig, tabDefinition, result);
        } catch (FinderException fe) {
            // Logs the tab ID before rethrowing; the wrapped exception keeps the original cause.
            if (isLoggingDebug()) {
                this.logDebug("FinderException - Unable to create tab instance: tabId=" + pTabId);
            }
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            if (isLoggingDebug()) {
                this.logDebug("CreateException - Unable to create tab instance: tabId=" + pTabId);
            }
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: tabLogDebug
    //-------------------------------------

    /**
     * Logs why a tab instance could not be created.
     *
     * @param pTabDefinition the tab definition, may be null.
     * @param pTabId identifier of the tab.
     */
    public void tabLogDebug(TabDefinition pTabDefinition, String pTabId) {
        // The whole method is a no-op unless debug logging is on, so the rights check inside costs
        // nothing in normal runs. A null definition logs only the generic message. Otherwise each
        // failing reason, the missing right and the disabled flag, is logged separately, and both
        // can appear.
        if (isLoggingDebug()) {
            logDebug("Unable to create tab instance: tabId=" + pTabId);
            if (pTabDefinition != null) {
                if (!getHasRight(pTabDefinition.getAccessRight())) {
                    // getCurrentUserProfileRepositoryId needs a current request. This message
                    // reaches it only when debug logging is on and the right is denied.
                    logDebug("User " + getCurrentUserProfileRepositoryId() +  " does not have access right " + pTabDefinition.getAccessRight() + " for tab " + pTabId);
                }
                if (!pTabDefinition.isEnabledYn()) {
                    logDebug("Tab " + pTabId + " not enabled in repository item");
                }
            }
        }
    }

    //-------------------------------------
    // METHOD: saveTabConfigFromInstance
    //-------------------------------------

    /**
     * Save a tab config from instance.
     *
     * @param pTabInstance tab instance
     * @throws ObjectNotFoundException if the tab config could not be found or created.
     * @throws PersistenceException if the tab config could not be saved.
     */
    public void saveTabConfigFromInstance(TabInstance pTabInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (TAB_ITEM_TYPE, pTabInstance);
    }

    //-------------------------------------
    // METHOD: restoreCellDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a cell config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pCellId the cell configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreCellDefaultBySite(String pApplicationId, Site pSite, String pCellId)
        throws ObjectNotFoundException, PersistenceException {

        restoreItemDefault (pApplicationId, pSite, CELL_ITEM_TYPE, pCellId);
    }

    //-------------------------------------
    // METHOD: getCellConfig
    //-------------------------------------

    /**
     * Returns an modifiable CellConfig value object.
     *
     * @param pCellId identifier of the cell config.
     * @return a cellConfig value object
     * @throws ObjectNotFoundException if the cell config could not be found or created.
     */
    public CellConfig getCellConfig(String pCellId)
        throws ObjectNotFoundException {

        CellConfig result = null;

        // For cells, getNewConfig always creates a config, so a missing cell definition shows up
        // as ObjectNotFoundException rather than as a null result.
        result = (CellConfig) getConfig(CELL_ITEM_TYPE, pCellId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewCellInstance
    //-------------------------------------

    /**
     * Returns an modifiable CellInstance value object for the given cell ID.
     *
     * @param pCellId identifier of the cell config.
     * @return a cellInstance value object
     * @throws ObjectNotFoundException if the cell definition could not be found.
     */
    public CellInstance getNewCellInstance(String pCellId)
        throws ObjectNotFoundException {

        return getNewCellInstance(pCellId, null);
    }

    //-------------------------------------
    // METHOD: getNewCellInstance
    //-------------------------------------

    /**
     * Returns an modifiable CellInstance value object for a specified cell definition.
     *
     * @param pCellId identifier of the cell config.
     * @param pCellDefinition cell definition from which instance will be created.
     * @return a cellInstance value object
     * @throws ObjectNotFoundException if the cell definition could not be found.
     */
    public CellInstance getNewCellInstance(String pCellId, CellDefinition pCellDefinition)
        throws ObjectNotFoundException {

        CellInstance result = null;
        CellConfig cellConfig = null;

        try {
            CellDefinition cellDefinition = null;
            if (pCellDefinition != null) {
                cellDefinition = pCellDefinition;
            } else {
                cellDefinition = this.getServiceFrameworkXMLHomes().
                        getCellDefinitionHome().findByCellId(mApplicationId, pCellId);
            }

            // Cells check only the enabled flag. This method makes no access-right check, even
            // though cell definitions carry an access right.
            if (cellDefinition.isEnabledYn()) {
                result = getServiceFrameworkRepositoryHomes()
                    .getCellInstanceHome().create();

                // Only the open state comes from the user's config.
                cellConfig = getCellConfig(pCellId);

                if (cellConfig != null) {
                    result.setCellOpenYn (cellConfig.isCellOpenYn());
                } else {
                    result.setCellOpenYn (cellDefinition.isCellOpenYn());
                }

                result.setCellId(pCellId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewCellInstance: created new CellInstance: cellId=" + result.getCellId());
                }
            }
            initCommonProperties(cellConfig, cellDefinition, result);
        } catch (FinderException fe) {
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: saveCellConfigFromInstance
    //-------------------------------------

    /**
     * Save a cell config from instance.
     *
     * @param pCellInstance cell instance
     * @throws ObjectNotFoundException if the cell config could not be found or created.
     * @throws PersistenceException if the cell config could not be saved.
     */
    public void saveCellConfigFromInstance(CellInstance pCellInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (CELL_ITEM_TYPE, pCellInstance);
    }

    //-------------------------------------
    // METHOD: restorePanelStackDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a panel stack config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pPanelStackId the panel stack configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restorePanelStackDefaultBySite(String pApplicationId, Site pSite, String pPanelStackId)
            throws ObjectNotFoundException, PersistenceException {
        // Unlike the other restore methods, this one throws directly instead of going through
        // restoreItemDefault; the effect is the same.
        throw new ObjectNotFoundException(new UnsupportedOperationException());
    }

    //-------------------------------------
    // METHOD: restoreAllPanelStackDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific defaults of all panel stack configs.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreAllPanelStackDefaultBySite(String pApplicationId, Site pSite)
            throws ObjectNotFoundException, PersistenceException {
        throw new ObjectNotFoundException(new UnsupportedOperationException());
    }

    //-------------------------------------
    // METHOD: getPanelStackConfig
    //-------------------------------------

    /**
     * Returns an PanelStackConfig value object.
     *
     * @param pPanelStackId identifier of the panel stack config.
     * @return a panelStackConfig value object
     * @throws ObjectNotFoundException if the panel stack config could not be found or created.
     */
    public PanelStackConfig getPanelStackConfig(String pPanelStackId)
        throws ObjectNotFoundException {

        PanelStackConfig result = null;

        // A new panel stack config lists every panel of the definition, including panels the user
        // cannot access. Filtering happens later, when the instance is built.
        result = (PanelStackConfig) getConfig(PANEL_STACK_ITEM_TYPE, pPanelStackId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewPanelStackInstance
    //-------------------------------------

    /**
     * Returns a modifiable PanelStackInstance value object for the given panel stack ID.
     *
     * @param pPanelStackId identifier of the panel stack config.
     * @return a panelStackInstance value object
     * @throws ObjectNotFoundException if the panel stack definition could not be found.
     */
    public PanelStackInstance getNewPanelStackInstance(String pPanelStackId)
        throws ObjectNotFoundException {

        return getNewPanelStackInstance(pPanelStackId, null);
    }

    //-------------------------------------
    // METHOD: getNewPanelStackInstance
    //-------------------------------------

    /**
     * Returns a modifiable PanelStackInstance value object for the given panel stack definition.
     *
     * @param pPanelStackId identifier of the panel stack config.
     * @param pPanelStackDefinition panel stack definition from which the instance will be created.
     * @return a panelStackInstance value object
     * @throws ObjectNotFoundException if the panel stack definition could not be found.
     */
    public PanelStackInstance getNewPanelStackInstance(String pPanelStackId, PanelStackDefinition pPanelStackDefinition)
        throws ObjectNotFoundException {

        // panelStackConfig stays null when the stack is disabled, so only logging runs and null is
        // returned.
        PanelStackConfig panelStackConfig = null;
        PanelStackInstance result = null;

        try {
            PanelStackDefinition panelStackDefinition = null;
            if (pPanelStackDefinition != null) {
                panelStackDefinition = pPanelStackDefinition;
            } else {
                panelStackDefinition =
                    this.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome()
                    .findByPanelStackId(mApplicationId, pPanelStackId);
            }
            // Only the enabled flag is checked at stack level; rights are checked per panel below.
            if (panelStackDefinition.isEnabledYn()) {
                result =
                        getServiceFrameworkRepositoryHomes().getPanelStackInstanceHome().create();

                // The ID is set before the panel loop because the config branch builds target
                // element IDs from result.getPanelStackId().
                result.setPanelStackId(pPanelStackId);

                panelStackConfig = getPanelStackConfig(pPanelStackId);

                // panelTargets keeps every visible panel target in stack order. targetMap groups
                // targets by panel ID, because one panel may appear several times in a stack and
                // each appearance gets its own target.
                List panelTargets = new LinkedList();
                Map targetMap = new HashMap();

                if (panelStackConfig != null) {
                    // With a config, the user's saved panel order drives the stack, and each panel
                    // definition is looked up by ID. An ID with no definition aborts the whole
                    // build with ObjectNotFoundException.
                    List panelConfigIds = panelStackConfig.getPanelIds();
                    int count = 0;
                    for (Iterator it = panelConfigIds.iterator(); it.hasNext(); ) {

                        String panelId = (String) it.next();
                        // count is incremented before the rights check, so it records the panel's
                        // 1-based position in the full list, including panels that are later
                        // skipped. Example: stack s1 with panels [a, b, a] where b is denied gives
                        // targets s1_a_1 and s1_a_3, and targetMap maps a to both.
                        count++;
                        PanelDefinition panel =
                            this.getServiceFrameworkXMLHomes().getPanelDefinitionHome()
                                .findByPanelId(mApplicationId, panelId);

                        // Add panels that are authorized
                        if (getHasRight(panel.getAccessRight()) && panel.isEnabledYn()) {
                            PanelTargetElement target = getNewPanelTargetElementInstance (result.getPanelStackId(), panelId, count);
                            panelTargets.add(target);
                            List targets;
                            // Reuses the existing list for a repeated panel, so all of its targets
                            // stay together in the order they appear.
                            if (targetMap.containsKey(panelId)) {
                                targets = (List)targetMap.get(panelId);
                            } else {
                                targets = new LinkedList ();
                            }
                            targets.add(target);
                            targetMap.put(panelId, targets);
                            if (isLoggingDebug()) {
                                this.logDebug ("Panel " + panelId + " loaded in panel stack " + pPanelStackId);
                            }
                        } else {
                            // A denied or disabled panel gets no target but still uses up a count
                            // value.
                            panelLogDebug(panel, panelId);
                        }
                    }
                } else {
                    // Without a config, the definition's panel objects are walked directly, with
                    // no extra finder call per panel.
                    List panelDefinitionIds = panelStackDefinition.getPanels();
                    int count = 0;

                    for (Iterator it = panelDefinitionIds.iterator(); it.hasNext(); ) {

                        PanelDefinition panel = (PanelDefinition)it.next();
                        count++;
                        String panelId = panel.getPanelId();

                        // Add panels that are authorized
                        if (getHasRight(panel.getAccessRight()) && panel.isEnabledYn()) {
                            // This branch builds target IDs from the definition's own panel stack
                            // ID. That ID differs from pPanelStackId only when a caller passes a
                            // definition for another stack.
                            PanelTargetElement target = getNewPanelTargetElementInstance (panelStackDefinition.getPanelStackId(), panelId, count);
                            panelTargets.add(target);
                            List targets;
                            if (targetMap.containsKey(panelId)) {
                                targets = (List)targetMap.get(panelId);
                            } else {
                                targets = new LinkedList ();
                            }
                            targets.add(target);
                            targetMap.put(panelId, targets);
                            if (isLoggingDebug()) {
                                this.logDebug ("Panel " + panelId + " loaded in panel stack " + pPanelStackId);
                            }
                        } else {
                            panelLogDebug(panel, panelId);
                        }
                    }
                }
                // Both structures are set even when every panel was filtered out, which leaves an
                // empty list and an empty map.
                result.setPanelTargetElements(panelTargets);
                result.setTargetMap(targetMap);

                // Tab affinity always comes from the definition, never from the user's config.
                result.setTabAffinityYn(panelStackDefinition.isTabAffinityYn());

                if (isLoggingDebug()) {
                    this.logDebug("getNewPanelStackInstance: created new PanelStackInstance: panelStackId=" + result.getPanelStackId());
                }
            } else {
                if (isLoggingDebug()) {
                    this.logDebug("Unable to create panel stack instance: panelStackId=" + pPanelStackId);
                    // This branch is reached only when the definition is disabled, so both
                    // messages are logged whenever debug logging is on.
                    if (panelStackDefinition != null && !panelStackDefinition.isEnabledYn()) {
                        this.logDebug("Panel stack " + pPanelStackId + " not enabled in repository item");
                    }
                }
            }
            initCommonProperties(panelStackConfig,
                                         panelStackDefinition,
                                         result);

        } catch (FinderException fe) {
            if (isLoggingDebug()) {
                this.logDebug("FinderException - Unable to create panel stack instance: panelStackId=" + pPanelStackId);
            }
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            if (isLoggingDebug()) {
                this.logDebug("CreateException - Unable to create panel stack instance: panelStackId=" + pPanelStackId);
            }
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: savePanelStackConfigFromInstance
    //-------------------------------------

    /**
     * Save a panel stack config from instance.
     *
     * @param pPanelStackInstance panel stack instance
     * @throws ObjectNotFoundException if the panel stack config could not be found or created.
     * @throws PersistenceException if the panel stack config cannot be saved.
     */
    public void savePanelStackConfigFromInstance(PanelStackInstance pPanelStackInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (PANEL_STACK_ITEM_TYPE, pPanelStackInstance);
    }

    //-------------------------------------
    // METHOD: restorePanelDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a panel config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pPanelId the panel configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restorePanelDefaultBySite(String pApplicationId, Site pSite, String pPanelId)
        throws ObjectNotFoundException, PersistenceException {
        restoreItemDefault (pApplicationId, pSite, PANEL_ITEM_TYPE, pPanelId);
    }

    //-------------------------------------
    // METHOD: getPanelConfig
    //-------------------------------------

    /**
     * Returns an modifiable PanelConfig value object.
     *
     * @param pPanelId identifier of the panel config.
     * @return a panelConfig value object
     * @throws ObjectNotFoundException if the panel config could not be found or created.
     */
    public PanelConfig getPanelConfig(String pPanelId)
        throws ObjectNotFoundException {

        PanelConfig result = null;

        // For a panel the user cannot access, getNewConfig creates no config, so this returns null
        // in that case.
        result = (PanelConfig) getConfig(PANEL_ITEM_TYPE, pPanelId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewPanelInstance
    //-------------------------------------

    /**
     * Returns a modifiable PanelInstance value object for the given panel ID.
     *
     * @param pPanelId identifier of the panel config.
     * @return a panelInstance value object
     * @throws ObjectNotFoundException if the panel definition could not be found.
     */
    public PanelInstance getNewPanelInstance(String pPanelId)
        throws ObjectNotFoundException {

        return getNewPanelInstance(pPanelId, null);
    }

    //-------------------------------------
    // METHOD: getNewPanelInstance
    //-------------------------------------

    /**
     * Returns a modifiable PanelInstance value object for a given panel definition.
     *
     * @param pPanelId identifier of the panel config.
     * @param pPanelDefinition panel definition from which an instance will be created.
     * @return a panelInstance value object
     * @throws ObjectNotFoundException if the panel definition could not be found.
     */
    public PanelInstance getNewPanelInstance(String pPanelId, PanelDefinition pPanelDefinition)
        throws ObjectNotFoundException {

        PanelConfig panelConfig = null;
        PanelInstance result = null;

        try {
            PanelDefinition panelDefinition = null;
            if (pPanelDefinition != null) {
                panelDefinition = pPanelDefinition;
            } else {
                panelDefinition =
                    this.getServiceFrameworkXMLHomes().getPanelDefinitionHome()
                    .findByPanelId(mApplicationId, pPanelId);
            }
            // A panel needs both the access right and the enabled flag before an instance is
            // created.
            if (getHasRight (panelDefinition.getAccessRight()) &&
                panelDefinition.isEnabledYn()) {
                result =
                        getServiceFrameworkRepositoryHomes().getPanelInstanceHome().create();

                // With a config, the user's saved layout state wins; otherwise the definition's
                // defaults are used. In both branches the tabbed panels are filtered by right and
                // by enabled flag.
                panelConfig = getPanelConfig(pPanelId);

                if (panelConfig != null) {
                    result.setAvailableYn (panelConfig.isAvailableYn());
                    result.setContentOpenYn (panelConfig.isContentOpenYn());
                    result.setCurrentPanelId (panelConfig.getCurrentPanelId());
                    result.setPanelOpenYn (panelConfig.isPanelOpenYn());
                    result.setTabbedYn (panelConfig.isTabbedYn());
                    result.setTabScrollIndex (panelConfig.getTabScrollIndex());

                    List instanceTabbedPanelIds = new LinkedList();

                    List tabbedPanelIds = panelConfig.getTabbedPanelIds();
                    // Each tabbed panel ID is accepted at most once, because a repeated ID is
                    // skipped by the contains test, so [p1, p2, p1] yields at most [p1, p2]. An ID
                    // with no definition aborts with ObjectNotFoundException. contains scans the
                    // LinkedList, so the work grows with the square of the number of tabbed
                    // panels.
                    for (Iterator it = tabbedPanelIds.iterator(); it.hasNext(); ) {
                        String tabbedPanelId = (String) it.next();
                        if (!instanceTabbedPanelIds.contains(tabbedPanelId)) {
                            PanelDefinition tabbedPanelDefinition = this.
                                    getServiceFrameworkXMLHomes().getPanelDefinitionHome()
                                    .findByPanelId(mApplicationId, tabbedPanelId);
                            if (getHasRight (tabbedPanelDefinition.getAccessRight()) &&
                                tabbedPanelDefinition.isEnabledYn()) {
                                instanceTabbedPanelIds.add(tabbedPanelId);
                                if (isLoggingDebug()) {
                                    this.logDebug ("Tabbed Panel " + tabbedPanelId +
                                             " loaded in tab holder panel " + pPanelId);
                                }
                            } else {
                                panelLogDebug(tabbedPanelDefinition, tabbedPanelId);
                            }
                        }
                    }

                    result.setTabbedPanelIds (instanceTabbedPanelIds);

                    result.setVisibleYn (panelConfig.isVisibleYn());
                } else {
                    result.setAvailableYn (panelDefinition.isAvailableYn());
                    result.setContentOpenYn (panelDefinition.isContentOpenYn());
                    result.setCurrentPanelId (panelDefinition.getCurrentPanelId());
                    result.setPanelOpenYn (panelDefinition.isPanelOpenYn());
                    result.setTabbedYn (panelDefinition.isTabbedYn());
                    result.setTabScrollIndex (panelDefinition.getTabScrollIndex());

                    List instanceTabbedPanelIds = new LinkedList();

                    List tabbedPanelIds = panelDefinition.getTabbedPanelIds();
                    for (Iterator it = tabbedPanelIds.iterator(); it.hasNext(); ) {
                        String tabbedPanelId = (String) it.next();
                        if (!instanceTabbedPanelIds.contains(tabbedPanelId)) {
                            PanelDefinition tabbedPanelDefinition = this.
                                    getServiceFrameworkXMLHomes().getPanelDefinitionHome()
                                    .findByPanelId(mApplicationId, tabbedPanelId);
                            if (getHasRight (tabbedPanelDefinition.getAccessRight()) &&
                                tabbedPanelDefinition.isEnabledYn()) {
                                instanceTabbedPanelIds.add(tabbedPanelId);
                                // In this definition branch, the definition object of each
                                // accepted tabbed panel has its tabbed flag set to true; the
                                // config branch does not do this.
                                tabbedPanelDefinition.setTabbedYn(true);
                                if (isLoggingDebug()) {
                                    this.logDebug ("Tabbed Panel " + tabbedPanelId +
                                             " loaded in tab holder panel " + pPanelId);
                                }
                            } else {
                                panelLogDebug(tabbedPanelDefinition, tabbedPanelId);
                            }
                        }
                    }

                    result.setTabbedPanelIds (instanceTabbedPanelIds);

                    result.setVisibleYn (panelDefinition.isVisibleYn());
                }
            
                // The tab-holder and content-toggle flags always come from the definition, even
                // when a config exists.
                result.setTabHolderYn (panelDefinition.isTabHolderYn());
                result.setAllowContentToggleYn (panelDefinition.isAllowContentToggleYn());

                // Checked after both branches, so it also covers a config whose current panel ID
                // is null. In either case a tab holder starts with itself as the current panel.
                if (panelDefinition.isTabHolderYn() &&
                    result.getCurrentPanelId() == null) {
                    // First time: set current panel id to own
                    result.setCurrentPanelId(pPanelId);
                }

                result.setPanelId(pPanelId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewPanelInstance: created new PanelInstance: panelId=" + result.getPanelId());
                }
            } else {
                panelLogDebug(panelDefinition, pPanelId);
            }

            initCommonProperties(panelConfig, panelDefinition, result);

        } catch (FinderException fe) {
            if (isLoggingDebug()) {
                this.logDebug("FinderException - Unable to create panel instance: panelId=" + pPanelId);
            }
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            if (isLoggingDebug()) {
                this.logDebug("CreateException - Unable to create panel instance: panelId=" + pPanelId);
            }
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: savePanelConfigFromInstance
    //-------------------------------------

    /**
     * Save a panel config from instance.
     *
     * @param pPanelInstance Panel instance
     * @throws ObjectNotFoundException if the panel config could not be found or created.
     * @throws PersistenceException if the panel config could not be saved.
     */
    public void savePanelConfigFromInstance(PanelInstance pPanelInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (PANEL_ITEM_TYPE, pPanelInstance);
    }

    //-------------------------------------
    // METHOD: panelLogDebug
    //-------------------------------------

    /**
     * Logs why a panel instance could not be created.
     */
    public void panelLogDebug (PanelDefinition pPanelDefinition, String pPanelId) {

        // Mirrors tabLogDebug for panels. It is a no-op unless debug logging is on, and it logs
        // the missing right and the disabled flag separately.
        if (isLoggingDebug()) {
            logDebug("Unable to create panel instance: panelId=" + pPanelId);
            if (pPanelDefinition != null) {
                if (!getHasRight(pPanelDefinition.getAccessRight())) {
                    logDebug("User " + getCurrentUserProfileRepositoryId() +
                        " does not have access right " + pPanelDefinition.getAccessRight() +
                        " for panel " + pPanelId);
                }
                if (!pPanelDefinition.isEnabledYn()) {
                    logDebug("Panel " + pPanelId + " not enabled in repository item");
                }
            }
        }
    }

    //-------------------------------------
    // METHOD: getNewPanelTargetElementInstance
    //-------------------------------------

    /**
     * Returns a panel target element instance whose target element ID is built
     * from the panel stack ID, the panel ID and the repetition count.
     *
     * @param pPanelStackId identifier of the panel stack containing pPanelId.
     * @param pPanelId the config ID for create a target instance.
     * @param pCount the repetition count
     * @return a panelTargetElement instance
     * @throws ObjectNotFoundException if the target element could not be created.
     */
    public PanelTargetElement getNewPanelTargetElementInstance (String pPanelStackId, String pPanelId, int pCount)
        throws ObjectNotFoundException {

        PanelTargetElement panelTarget = null;

        try {
            // A fresh target bean is created on every call; nothing is cached by panel or by
            // stack.
            panelTarget = getServiceFrameworkRepositoryHomes().getPanelTargetElementHome().create();

            panelTarget.setPanelId( pPanelId );
            // Builds the target element ID as the stack, the panel and the count joined by
            // underscores; for example (s1, p2, 3) gives s1_p2_3. IDs stay distinct only as long
            // as the same stack, panel and count triple is not reused.
            panelTarget.setTargetElementId(pPanelStackId + "_" + pPanelId + "_" + pCount);

            if (isLoggingDebug()) {
                this.logDebug("getNewPanelTargetElementInstance: created new Panel Target Element Instance");
            }

            // Called with no config and no definition, so the target's enabled flag is left
            // untouched.
            initCommonProperties(null,
                                 null,
                                 panelTarget);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return panelTarget;
    }

    //-------------------------------------
    // METHOD: getNewPanelTargetElementInstance
    //-------------------------------------

    /**
     * Returns a panel target element instance for a panel outside any panel stack.
     *
     * @param pPanelId the config ID for create a target instance.
     * @return a panelTargetElement instance
     * @throws ObjectNotFoundException if the target element could not be created.
     */
    public PanelTargetElement getNewPanelTargetElementInstance (String pPanelId)
        throws ObjectNotFoundException {

        // Uses the literal stack name noPanelStack with count 0, which gives IDs such as
        // noPanelStack_p1_0. Every call for the same panel therefore gets the same ID.
        return getNewPanelTargetElementInstance("noPanelStack", pPanelId);
    }

    //-------------------------------------
    // METHOD: getNewPanelTargetElementInstance
    //-------------------------------------

    /**
     * Returns a panel target element instance with a repetition count of zero.
     *
     * @param pPanelStackId identifier of the panel stack containing pPanelId.
     * @param pPanelId the config ID for create a target instance.
     * @return a panelTargetElement instance
     * @throws ObjectNotFoundException if the target element could not be created.
     */
    public PanelTargetElement getNewPanelTargetElementInstance (String pPanelStackId, String pPanelId)
        throws ObjectNotFoundException {
        // Count 0 never clashes with targets built inside a stack, whose counts start at 1.
        return getNewPanelTargetElementInstance(pPanelStackId, pPanelId, 0);
    }

    //-------------------------------------
    // METHOD: restoreTemplateDefaultBySite
    //-------------------------------------

    /**
     * Restores the site-specific default of a template config.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pTemplateId the template configuration ID to restore.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    public void restoreTemplateDefaultBySite(String pApplicationId, Site pSite, String pTemplateId)
        throws ObjectNotFoundException, PersistenceException {

        restoreItemDefault (pApplicationId, pSite, TEMPLATE_ITEM_TYPE, pTemplateId);
    }

    //-------------------------------------
    // METHOD: getTemplateConfig
    //-------------------------------------

    /**
     * Returns an modifiable TemplateConfig value object.
     *
     * @param pTemplateId identifier of the template config.
     * @return a templateConfig value object
     * @throws ObjectNotFoundException if the template config could not be found or created.
     */
    public TemplateConfig getTemplateConfig(String pTemplateId)
        throws ObjectNotFoundException {

        TemplateConfig result = null;

        result = (TemplateConfig) getConfig(TEMPLATE_ITEM_TYPE, pTemplateId);
        return result;
    }

    //-------------------------------------
    // METHOD: getNewTemplateInstance
    //-------------------------------------

    /**
     * Returns an modifiable TemplateInstance value object.
     *
     * @param pTemplateId identifier of the template config.
     * @return a templateInstance value object
     * @throws ObjectNotFoundException if the template config could not be found or created.
     */
    public TemplateInstance getNewTemplateInstance(String pTemplateId)
        throws ObjectNotFoundException {

        TemplateConfig templateConfig = null;
        TemplateInstance result = null;

        try {
            TemplateDefinition templateDefinition = this.getServiceFrameworkXMLHomes().
                    getTemplateDefinitionHome().findByTemplateId(mApplicationId, pTemplateId);
            // Templates check only the enabled flag; this method makes no access-right check.
            if (templateDefinition.isEnabledYn()) {
                result = getServiceFrameworkRepositoryHomes().
                                getTemplateInstanceHome().create();

                templateConfig = getTemplateConfig(pTemplateId);

                // The URL and the other context come together from the config when it is present,
                // and otherwise from the definition.
                if (templateConfig != null) {
                    result.setUrl (templateConfig.getUrl());
                    result.setOtherContext (templateConfig.getOtherContext());
                } else {
                    result.setUrl (templateDefinition.getUrl());
                    result.setOtherContext (templateDefinition.getOtherContext());
                }

                result.setTemplateId(pTemplateId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewTemplateInstance: created new TemplateInstance: templateId=" + result.getTemplateId());
                }
            }
            initCommonProperties(templateConfig, templateDefinition, result);

        } catch (FinderException fe) {
            throw new ObjectNotFoundException (fe);
        } catch (CreateException ce) {
            throw new ObjectNotFoundException (ce);
        }

        return result;
    }

    //-------------------------------------
    // METHOD: saveTemplateConfigFromInstance
    //-------------------------------------

    /**
     * Save a template config from instance.
     *
     * @param pTemplateInstance template instance
     * @throws ObjectNotFoundException if the template config could not be found or created.
     * @throws PersistenceException if the template config could not be saved.
     */
    public void saveTemplateConfigFromInstance(TemplateInstance pTemplateInstance)
        throws ObjectNotFoundException, PersistenceException {

        saveConfigFromInstance (TEMPLATE_ITEM_TYPE, pTemplateInstance);
    }

    /**
     * Get User Config.  Fetches the config if any exists, or returns a fresh instance if not.
     * Be sure to call writeInstance() after any changes are made to ensure it is persisted.
     * @param pItemType item type
     * @param pItemId id of the framework item
     * @return the config as a value object
     * @throws ObjectNotFoundException if the item cannot be found
     */
    protected EJBLocalObject getConfig(int pItemType, String pItemId)
        throws ObjectNotFoundException {

        // Returns null for an item type with no case here, such as PANEL_TARGET_ELEMENT_ITEM_TYPE.
        EJBLocalObject configBean = null;
        // The user ID is read once, before the switch, and is used both for the lookup and for
        // creating a missing config.
        String userId = getCurrentUserProfileRepositoryId();
        // Any FinderException from the lookup is taken to mean that no config exists yet. The
        // getNewConfig fallback may then return null for panels and tabs the user cannot access,
        // and it throws ObjectNotFoundException if the definition itself is missing.
        try {
            switch (pItemType) {
                case CELL_ITEM_TYPE:
                    // Each config home is queried by user ID and item ID only; the application ID
                    // plays no part in config lookups.
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getCellConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case CONTENT_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getContentConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case FRAMEWORK_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getFrameworkConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case PANEL_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getPanelConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case PANEL_STACK_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getPanelStackConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case SKIN_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getSkinConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case TAB_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getTabConfigHome().
                            findByUserId(userId, pItemId);
                    break;
                case TEMPLATE_ITEM_TYPE:
                    configBean =
                            getServiceFrameworkConfigRepositoryHomes().getTemplateConfigHome().
                            findByUserId(userId, pItemId);
                    break;
            }
        } catch (FinderException fe) {
            // Config doesn't exist yet, create new one
            configBean = getNewConfig(pItemType, userId, pItemId);
        }
        // The result is a found config, a newly seeded one, or null. The typed getters cast it,
        // and their callers must handle null.
        return configBean;
    }

    //-------------------------------------
    // METHOD: getNewConfig
    //-------------------------------------

    /**
     * Creates a new config for an item.  Initializes the property values from
     * default values provided by the corresponding definition.
     * @param pItemType item type
     * @param pUserId id of the user
     * @param pItemId id of the framework item
     * @throws ObjectNotFoundException if the item cannot be found
     * @return the new config as a value object
     */
    protected EJBLocalObject getNewConfig(int pItemType, String pUserId, String pItemId)
        throws ObjectNotFoundException {

        // configBean is typed as ConfigurationObject so that each branch can assign its own config
        // type.
        ConfigurationObject configBean = null;
        FrameworkObject frameworkBean = null;

        // The order of create and find differs by type. Cell, content, framework and template
        // create the config bean first, while panel, panel stack, skin and tab find the definition
        // first.
        try {
            switch (pItemType) {
            case CELL_ITEM_TYPE:
                CellConfig cellConfig =
                        getServiceFrameworkConfigRepositoryHomes().getCellConfigHome().create();

                CellDefinition cellDefinition =
                        this.getServiceFrameworkXMLHomes().getCellDefinitionHome().findByCellId(
                            mApplicationId, pItemId);

                // Besides the IDs, a new cell config copies only the open state from the
                // definition.
                cellConfig.setCellId(pItemId);
                cellConfig.setCellOpenYn(cellDefinition.isCellOpenYn());
                cellConfig.setUserId(pUserId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new CellConfig: userId=" +
                                  cellConfig.getUserId() +
                                  ", cellId=" + cellConfig.getCellId());
                }

                frameworkBean = cellDefinition;
                configBean = cellConfig;
                break;

            case CONTENT_ITEM_TYPE:
                ContentConfig contentConfig =
                        getServiceFrameworkConfigRepositoryHomes().getContentConfigHome().create();

                ContentDefinition contentDefinition =
                        this.getServiceFrameworkXMLHomes().getContentDefinitionHome().
                        findByContentId(mApplicationId, pItemId);
                // A new content config starts as a full copy of the definition's five content
                // fields.
                contentConfig.setContentId (pItemId);
                contentConfig.setBody (contentDefinition.getBody());
                contentConfig.setMimeType (contentDefinition.getMimeType());
                contentConfig.setUrl (contentDefinition.getUrl());
                contentConfig.setUrlYn (contentDefinition.isUrlYn());
                contentConfig.setOtherContext (contentDefinition.getOtherContext());
                contentConfig.setUserId(pUserId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new ContentConfig: userId=" +
                                  contentConfig.getUserId() + ", contentId=" +
                                  contentConfig.getContentId());
                }
                frameworkBean = contentDefinition;
                configBean = contentConfig;
                break;

            case FRAMEWORK_ITEM_TYPE:
                FrameworkConfig frameworkConfig =
                        getServiceFrameworkConfigRepositoryHomes().getFrameworkConfigHome().
                        create();

                FrameworkDefinition frameworkDefinition =
                        this.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome().
                        findByFrameworkId(mApplicationId, pItemId);

                // The config's current tab is the definition's default and is not checked against
                // rights here; getNewFrameworkInstance checks it when it reads the config.
                frameworkConfig.setCurrentTabId(frameworkDefinition.getCurrentTabId());
                frameworkConfig.setFrameworkId(pItemId);
                frameworkConfig.setUserId(pUserId);

                // The config's tab list keeps only the tabs whose right the user holds, in
                // definition order. Unlike getNewFrameworkInstance, this step does not check the
                // enabled flag. Example: tabs [t1, t2] where t2 is disabled but permitted give
                // [t1, t2].
                List<String> tabIdList = new LinkedList<String>();
                for (String tabId : (List<String>)frameworkDefinition.getTabIds()) {
                    TabDefinition tabDefinition =
                        this.getServiceFrameworkXMLHomes().getTabDefinitionHome()
                            .findByTabId (mApplicationId, tabId);
                    if (getHasRight(tabDefinition.getAccessRight()) ) {
                        tabIdList.add(tabId);
                    }
                }

                frameworkConfig.setTabIds(tabIdList);
                
                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new FrameworkConfig: userId=" +
                                  frameworkConfig.getUserId());
                }

                frameworkBean = frameworkDefinition;
                configBean = frameworkConfig;
                break;

            case PANEL_ITEM_TYPE:
                PanelConfig panelConfig = null;
                
                PanelDefinition panelDefinition =
                    this.getServiceFrameworkXMLHomes().getPanelDefinitionHome()
                        .findByPanelId(mApplicationId, pItemId);
                // No config is created for a panel the user cannot access, so configBean ends up
                // null and getPanelConfig returns null for that panel.
                boolean allowAccess = getHasRight(panelDefinition.getAccessRight());
                
                if (allowAccess) {
                    panelConfig = getServiceFrameworkConfigRepositoryHomes().getPanelConfigHome().
                            create();

                    panelConfig.setAvailableYn(panelDefinition.isAvailableYn());
                    panelConfig.setContentOpenYn(panelDefinition.isContentOpenYn());
                    panelConfig.setCurrentPanelId(panelDefinition.getCurrentPanelId());
                    panelConfig.setPanelId(pItemId);
                    panelConfig.setPanelOpenYn(panelDefinition.isPanelOpenYn());
                    panelConfig.setTabbedYn(panelDefinition.isTabbedYn());
                    panelConfig.setTabScrollIndex(panelDefinition.getTabScrollIndex());
                    panelConfig.setUserId(pUserId);
                    panelConfig.setVisibleYn(panelDefinition.isVisibleYn());
                    // The tabbed panel list is copied into a new list, so the config does not
                    // share the definition's list. A null definition list leaves the config with
                    // whatever list the new bean already holds.
                    if (panelDefinition.getTabbedPanelIds() != null) {
                        panelConfig.setTabbedPanelIds(new LinkedList(panelDefinition.getTabbedPanelIds()));
                    }

                    if (isLoggingDebug()) {
                        this.logDebug("getNewConfig: created new PanelConfig: userId=" +
                                      panelConfig.getUserId() + ", panelId=" +
                                      panelConfig.getPanelId());
                    }
                } 
                frameworkBean = panelDefinition;
                configBean = panelConfig;
                break;

            case PANEL_STACK_ITEM_TYPE:
                PanelStackConfig panelStackConfig = null;

                PanelStackDefinition panelStackDefinition =
                    this.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome()
                        .findByPanelStackId(mApplicationId, pItemId);
                panelStackConfig = getServiceFrameworkConfigRepositoryHomes().getPanelStackConfigHome().
                        create();

                panelStackConfig.setPanelStackId(pItemId);
                panelStackConfig.setUserId(pUserId);
                
                List<String> panelIdList = new LinkedList<String>();
                // Panel IDs come from the definition's panel objects in order, and any panel with
                // a null ID is skipped. Duplicates are kept, so a panel listed twice stays listed
                // twice.
                for (PanelDefinition panel : (List<PanelDefinition>)panelStackDefinition.getPanels()) {
                    String id = panel.getPanelId();
                    if (id != null) {
                        panelIdList.add(id);
                    }
                }

                panelStackConfig.setPanelIds(panelIdList);
                    
                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new PanelStackConfig: userId=" +
                                  panelStackConfig.getUserId() + ", panelStackId=" +
                                  panelStackConfig.getPanelStackId());
                }
                frameworkBean = panelStackDefinition;
                configBean = panelStackConfig;
                break;
            
            case SKIN_ITEM_TYPE:
                SkinConfig skinConfig = null;

                SkinDefinition skinDefinition =
                        this.getServiceFrameworkXMLHomes().getSkinDefinitionHome().
                        findBySkinId(mApplicationId, pItemId);

                // A skin config holds only the skin ID and the user ID.
                skinConfig = getServiceFrameworkConfigRepositoryHomes().getSkinConfigHome().
                        create();

                skinConfig.setSkinId(pItemId);
                skinConfig.setUserId(pUserId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new TabConfig: userId=" +
                                  skinConfig.getUserId() + ", skinId=" +
                                  skinConfig.getSkinId());
                }
                
                frameworkBean = skinDefinition;
                configBean = skinConfig;
                break;

            case TAB_ITEM_TYPE:
                // Only create a config if the user has the tab's access right
                TabConfig tabConfig = null;
                TabDefinition tabDefinition =
                    this.getServiceFrameworkXMLHomes().getTabDefinitionHome()
                        .findByTabId(mApplicationId, pItemId);

                // Reuses the allowAccess variable declared in the panel case. A switch body is one
                // scope, so that declaration is visible here even though the panel case did not
                // run.
                allowAccess = getHasRight(tabDefinition.getAccessRight());

                if (allowAccess) {

                    tabConfig = getServiceFrameworkConfigRepositoryHomes().getTabConfigHome().
                            create();

                    // Besides the IDs, only visibility is seeded from the definition.
                    tabConfig.setVisibleYn(tabDefinition.isVisibleYn());
                    tabConfig.setTabId(pItemId);
                    tabConfig.setUserId(pUserId);
                    
                    if (isLoggingDebug()) {
                        this.logDebug("getNewConfig: created new TabConfig: userId=" +
                                      tabConfig.getUserId() + ", tabId=" +
                                      tabConfig.getTabId());
                    }

                } 
                frameworkBean = tabDefinition;
                configBean = tabConfig;
                break;  

            case TEMPLATE_ITEM_TYPE:
                TemplateConfig templateConfig =
                        getServiceFrameworkConfigRepositoryHomes().getTemplateConfigHome().
                        create();

                TemplateDefinition templateDefinition =
                        this.getServiceFrameworkXMLHomes().getTemplateDefinitionHome().
                        findByTemplateId(mApplicationId, pItemId);

                // A template config copies the URL and the other context from the definition.
                templateConfig.setTemplateId(pItemId);
                templateConfig.setUrl(templateDefinition.getUrl());
                templateConfig.setOtherContext(templateDefinition.getOtherContext());
                templateConfig.setUserId(pUserId);

                if (isLoggingDebug()) {
                    this.logDebug("getNewConfig: created new TemplateConfig: userId=" +
                                  templateConfig.getUserId() + ", templateId=" +
                                  templateConfig.getTemplateId());
                }
                frameworkBean = templateDefinition;
                configBean = templateConfig;
                break;
            }
        } catch (CreateException ce) {
            // A CreateException becomes the unchecked ContainerRuntimeException, so the throws
            // clause lists only ObjectNotFoundException, which covers finder failures for the
            // definition.
            throw new ContainerRuntimeException (ce);
        } catch (FinderException fe) {
            throw new ObjectNotFoundException ("Error finding framework object", fe);
        }
        // Null for panels and tabs the user cannot access, and for types with no case.
        return configBean;
    }

    //-------------------------------------
    // METHOD: initCommonProperties
    //-------------------------------------

    /**
     * This is a common method to initialize common properties that stand outside specific
     * configuration methods.
     *
     */
    protected void initCommonProperties(ConfigurationObject configBean,
                                        FrameworkObject frameworkBean,
                                        InstanceObject instanceBean) {
        // Does nothing when the instance is null, which is how disabled or denied items pass
        // through the getNewXInstance methods. The config's enabled flag takes priority over the
        // definition's. Example: an enabled definition with a disabled user config yields a
        // disabled instance.
        if (instanceBean != null) {
            if (configBean != null) {
                instanceBean.setEnabledYn(configBean.isEnabledYn());
            } else if (frameworkBean != null) {
                instanceBean.setEnabledYn(frameworkBean.isEnabledYn());
            }
        }
    }

    //-------------------------------------
    // METHOD: getNewInstance
    //-------------------------------------

    /**
     * Returns a new instance of a value object instance,
     * specified by a type and ID.
     * Convenience method to support generic instance access.
     *
     * @param pItemType item type
     * @param pInstanceId identifier of the instance.  For a
     * panelTargetElement instance this is the panel ID.
     * @return a new instance, or null if the instance type is invalid.
     *
     * @throws SvcException if the instance could not be found or created.
     */
    protected EJBLocalObject getNewInstance (int pItemType, String pInstanceId)
        throws SvcException {

        // Dispatches on the type constants to the single-ID creators. For
        // PANEL_TARGET_ELEMENT_ITEM_TYPE the ID is the panel ID, and the target is placed under
        // noPanelStack.
        switch (pItemType) {
        case CELL_ITEM_TYPE:
            return getNewCellInstance(pInstanceId);
        case CONTENT_ITEM_TYPE:
            return getNewContentInstance(pInstanceId);
        case FRAMEWORK_ITEM_TYPE:
            return getNewFrameworkInstance(pInstanceId);
        case PANEL_ITEM_TYPE:
            return getNewPanelInstance(pInstanceId);
        case PANEL_STACK_ITEM_TYPE:
            return getNewPanelStackInstance(pInstanceId);
        case PANEL_TARGET_ELEMENT_ITEM_TYPE:
            return getNewPanelTargetElementInstance(pInstanceId);
        case SKIN_ITEM_TYPE:
            return getNewSkinInstance(pInstanceId);
        case TAB_ITEM_TYPE:
            return getNewTabInstance(pInstanceId);
        case TEMPLATE_ITEM_TYPE:
            return getNewTemplateInstance(pInstanceId);
        }

        // Reached only for values outside 0 to 8, since every constant in that range has a case.
        return null;
    }

    //-------------------------------------
    // METHOD: saveConfigFromInstance
    //-------------------------------------

    /**
     * Save a config from a instance.
     *
     * @param pItemType item type
     * @param beanInstance bean instance
     * @throws ObjectNotFoundException if the item config could not be found.
     * @throws PersistenceException if the item config could not be saved.
     */
    protected void saveConfigFromInstance(int pItemType, EJBLocalObject beanInstance)
        throws ObjectNotFoundException, PersistenceException {

        // A null instance, as returned for disabled or denied items, is ignored without any write.
        if (beanInstance == null) {
            return;
        }
        ConfigurationObject configBean = null;

        // Instance is specified
        InstanceObject instanceBean = (InstanceObject)beanInstance;

        // Get user ID from the current request's profile
        String userId = getCurrentUserProfileRepositoryId();

        // Transfer all user modifiable attributes
        // Check for changed attributes in the instance and reset values in config
        boolean changed = false;

        // Each case loads the user's config through the typed getter, which creates one if
        // missing, then copies only the fields that differ from the instance and flags the change.
        // CONTENT_ITEM_TYPE and TEMPLATE_ITEM_TYPE have no case, so for them configBean stays null
        // and nothing is written.
        switch (pItemType) {
        case CELL_ITEM_TYPE:
            CellInstance cellInstance = (CellInstance)beanInstance;
            // The config is found by the instance's own cell ID, so the ID below is rewritten only
            // when the config returned holds a different value.
            CellConfig cellConfig = getCellConfig(cellInstance.getCellId());
            // Change cell ID?
            if (cellInstance.getCellId() != null &&
                !cellInstance.getCellId().equals(cellConfig.getCellId())) {
                cellConfig.setCellId(cellInstance.getCellId());
                changed = true;
            }

            // Has open state changed?
            if (cellInstance.isCellOpenYn() != cellConfig.isCellOpenYn()) {
                cellConfig.setCellOpenYn(cellInstance.isCellOpenYn());
                changed = true;
            }

            configBean = cellConfig;
            break;

        case FRAMEWORK_ITEM_TYPE:
            FrameworkInstance frameworkInstance = (FrameworkInstance)beanInstance;
            // Only a non-null current tab that differs from the saved one is written; a null on
            // the instance never clears the saved tab.
            FrameworkConfig frameworkConfig = getFrameworkConfig(frameworkInstance.getFrameworkId());
            // Change current tab?
            if (frameworkInstance.getCurrentTabId() != null &&
                !frameworkInstance.getCurrentTabId().equals(frameworkConfig.getCurrentTabId())) {
                frameworkConfig.setCurrentTabId(frameworkInstance.getCurrentTabId());
                changed = true;
            }
            configBean = frameworkConfig;
            break;

        case PANEL_ITEM_TYPE:
            PanelInstance panelInstance = (PanelInstance)beanInstance;
            PanelConfig panelConfig = getPanelConfig(panelInstance.getPanelId());
            // Is panel available?
            if (panelInstance.isAvailableYn() != panelConfig.isAvailableYn()) {
                panelConfig.setAvailableYn(panelInstance.isAvailableYn());
                changed = true;
            }    
            // Is content displayed?
            if (panelInstance.isContentOpenYn() != panelConfig.isContentOpenYn()) {
                panelConfig.setContentOpenYn(panelInstance.isContentOpenYn());
                changed = true;
            }
            // Change current panel ID?
            if (panelInstance.getCurrentPanelId() != null &&
                !panelInstance.getCurrentPanelId().equals(panelConfig.getCurrentPanelId())) {
                panelConfig.setCurrentPanelId(panelInstance.getCurrentPanelId());
                changed = true;
            }
            // Change ID?
            if (panelInstance.getPanelId() != null &&
                !panelInstance.getPanelId().equals(panelConfig.getPanelId())) {
                panelConfig.setPanelId(panelInstance.getPanelId());
                changed = true;
            }
            // Is panel open?
            if (panelInstance.isPanelOpenYn() != panelConfig.isPanelOpenYn()) {
                panelConfig.setPanelOpenYn(panelInstance.isPanelOpenYn());
                changed = true;
            }
            // Change tabbed state?
            if (panelInstance.isTabbedYn() != panelConfig.isTabbedYn()) {
                panelConfig.setTabbedYn(panelInstance.isTabbedYn());
                changed = true;
            }
            // Change tab index?
            if (panelInstance.getTabScrollIndex() != panelConfig.getTabScrollIndex()) {
                panelConfig.setTabScrollIndex(panelInstance.getTabScrollIndex());
                changed = true;
            }

            // Update tabbed panels if they differ
            Collection instTabbedPanelIds = panelInstance.getTabbedPanelIds();
            // When both collections are lists, equals also compares their order, so reordering
            // tabbed panels counts as a change. A null instance list leaves the config's list as
            // it is.
            Collection configTabbedPanelIds = panelConfig.getTabbedPanelIds();
            if (instTabbedPanelIds != null &&
                !instTabbedPanelIds.equals(configTabbedPanelIds)) {
                // Copied into a new list, so the config does not share the instance's collection.
                panelConfig.setTabbedPanelIds(new LinkedList(instTabbedPanelIds));
                changed = true;
            }

            configBean = panelConfig;
            break;

        case PANEL_STACK_ITEM_TYPE:
            PanelStackInstance panelStackInstance = (PanelStackInstance)beanInstance;
            // The panel stack config is found by the instance's stack ID, and the ID is rewritten
            // only if the config holds a different value.
            PanelStackConfig panelStackConfig = getPanelStackConfig(panelStackInstance.getPanelStackId());
            if (panelStackInstance.getPanelStackId() != null &&
                !panelStackInstance.getPanelStackId().equals(panelStackConfig.getPanelStackId())) {
                panelStackConfig.setPanelStackId(panelStackInstance.getPanelStackId());
                changed = true;
            }
            // Rebuilds the saved panel order from the instance's targets, one entry per target, so
            // a panel with two targets is saved twice. Panels dropped when the instance was built
            // have no target, so they are absent from the rebuilt list. Example: targets s1_a_1
            // and s1_a_3 give [a, a], which replaces a saved [a, b, a] and marks the config
            // changed.
            List<String> panelIds = new LinkedList<String>();
            Collection<PanelTargetElement> panelTargets = panelStackInstance.getPanelTargetElements();
            for (PanelTargetElement panelTarget: panelTargets) {
                panelIds.add(panelTarget.getPanelId());
            }
            if (!panelIds.equals(panelStackConfig.getPanelIds())) {
                panelStackConfig.setPanelIds(panelIds);
                changed = true;
            }
            configBean = panelStackConfig;
            break;

        case SKIN_ITEM_TYPE:
            SkinInstance skinInstance = (SkinInstance)beanInstance;
            // Skins have no user-editable fields here, so only the enabled flag and user ID checks
            // below can mark a skin config as changed.
            SkinConfig skinConfig = getSkinConfig(skinInstance.getSkinId());
            configBean = skinConfig;
            break;

        case TAB_ITEM_TYPE:
            TabInstance tabInstance = (TabInstance)beanInstance;
            TabConfig tabConfig = getTabConfig(tabInstance.getTabId());
            // Change tab ID?
            if (tabInstance.getTabId() != null &&
                !tabInstance.getTabId().equals(tabConfig.getTabId())) {
                tabConfig.setTabId(tabInstance.getTabId());
                changed = true;
            }
            // Has visible state changed?
            if (tabInstance.isVisibleYn() != tabConfig.isVisibleYn()) {
                tabConfig.setVisibleYn(tabInstance.isVisibleYn());
                changed = true;
            }
            configBean = tabConfig;
            break;
        }

        // configBean is null only for types without a case, which skips the write.
        if (configBean != null) {
            // Check for changes and always set enabled
            if (changed || instanceBean.isEnabledYn() != configBean.isEnabledYn()) {
                // Example: a tab whose visibility flipped but whose enabled flag matches still
                // gets the same enabled value written, and a skin whose enabled flag went from
                // true to false is written with only that change.
                configBean.setEnabledYn(instanceBean.isEnabledYn());
                changed = true;
            }

            // The config is re-stamped with the current request's user when the IDs differ. A null
            // current user ID leaves the stored user ID alone.
            if (userId != null &&
                !userId.equals(configBean.getUserId())) {
                configBean.setUserId(userId);
                changed = true;
            }

            if (changed) {
                // Writes only when at least one field changed, so saving an unchanged instance
                // performs no write.
                configBean.writeInstance();
            }
        }
    }

    //-------------------------------------
    // METHOD: restoreItemDefault
    //-------------------------------------

    /**
     * Restores the site-specific default of an item configuration.
     * Not supported by this service.
     *
     * @param pApplicationId the application ID.
     * @param pSite the site.
     * @param pItemType the type of item to restore default.
     * @param pItemId the item ID of the configuration that should be the default.
     *
     * @throws ObjectNotFoundException always, wrapping an UnsupportedOperationException.
     * @throws PersistenceException never thrown by this implementation.
     */
    protected void restoreItemDefault (String pApplicationId, Site pSite, int pItemType, String pItemId)
        throws ObjectNotFoundException, PersistenceException {
        // Every site restore method except the panel stack ones ends here, so each of them always
        // throws. PersistenceException is declared but never raised.
        throw new ObjectNotFoundException(new UnsupportedOperationException());
    }

    //*********************************************************************
    // Tab methods
    //*********************************************************************

    /**
     * Retrieves the user's preferred tab id.
     *
     * @return Tab String
     * @throws SvcException if attribute is not retrieved.
     */
    public String getUserTabId()
            throws SvcException {

        String result = null;
        try {
            String tabId = mOptionService.getStringValue(USER_OPTION_HOME_TAB);    // May be null
            // The saved home tab is used only when it is set and the user holds its right; its
            // enabled flag is not checked. A saved ID with no tab definition makes the finder
            // throw, which ends in PersistenceException rather than in the fallback below.
            if (tabId == null || !getHasRight(this.getServiceFrameworkXMLHomes().getTabDefinitionHome().
                    findByTabId(mApplicationId, tabId).getAccessRight())) {
                // The fallback is the first tab of mFrameworkId, in definition order, that is both
                // permitted and enabled. It uses mFrameworkId even when the caller is building
                // another framework.
                FrameworkDefinition frameworkDefinition = this.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome().
                        findByFrameworkId(mApplicationId, mFrameworkId);

                // If no tab qualifies, result stays null. Example: tabs [t1, t2, t3] with t1
                // denied and t2 disabled return t3.
                for (Iterator it = frameworkDefinition.getTabIds().iterator(); it.hasNext(); ) {
                    tabId = (String)it.next();
                    TabDefinition tab = this.getServiceFrameworkXMLHomes().getTabDefinitionHome().
                            findByTabId(mApplicationId, tabId);
                    if (getHasRight(tab.getAccessRight()) && tab.isEnabledYn()) {
                        result = tabId;
                        break;
                    }
                }
            } else {
                result = tabId;
            }
        }
        catch (SvcException ve) {
            // Option lookup failures and finder failures are both reported as
            // PersistenceException, with a message naming the option key.
            throw new PersistenceException("Error finding framework object " + USER_OPTION_HOME_TAB, ve);
        }
        catch (FinderException fe) {
            throw new PersistenceException("Error finding framework object " + USER_OPTION_HOME_TAB, fe);
        }

        return result;
    }

    //*********************************************************************
    // Panel Target Element methods
    //*********************************************************************

    /**
     * Returns a unique ID to be used to identify a target element instance
     * to support user layouts.
     *
     * @return the new ID.
     */
    protected String getNewTargetElementId()
    {
        // Takes the string form of a new java.rmi.dgc.VMID and replaces every ':' and '-' with
        // '0', so the returned ID contains no colons or dashes.
        String targetElementId = new VMID().toString();
        targetElementId = targetElementId.replace (':','0');
        targetElementId = targetElementId.replace ('-','0');
        return targetElementId;
    }

    //*********************************************************************
    // Utility methods
    //*********************************************************************

    /**
     * Returns the ID of the current user.
     *
     * @return the ID of the current user.
     */
    protected String getCurrentUserProfileRepositoryId() {
        // Must run within a request, since it resolves the Profile through
        // ServletUtil.getCurrentRequest(). Every config lookup and every save uses this ID, so all
        // of them share that requirement.
        Profile prof = (Profile) ServletUtil.getCurrentRequest().
                resolveName ("/atg/userprofiling/Profile");
        // The returned repository ID is the user key for every config finder, and it is stamped on
        // new and saved configs.
        return prof.getRepositoryId();
    }

}
