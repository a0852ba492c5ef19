package atg.commerce.csr.ui;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.multisite.Site;
import atg.multisite.SiteGroupManager;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.text.MessageFormat;

/**
 * This is the site navigation action.
 */

public class SiteNavAction extends NavAction {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/SiteNavAction.java#2 $$Change: 768845 $";

  //------------------------------------- 
  // Constructors
  //------------------------------------- 
    
  /**
   * Creates a new SiteNavAction.
   * @param pNavActionFactory the NavActionFactory
   * @param pSite the site
   * @param pEnvironmentTools the EnvironmentTools
   * @param pSiteGroupManager the SiteGroupManager
   */
  public SiteNavAction(NavActionFactory pNavActionFactory,
                              Site             pSite,
                              EnvironmentTools pEnvironmentTools,
                              SiteGroupManager pSiteGroupManager) {


    mSite = pSite;
    mEnvironmentTools = pEnvironmentTools;
    mSiteGroupManager = pSiteGroupManager;
    // The creating factory doubles as this action's application logger.
    mApplicationLogger = pNavActionFactory;

  }
  
  //-------------------------------------
  // Property: ChangeSiteJavaScriptTemplate
  //-------------------------------------

  /** The template for the javascript code that changes the current site. */
  protected String mChangeSiteJavaScriptTemplate = 
    "atg.commerce.csr.common.setSite(''{0}'',''{1}'');";
  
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
  // Property: SiteName
  //-------------------------------------

  /** The site name. */
  protected String mSiteName;

  /**
   * Returns the SiteName property.
   *
   * @return The SiteName property.
   */
  public String getSiteName() {
    // The name is read through the property the site manager names, then cached. If that property
    // is missing, the error is logged and null is returned, and the lookup is retried on the next
    // call.
    if (mSiteName == null) {
      try {
        mSiteName = (String) DynamicBeans.getPropertyValue(getSite(),
                                    getSiteGroupManager().getSiteManager().getNamePropertyName());
      } catch (PropertyNotFoundException e) {
        if (isLoggingError()) {
          logError(e);
        }
      }    
    }
    return mSiteName;
  }

  //-------------------------------------
  // Property: Site
  //-------------------------------------

  /** Target site */
  protected Site mSite;

  /**
   * Returns the Site property.
   *
   * @return The Site property.
   */
  public Site getSite() {
    return mSite;
  }

  /**
   * Sets the Site property.
   *
   * @param pSite The Site property.
   */
  public void setSite(Site pSite) {
    mSite = pSite;
  }

  //-------------------------------------
  // Property: Label
  //-------------------------------------

  /**
   * Returns the Label property.
   *
   * @return The Label property.
   */
  public String getLabel() {
    return getSiteName();
  }
  
  //-------------------------------------
  // Operation: getJavaScriptFunctionCall
  //-------------------------------------

  /**
   * Returns the Client Side JavaScript function that is called when this NavAction is chosen.
   * 
   *
   *
   * @return The Client Side JavaScript function that is called when this NavAction is chosen.
   */
  public String getJavaScriptFunctionCall() {
    // This is not cached: the current site is read on every call, because the generated call
    // passes both the target site and the site being left. With target siteB and current siteA,
    // the default template gives atg.commerce.csr.common.setSite('siteB','siteA'); and each
    // doubled quote becomes one quote.
    String js = null;

    try {
      // Adds the existing site as a parameter to the javascript call
      Site currentSite = getEnvironmentTools().getCurrentSite();

      // A current site is expected to exist here; the factory creates no actions when there is
      // none.
      Object[] params = new Object[] {
        getSite().getId(), currentSite.getId()
      };

      js = MessageFormat.format(getChangeSiteJavaScriptTemplate(), params);
    }
    catch (EnvironmentException e) {
      // An environment failure is logged, and null is returned instead of a call.
      if (isLoggingError()) {
        logError(e);
      }
    }
    return js;
  }
}
