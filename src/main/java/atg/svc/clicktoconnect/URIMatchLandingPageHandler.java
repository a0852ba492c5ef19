package atg.svc.clicktoconnect;

import atg.core.util.StringUtils;
import atg.nucleus.annotation.Service;
import atg.servlet.VirtualContextRootService;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This LandingPageHandler events based on match between the referrer URI and 
 * a Store-Provided List of URIs. Note that the URIs do not need to exactly
 * match the contents passed in via the referrer URL, but simply "start with"
 * the contents passed in. This allows for portions of a URI to be wildcarded,
 * after the matching portion. If the referrer contains a context path that is
 * different from the actual web-app context, the same URL will be evaluated
 * using the actual context, and must start with one of the URIs.
 * 
 * <p> This class has the following properties:
 * <ul>
 *   <li> URIMatches: String[] - Each entry should be set to a full or 
 *     partial URI. A referrer whose contents start with one or more of 
 *     these URIs will be considered a successful match.
 *   <li> LandingPage - A LandingPage object 
 *     to be delivered to the consumer should this handler successfully
 *     get invoked by a request.
 * </ul>
 * 
 */
@Service(requiredProperties={"virtualContextRootService"})
public class URIMatchLandingPageHandler extends LandingPageHandler {
  
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/URIMatchLandingPageHandler.java#3 $$Change: 788278 $";

  /**
   * Holds an array of values each should be a URI that the intended referrer
   * should start with.
   */
  protected String[] mURIMatches;
  
  /**
   * Holds a reference to the virtual context root service.
   */
  protected VirtualContextRootService mVirtualContextRootService;
  
  /** 
   * Returns the URI matching strings.
   * @return the URI matching strings.
   */
  public String[] getURIMatches() { return mURIMatches; }
  /**
   * Sets the URI matching strings.
   * @param pMatches URI matching strings.
   */
  public void setURIMatches(String[] pMatches) { mURIMatches = pMatches; }
  
  /**
   * @return Returns the virtualContextRootService.
   */
  public VirtualContextRootService getVirtualContextRootService() {
    return mVirtualContextRootService;
  }
  
  /**
   * @param pVirtualContextRootService the VirtualContextRootService to set
   */
  public void setVirtualContextRootService(VirtualContextRootService pVirtualContextRootService) {
    mVirtualContextRootService = pVirtualContextRootService;
  }
  
  /**
   * Returns a value that indicates whether the referrer in the request
   * matches any of the Strings identified in the URIMatches property.
   * 
   * @param pC2CRequestData the request data
   * @return true if the current triggers a match
   */
  protected boolean isURIMatch(C2CRequestData pC2CRequestData) {
    // A null or blank referrer skips parsing, so the result stays false.
    String referrerurl = pC2CRequestData.getReferrer();
    boolean urlmatches = false;
    try {
      //See if request was sent with a referrer string
      if(!StringUtils.isBlank(referrerurl)){
        //create a URL representation from the string
        URL referrer = new URL(referrerurl);
        if(referrer != null){
          //We have a valid URL. Pull out the file part of the URL
          referrerurl =referrer.getFile();
          //Check if the file portion of the URL meet our criteria
          urlmatches = isFileURIMatch(referrerurl);
        }
      }
    } catch (MalformedURLException e) {
      // A referrer that cannot be parsed as a URL, such as one with no protocol, is logged and
      // counts as no match instead of throwing.
      if (isLoggingError()) logError("isURIMatch " + e);
    }
    
    return urlmatches;
  }
  
  /**
   * Returns a value that indicates whether the referrer in the request
   * matches any of the Strings identified in the URIMatches property.
   * 
   * @param pReferrerFileURL the file URL of the referrer. This excludes
   *        protocol, domain and port number.
   * @return <code>true</code> if the passed in value matches or <code>false</code> otherwise
   */
  protected boolean isFileURIMatch(String pReferrerFileURL){
    if (isLoggingDebug()) logDebug("isURIMatch started");
    String[] uriMatches = getURIMatches();
    // A null URIMatches skips both passes, so every referrer fails to match.
    if (uriMatches != null) {
      for (String uri : uriMatches) {
        // This is a case-sensitive prefix test, not equality. The entry "/store/" matches
        // "/store/cart.jsp?id=1", and since getFile() keeps the query string, that is part of the
        // tested text.
        if (pReferrerFileURL.startsWith(uri)) {
          if (isLoggingDebug()) logDebug("isURIMatch ended true");
          return true;
        }
      }
    }
    //When accessing a url with virtual context root definition set
    //requests comes with context path and page path being different
    //next code makes sure we also compare the real servlet path
    VirtualContextRootService vcrs = getVirtualContextRootService();
    // A second pass runs only when no prefix matched the path as sent. The path is mapped to its
    // real servlet path and tested against the same prefixes, so a referrer under a virtual
    // context root can still match. The service is a required property of this component.
    pReferrerFileURL = vcrs.getRealServletPath(pReferrerFileURL);
    if (isLoggingDebug()) logDebug("isURIMatch real referred url is " + pReferrerFileURL);
    
    if (uriMatches != null) {
      for (String uri : uriMatches) {
        if (pReferrerFileURL.startsWith(uri)) {
          if (isLoggingDebug()) logDebug("isURIMatch ended true");
          return true;
        }
      }
    }
    
    if (isLoggingDebug()) logDebug("isURIMatch ended false");
    return false;
  }
  
  /**
   * Helper method to create and/or populate a landing page
   * to be used for the current request. This implementation
   * simply returns the default Landing Page, though 
   * subclasses should override this method to build
   * a properly populated landing page.
   * @param pC2CRequestData the request data
   * @return landing page to return
   */
  protected LandingPage createLandingPage(C2CRequestData pC2CRequestData){
    // This returns the configured LandingPage unchanged. Subclasses override it to fill one per
    // request.
    return getLandingPage();
  }
  
  /**
   * Returns the landing page for the request if its referrer
   * matches one of the URIs specified in the properties.
   *
   * @param pC2CRequestData the request data
   * @return the landing page, or null if the referrer does not match
   */
  @Override
  public LandingPage generateLandingPage(C2CRequestData pC2CRequestData) {
    if (isLoggingDebug()) logDebug("generateLandingPage started");
    // This stays null unless the referrer matches, and null is what callers receive on no match.
    LandingPage lp = null;
    if (isURIMatch(pC2CRequestData)) {
      if (isLoggingDebug()) logDebug("generateLandingPage uri match successful");
      lp = createLandingPage(pC2CRequestData);
    }
    if (isLoggingDebug()) logDebug("generateLandingPage returning landing page: " + lp);
    return lp;
  }
  
}
