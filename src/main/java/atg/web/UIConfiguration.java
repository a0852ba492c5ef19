/*
 * Holds UI settings as plain bean properties on a Nucleus service, so they can be set from
 * configuration; each getter returns exactly what its setter last stored, and nothing validates,
 * normalizes or derives any value.
 */
package atg.web;

import atg.nucleus.GenericService;

/**
 * Holds UI configuration settings.
 *
 */

public class UIConfiguration extends GenericService
{
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/classes/atg/web/UIConfiguration.java#2 $$Change: 768839 $";


  ///////////////////////////////////////////////////////////

  private String mContextRoot;

  public String getContextRoot()
  {
    return mContextRoot;
  }

  /**
   * Stored as given, including null; no slash is added or removed.
   */
  public void setContextRoot(String pcontextRoot)
  {
    mContextRoot = pcontextRoot;
  }


  ///////////////////////////////////////////////////////////

  private String mMediaContextRoot;

  public String getMediaContextRoot()
  {
    return mMediaContextRoot;
  }

  public void setMediaContextRoot(String pMCR)
  {
    mMediaContextRoot = pMCR;
  }

  ////////////////////////////////////////////////////////////////

  private String mLocaleSettingResourceBundle;

  public String getLocaleSettingResourceBundle()
  {
    return mLocaleSettingResourceBundle;
  }

  public void
  setLocaleSettingResourceBundle(String localeSettingResourceBundle)
  {
    mLocaleSettingResourceBundle = localeSettingResourceBundle;
  }


   /**
    * Unlike the other string properties, which start as null, this one starts as an empty string,
    * so a caller reading it before it is configured gets "" rather than null.
    */
   private String mUserMessagesResourceBundle = "";

   public String getUserMessagesResourceBundle()
   {
     return mUserMessagesResourceBundle;
   }

   public void
   setUserMessagesResourceBundle(String userMessagesResourceBundle)
   {
     mUserMessagesResourceBundle = userMessagesResourceBundle;
   }

  ////////////////////////////////////////////////////////////////////

  private boolean mLoginRequired = false;

  /**
   * Defaults to false until configured otherwise.
   */
  public boolean isLoginRequired() {
    return mLoginRequired;
  }

  public void setLoginRequired(boolean pLoginRequired) {
    mLoginRequired = pLoginRequired;
  }

  ////////////////////////////////////////////////////////////////////

  private String mLoginURI;

  public String getLoginURI() {
    return mLoginURI;
  }

  public void setLoginURI(String pLoginURI) {
    mLoginURI = pLoginURI;
  }

  ////////////////////////////////////////////////////////////////////

  private String mLoginURISuccessParam;

  public String getLoginURISuccessParam() {
    return mLoginURISuccessParam;
  }

  public void setLoginURISuccessParam(String pLoginURISuccessParam) {
    mLoginURISuccessParam = pLoginURISuccessParam;
  }

  ////////////////////////////////////////////////////////////////////

  private int redirectDelayMS;

  /**
   * Being a primitive int, this reads 0 when never set; any value, negative included, is stored
   * unchanged.
   */
  public int getRedirectDelayMS()
  {
    return redirectDelayMS;
  }


  public void setRedirectDelayMS(int redirectDelayMS)
  {
    this.redirectDelayMS = redirectDelayMS;
  }


  ///////////////////////////////////////////////////////////////////////

  private boolean mNormalizeOutputXHTML = true;
  /**
   * Defaults to true, so normalization stays on unless configured off; the getter uses the get
   * prefix rather than is, which JavaBeans introspection still accepts for a boolean property.
   */
  public boolean getNormalizeOutputXHTML() { return mNormalizeOutputXHTML; }
  public void setNormalizeOutputXHTML(boolean pNormalizeOutputXHTML) { mNormalizeOutputXHTML = pNormalizeOutputXHTML; }


}
