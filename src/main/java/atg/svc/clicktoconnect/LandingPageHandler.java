package atg.svc.clicktoconnect;

import atg.core.net.URLUtils;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.svc.agent.environment.EnvironmentTools;

import java.util.Hashtable;

/**
 * Creates landing pages based on customer's requestData, implemented by the business specific
 * Agent dashboards etc...
 * 
 */
public abstract class LandingPageHandler extends GenericService
{
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/LandingPageHandler.java#3 $$Change: 788278 $";

  protected LandingPage mLandingPage;
  protected EnvironmentTools mEnvironmentTools;

  public LandingPage getLandingPage()
  {
    return mLandingPage;
  }

  public void setLandingPage(LandingPage pLandingPage)
  {
    mLandingPage = pLandingPage;
  }
 
  public EnvironmentTools getEnvironmentTools()
  {
    return mEnvironmentTools;
  }

  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools)
  {
    mEnvironmentTools = pEnvironmentTools;
  }

  /**
   * Take a C2CRequestData and return a LandingPage that contains the details of the Tabs, Panels,
   * and PanelStacks that are needed to be set (if any). See LandingPage.java for details.
   * @param pC2CRequestData
   * @return the landing page, or null if this handler does not apply
   */
  public abstract LandingPage generateLandingPage(C2CRequestData pC2CRequestData);

  /**
   * Returns the first value of one query parameter from the request's referrer. Example: for
   * referrer "page?a=1&b=2" and name "a", the result is "1". A blank referrer, a referrer without
   * '?', an absent parameter or an empty value array all give null. pC2CRequestData must not be
   * null.
   */
  protected String getReferrerParameter(String pParameterName, C2CRequestData pC2CRequestData)
  {
    String paramvalue = null;
    String referrer = pC2CRequestData.getReferrer();
    
    if(StringUtils.isBlank(referrer))
    {
      return null;
    }
    // string needs to be split to remove the URL going up to the ?
    // index 1 below will give everything after the ?
    String[] referrerParts = StringUtils.splitStringAtCharacter(referrer,'?');
    // Anything after a second '?' is not read, because only index 1 is used.
    if(referrerParts == null || referrerParts.length < 2)
    {
      return null;
    }
    String referrerParams = referrerParts[1];
    Hashtable parameters = URLUtils.parseQueryString(referrerParams);
    Object objValue = parameters.get(pParameterName);
    
    // only String array values are used; the first entry is returned
    if(objValue instanceof String[])
    {
      String[] value = (String[]) objValue;
      return value.length > 0 ? value[0] : null;
    }
    else
      return null;
  }
}
