package atg.commerce.csr.ui;

import atg.multisite.Site;
import atg.multisite.SiteContextException;
import atg.multisite.SiteGroupManager;
import atg.service.util.SortArray;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The site navigation factory.  This factory returns site NavActions.
 */

public class SiteNavActionFactory extends NavActionFactory {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/SiteNavActionFactory.java#2 $$Change: 768845 $";
  
  //---------------------------------------- 
  // Property: SiteGroupManager
  //---------------------------------------- 
  
  /** Site group manager. */
  protected SiteGroupManager mSiteGroupManager = null;

  /**
   * Sets the SiteGroupManager property.
   * 
   * 
   * @param pSiteGroupManager The SiteGroupManager property.
   */
  public void setSiteGroupManager(SiteGroupManager pSiteGroupManager) {
    mSiteGroupManager = pSiteGroupManager;
  }

  /**
   * Returns the SiteGroupManager property.
   * 
   * 
   * @return The SiteGroupManager property.
   */
  public SiteGroupManager getSiteGroupManager() {
    return mSiteGroupManager;
  }
  
  //------------------------------------- 
  // Property: ExcludeCurrentSite
  //------------------------------------- 
    
  /** When true this excludes the current site from the set of sites. */
  protected boolean mExcludeCurrentSite = false;
  
  /**
   * Returns the ExcludeCurrentSite property.
   * 
   * 
   * @return The ExcludeCurrentSite property.
   */
  public boolean isExcludeCurrentSite() {
    return mExcludeCurrentSite;
  }
  
  /**
   * Sets the ExcludeCurrentSite property.
   * 
   * 
   * @param pExcludeCurrentSite The ExcludeCurrentSite property.
   */
  public void setExcludeCurrentSite(boolean pExcludeCurrentSite) {
    mExcludeCurrentSite = pExcludeCurrentSite;
  }
  
  //------------------------------------- 
  // Property: ExcludeInactiveSites
  //------------------------------------- 
  
  /** When true this excludes inactive sites from the set of sites. */
  protected boolean mExcludeInactiveSites = true;
  
  /**
   * Returns the ExcludeInactiveSites property.
   * 
   * 
   * @return The ExcludeInactiveSites property.
   */
  public boolean isExcludeInactiveSites() {
    return mExcludeInactiveSites;
  }
  
  
  //------------------------------------- 
  // Property: ShareableTypeId
  //------------------------------------- 
    
  /** shareableTypeId */
  protected String mShareableTypeId = null;
  
  /**
   * Sets the ShareableTypeId property.
   * 
   * 
   * @param pShareableTypeId The ShareableTypeId property.
   */
  public void setShareableTypeId(String pShareableTypeId) {
    mShareableTypeId = pShareableTypeId;
  }

  /**
   * Returns the ShareableTypeId property.
   * 
   * 
   * @return The ShareableTypeId property.
   */
  public String getShareableTypeId() {
    return mShareableTypeId;
  }
  
  //-------------------------------------
  // Property: ChangeSiteJavaScriptTemplate
  //-------------------------------------

  /** The javascript code that will change the current site. */
  protected String mChangeSiteJavaScriptTemplate;
  
  /**
   * Returns the ChangeSiteJavaScriptTemplate property.
   *
   * @return The ChangeSiteJavaScriptTemplate property.
   */
  public String getChangeSiteJavaScriptTemplate() {
    return mChangeSiteJavaScriptTemplate;
  }
  
  /**
   * Sets the ChangeSiteJavaScriptTemplate property.
   *
   * @param pChangeSiteJavaScriptTemplate The ChangeSiteJavaScriptTemplate property.
   */
  public void setChangeSiteJavaScriptTemplate(String pChangeSiteJavaScriptTemplate) {
    mChangeSiteJavaScriptTemplate = pChangeSiteJavaScriptTemplate;
  }

  //-------------------------------------
  // Operation: getSites
  //-------------------------------------

  /**
   * Returns an array of all of the sites that the current site is sharing
   * its content with.
   *
   * @return an array of all of the sites that the current site is sharing its content with.
   * @exception EnvironmentException if there was a problem accessing the environment information
   * @exception SiteContextException propagated from the underlying SiteManager.
   */
  protected Site [] getSites()
      throws EnvironmentException, SiteContextException {

    // Gets sites, according to the sharing definitions found in the SiteGroup
    // for the current site.
    Site currentSite = getEnvironmentTools().getCurrentSite();

    // Do not return any Site since we do not have a current one.
    if (currentSite == null)
      return null;

    // Null, never an empty array, is returned when there is no current site or no sharing site, so
    // callers only test for null. By default the current site is included and inactive sites are
    // left out.
    Collection<Site> sites = getSiteGroupManager().findSharingSites(currentSite.getId(),
                                                      getShareableTypeId(),
                                                      isExcludeCurrentSite(),
                                                      isExcludeInactiveSites());

    // Do not return any Site since there are no sharing sites.
    if (sites == null || sites.size() == 0)
      return null;


    // SortArray takes its input as an array.
    Site[] sortedSites = sites.toArray(new Site[sites.size()]);

    // Sorts the array of Site objects using the display priority and displayed
    // site name.  Will sort in ascending order
    SortArray sortArray = new SortArray();
    sortArray.setInputArray(sortedSites);
    // Sites sort ascending by cscDisplayPriority, with ties broken by name. The direction string
    // holds one + per sort property, so adding a property needs another character.
    sortArray.setSortProperties(new String[] {"cscDisplayPriority", "name"});
    sortArray.setSortDirections("++");
    sortedSites = (Site[]) sortArray.getOutputArray();

    // This keeps the null-for-empty rule even if sorting yields no entries.
    if (sortedSites.length == 0) {
      return null;
    }
    return sortedSites;
  }
    
  //-------------------------------------
  // Operation: generateNavActionsFromSites
  //-------------------------------------

  /**
   * Generates NavActions for the given sites.
   *
   * @param pSites the sites
   *
   * @return the NavActions for the given sites
   */
  protected List<NavAction> generateNavActionsFromSites(Site[] pSites) {
    // Build and return a list of site navigation actions
    ArrayList<NavAction> navActions = new ArrayList<NavAction>();
    // pSites must be non-null. One action is made per site, keeping the sorted order.
    for (int i = 0; i < pSites.length; i++) {
      Site sortedSite = pSites[i];
      SiteNavAction action = createSiteNavAction(sortedSite);
      navActions.add(action);
    }

    return navActions;
  }


  //-------------------------------------
  // Operation: createSiteNavAction
  //-------------------------------------

  /**
   * Creates the SiteNavAction for the given pSite.
   *
   * @param pSite the site
   *
   * @return the SiteNavAction for the given pSite
   */
  protected SiteNavAction createSiteNavAction(Site pSite) {
    SiteNavAction action = new SiteNavAction(this, pSite, getEnvironmentTools(), getSiteGroupManager());
    // The factory's template replaces the action's built-in default, and the action id is the site
    // id.
    action.setChangeSiteJavaScriptTemplate(getChangeSiteJavaScriptTemplate());
    action.setId(pSite.getId());
    return action;
  }

  //-------------------------------------
  // Operation: getAllNavActions
  //-------------------------------------

  /**
   * Returns a list of NavActions with all the known sharing sites in them.
   *
   * @return a list of NavActions with all the known sharing sites in them.
   */
  public List<NavAction> getAllNavActions() {
    // The result is never null. An empty immutable list is returned when there are no sites.
    // Environment and site-context errors are logged and also yield the empty list instead of
    // propagating.
    List<NavAction> navActions = Collections.emptyList();

    try {
      Site[] sortedSites = getSites();
      if (sortedSites != null) {
        navActions = generateNavActionsFromSites(sortedSites);
      }
    } catch(EnvironmentException e) {
      if (isLoggingError()) {
        logError(e);
      }
    } catch(SiteContextException e) {
      if (isLoggingError()) {
        logError(e);
      }
    }
    return navActions;
  }

}
