package atg.svc.agent.environment;

//------------------------------------------------------------------------------
/**
 * SiteNotFoundException class Exception thrown when a site is not found.
 * 
 */

public class SiteNotFoundException extends EnvironmentException {

  //--------------------------------------------------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/environment/SiteNotFoundException.java#2 $$Change: 768842 $";

  /**
   * Site id of the site that was not found.
   */
  protected String mSiteId;

  /**
   * No constructor sets the site id. It stays null unless setSiteId is called after construction.
   */
  public String getSiteId() {
    return mSiteId;
  }

  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

  /**
   * Constructor.
   */
  public SiteNotFoundException() {
    super();
  }

  /**
   * Constructor.
   */
  public SiteNotFoundException(String pMessage) {
    // Only the message reaches the superclass. The site id must still be set separately.
    super(pMessage);
  }

  /**
   * Constructor.
   */
  public SiteNotFoundException(String pMessage,
                               Throwable pNested) {
    super(pMessage, pNested);
  }

  /**
   * Constructor.
   */
  public SiteNotFoundException(Throwable pNested) {
    super(pNested);
  }
}

// EOF
