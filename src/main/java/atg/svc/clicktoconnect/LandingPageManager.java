package atg.svc.clicktoconnect;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.servlet.ServletUtil;
import atg.svc.framework.Framework;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.FinderException;

/**
 * Applies a LandingPage based on rules described by LandingPageHandler components.
 *
 */
public class LandingPageManager extends GenericService
{
  //-------------------------------------
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/LandingPageManager.java#2 $$Change: 768842 $";

  protected LandingPageHandler mDefaultLandingPageHandler;
  protected LandingPageHandler[] mLandingPageHandlers;

  public LandingPageHandler getDefaultLandingPageHandler()
  {
    return mDefaultLandingPageHandler;
  }

  public void setDefaultLandingPageHandler(LandingPageHandler pDefaultLandingPageHandler)
  {
    mDefaultLandingPageHandler = pDefaultLandingPageHandler;
  }

  public LandingPageHandler[] getLandingPageHandlers()
  {
    return mLandingPageHandlers;
  }

  public void setLandingPageHandlers(LandingPageHandler[] pLandingPageHandlers)
  {
    mLandingPageHandlers = pLandingPageHandlers;
  }

  /**
   * Calls appropriate LandingPageHandler to generate LandingPage. If a LandingPage is found, it is
   * then applied to the Framework. If no LandingPage can be found, then no changes are made to the
   * Framework.
   * @param pC2CRequestData
   */
  public void applyLandingPage(C2CRequestData pC2CRequestData)
  {
    if (isLoggingDebug())
    {
      logDebug("applyLandingPage: started");
    }
    // getLandingPageHandlers() must not be null or this loop throws. The array order sets
    // priority, because the first non-null landing page wins and later handlers are never called.
    LandingPage lp = null;
    // use the first handler that returns a landing page
    for (LandingPageHandler handler : getLandingPageHandlers())
    {
      lp = handler.generateLandingPage(pC2CRequestData);
      if (lp != null)
      {
        break;
      }
    }

    // if no landing page was found assign the default
    if (lp == null && getDefaultLandingPageHandler() != null)
    {
      lp = getDefaultLandingPageHandler().generateLandingPage(pC2CRequestData);
    }

    if (lp != null)
    {
      if (isLoggingDebug())
      {
        logDebug("applyLandingPage: landing page found: " + lp.toString());
      }
      applyLandingPageToFramework(lp);
    }

    if (isLoggingDebug())
    {
      logDebug("applyLandingPage: ended");
    }
  }
  
  /**
   * Takes the landing page that has been found and applies it to the Framework.
   */
  protected void applyLandingPageToFramework(LandingPage pLandingPage) 
  {
    if (isLoggingDebug())
    {
      logDebug("applyLandingPageToFramework: started for landing page: " + pLandingPage.toString());
    }

    // This needs a current request. The component is resolved, and created if absent, in that
    // request's scope.
    Framework framework = (Framework) ServletUtil.getCurrentRequest().resolveName(
                                                                                  "/atg/svc/framework/Framework", true);

    if (framework != null)
    {
      // tab id is singular not array
      if (!StringUtils.isBlank(pLandingPage.getTabId()))
        framework.setTabId(pLandingPage.getTabId());

      String[] panelStackIds = pLandingPage.getPanelStackIds();
      Set<String> panelStackSet = new HashSet<String>();
      Set<String> panelSet = new HashSet<String>();
      
      String[] panelIds = pLandingPage.getPanelIds();

      // check to ensure that the landing page actually had panel stacks/panels specified, otherwise
      // we'll end up overriding the current ones in the Framework with a null
      if ((panelStackIds != null) && panelStackIds.length > 0)
      {
        framework.setPanelStackIds(panelStackIds);
        panelStackSet.addAll(Arrays.asList(panelStackIds));
      }
      
      if ((panelIds != null) && panelIds.length > 0)
      {
        framework.setPanelIds(panelIds);
        panelSet.addAll(Arrays.asList(panelIds));
      }

      // nextstepsmenu id is singular not array
      if (!StringUtils.isBlank(pLandingPage.getNextStepsMenuId()))
        framework.setNextStepsMenuId(pLandingPage.getNextStepsMenuId());

      if ((pLandingPage.getDynamicIncludes() != null) && pLandingPage.getDynamicIncludes().length > 0)
        framework.setDynamicIncludes(pLandingPage.getDynamicIncludes());
      if ((pLandingPage.getTreeTableIds() != null) && pLandingPage.getTreeTableIds().length > 0)
        framework.setTreeTableIds(pLandingPage.getTreeTableIds());
      
      if(pLandingPage.isTabbedPanel())
      {
        try
        {
          // Failures here are only logged, and handleRequest below still runs with whatever
          // settings were already applied.
          framework.selectTabbedPanel(panelSet, panelStackSet);
        }
        catch (ObjectNotFoundException e)
        {
          if (isLoggingError())
          {
            logError(e);          
          }
        }
        catch (PersistenceException e)
        {
          if (isLoggingError())
          {
            logError(e);          
          }
        }
        catch (FinderException e)
        {
          if (isLoggingError())
          {
            logError(e);          
          }
        }
      }
      
      // This runs only when the framework resolved, and after every setter above, so it sees the
      // complete landing page.
      framework.handleRequest();

    }
  }
}
