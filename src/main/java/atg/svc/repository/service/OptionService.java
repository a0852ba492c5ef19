package atg.svc.repository.service;

import atg.core.util.StringUtils;
import atg.multisite.Site;
import atg.multisite.SiteContextException;
import atg.multisite.SiteContextManager;
import atg.nucleus.annotation.Service;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.svc.SiteConfiguration;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.GlobalOption;
import atg.svc.repository.beans.Option;
import atg.svc.repository.service.exception.DuplicateRecordException;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Map;

/**
 * This class manages the retrieval and persistence of application options.
 * Option values are looked up first at the user level and then at the
 * global level.
 */
@Service(requiredProperties={"siteContextManager","siteConfiguration","selfServiceSiteOptionService","siteSegmentOptionService","userOptionService","globalOptionService"})
public class OptionService extends FrameworkBaseService {
  
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/OptionService.java#3 $$Change: 788278 $";
  public static final String SEGMENT_REQ_ATTR = "SelfServiceSiteOptionService.UserSegment";

  private SiteContextManager mSiteContextManager;
  private SiteConfiguration mSiteConfiguration;
  
  // user or global options
  private UserOptionService mUserOptionService;
  private GlobalOptionService mGlobalOptionService;

  public SiteContextManager getSiteContextManager() {
    return this.mSiteContextManager;
  }

  public void setSiteContextManager(SiteContextManager pSiteContextManager) {
    this.mSiteContextManager = pSiteContextManager;
  }

  public SiteConfiguration getSiteConfiguration() {
    return this.mSiteConfiguration;
  }
  
  public void setSiteConfiguration(SiteConfiguration pSiteConfiguration) {
    this.mSiteConfiguration = pSiteConfiguration;
  }
  
  public UserOptionService getUserOptionService() {
    return this.mUserOptionService;
  }

  public void setUserOptionService(UserOptionService pUserOptionService) {
    this.mUserOptionService = pUserOptionService;
  }
  
  public GlobalOptionService getGlobalOptionService() {
    return this.mGlobalOptionService;
  }

  public void setGlobalOptionService(GlobalOptionService pGlobalOptionService) {
    this.mGlobalOptionService = pGlobalOptionService;
  }
  
  /**
   * Return the current site of the request.
   * @return The current site, possibly null.
   */
  public Site getCurrentSite() {
    // This uses the static request context, not the injected siteContextManager. The result may be
    // null and is passed unchanged to the overloads that take a site.
    Site site = SiteContextManager.getCurrentSite();
    // The display name is computed only for the debug message, and a null site is logged as
    // "null".
    String siteName = (site == null) ? null : site.getItemDisplayName();
    if (isLoggingDebug()) {
      logDebug("current site is " + siteName);
    }

    return site;
  }
  
  public RepositoryItem getCurrentUserProfile() {
    // The overloads below pass this profile on without a null check. A null profile here simply
    // makes findOption skip the user level.
    return ServletUtil.getCurrentUserProfile();
  }
  
  /**
   * Retrieves a specific site
   * 
   * @param pSiteId &ndash; the id of the site to retrieve
   * @return the specified site
   * @throws SvcException &ndash; if unable to lookup the site with the given
   *           id
   */
  public Site getSite(String pSiteId) throws SvcException {
    try {
      // A lookup failure is rethrown with the requested id in the message.
      return getSiteContextManager().getSite(pSiteId);
    } catch (SiteContextException e) {
      throw new SvcException("Unable to lookup site \'" + pSiteId + "\'", e);
    }
  }

  /**
   * Retrieve All the sites
   * 
   * @return the sites known to the site storage adapter
   * throws SvcException if unable to lookup the sites
   */
  public Site[] getAllSelfServiceSites() throws SvcException {
    Site[] sites;
    try {
      // Any exception from the storage adapter, checked or not, is rewrapped as SvcException.
      sites = getSiteContextManager().getSiteStorageAdapter().getAllSites();
    } catch (Exception e) {
     throw new SvcException(e);
    }
    return sites;
  }

  /**
   * Get a string value for the named option for the current user profile and
   * the current site.
   * @param pOptionName The name of the option to search for.
   * @return String value of the requested option.
   * @throws ObjectNotFoundException If the option was not found in the repository.
   * @throws SvcException 
   */
  public String getStringValue(String pOptionName) throws ObjectNotFoundException, SvcException {
    // Each short overload fills in the current profile, then the current site, and ends in
    // findOption.
    return getStringValue(pOptionName, getCurrentUserProfile());
  }
  
  /**
   * Get a string value for the named option for the given profile and the
   * current site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @return String value of the requested option.
   * @throws ObjectNotFoundException If the option was not found in the repository.
   * @throws SvcException 
   */
  public String getStringValue(String pOptionName, RepositoryItem pProfile) 
      throws ObjectNotFoundException, SvcException {
    return getStringValue(pOptionName, pProfile, getCurrentSite());
  }
  
  /**
   * Returns a string value for the named option for the passed in profile and
   * site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @param pSite The site for which the option value is searched for.
   * @return The string value of the option found.
   * @throws ObjectNotFoundException Upon failing to find
   * @throws SvcException 
   */
  public String getStringValue(String pOptionName, RepositoryItem pProfile, Site pSite) 
      throws ObjectNotFoundException, SvcException {
    return findOption(pOptionName, pProfile, pSite).getValue();
  }

  /**
   * Get a String array value for the named option for the current user
   * profile and the current site.
   * @param pOptionName The name of the option to search for.
   * @return The String array value of the option found.
   * @throws ObjectNotFoundException
   * @throws SvcException 
   */
  public String[] getArrayValue(String pOptionName) throws ObjectNotFoundException, SvcException {
    return getArrayValue(pOptionName, getCurrentUserProfile());
  }

  /**
   * Get a String array value for the named option for the given profile and
   * the current site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @return The String array value of the option found.
   * @throws ObjectNotFoundException
   * @throws SvcException 
   */
  public String[] getArrayValue(String pOptionName, RepositoryItem pProfile) 
      throws ObjectNotFoundException, SvcException {
    return getArrayValue(pOptionName, pProfile, getCurrentSite());
  }
  
  /**
   * Returns a String array value for the named option for the passed in profile
   * and site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @param pSite The site for which the option value is searched for.
   * @return The value of the option found.
   * @throws ObjectNotFoundException Upon failing to find
   * @throws SvcException 
   */
  public String[] getArrayValue(String pOptionName, RepositoryItem pProfile, Site pSite) 
      throws ObjectNotFoundException, SvcException {
    // This reads the array form of the same option, using the user-then-global order from
    // findOption.
    return findOption(pOptionName, pProfile, pSite).getArrayValue();
  }
  
  /**
   * Returns a boolean primitive value for the named option for the current
   * user profile and the current site.
   * @param pOptionName The name of the option to search for.
   * @return boolean primitive value of the named option.
   * @throws ObjectNotFoundException
   *             If the option was not found.
   * @throws SvcException 
   */
  public boolean getBooleanValue(String pOptionName) throws ObjectNotFoundException, SvcException {
    return getBooleanValue(pOptionName, getCurrentUserProfile());
  }
  
  /**
   * Returns a boolean primitive value for the named option for the given
   * profile and the current site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @return boolean primitive value for the named option.
   * @throws ObjectNotFoundException
   *             If the option was not found.
   * @throws SvcException 
   */
  public boolean getBooleanValue(String pOptionName, RepositoryItem pProfile) 
      throws ObjectNotFoundException, SvcException {
    return getBooleanValue(pOptionName, pProfile, getCurrentSite());
  }
  
  /**
   * Returns a boolean primitive value for the named option for the passed in
   * profile and site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @param pSite The site for which the option value is searched for.
   * @return The value of the option found.
   * @throws ObjectNotFoundException Upon failing to find
   * @throws SvcException 
   */
  public boolean getBooleanValue(String pOptionName, RepositoryItem pProfile, Site pSite) 
      throws ObjectNotFoundException, SvcException {
    String stringValue = getStringValue(pOptionName, pProfile, pSite);
    // Boolean.valueOf yields true only for "true" in any letter case. Values such as "yes", "1" or
    // null all give false rather than an error.
    return Boolean.valueOf(stringValue).booleanValue();
  }
  
  /**
   * Returns an int primitive value for the named option for the current user
   * profile and the current site.
   * @param pOptionName The name of the option to search for.
   * @return int primitive value for the named option.
   * @throws ObjectNotFoundException
   *             If the option was not found.
   * @throws SvcException 
   */
  public int getIntegerValue(String pOptionName) throws ObjectNotFoundException, SvcException {
    return getIntegerValue(pOptionName, getCurrentUserProfile());
  }
  
  /**
   * Returns an int primitive value for the named option for the given profile
   * and the current site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @return int primitive value for the named option.
   * @throws ObjectNotFoundException
   *             If the option was not found.
   * @throws SvcException 
   */
  public int getIntegerValue(String pOptionName, RepositoryItem pProfile) 
      throws ObjectNotFoundException, SvcException {
    return getIntegerValue(pOptionName, pProfile, getCurrentSite());
  }
  
  /**
   * Returns an int primitive value for the named option for the passed in
   * profile and site.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @param pSite The site for which the option value is searched for.
   * @return The value of the option found.
   * @throws ObjectNotFoundException Upon failing to find
   * @throws SvcException 
   */
  public int getIntegerValue(String pOptionName, RepositoryItem pProfile, Site pSite) 
      throws ObjectNotFoundException, SvcException {
    String stringValue = getStringValue(pOptionName, pProfile, pSite);
    // Integer.parseInt does not trim, so "5" gives 5, but " 5", "5.0" or a null value throw
    // NumberFormatException. That exception is unchecked and not declared here.
    return Integer.parseInt(stringValue);
  }
  
  /**
   * Searches the option hierarchy for the passed in profile to find a
   * matching option value. The user option is looked up first if a profile
   * is given, otherwise or if none is found the global option is returned.
   * @param pOptionName The name of the option to search for.
   * @param pProfile The profile to return the option value
   *        for. This may be null if this method is being called for an option
   *        value from an unregistered site.
   * @param pSite The site for which the option value is searched for.
   * @return The option found.
   * @throws ObjectNotFoundException Upon failing to find a matching option.
   * @throws SvcException 
   */
  public Option findOption(String pOptionName, RepositoryItem pProfile, Site pSite) 
      throws ObjectNotFoundException, SvcException {

    Option option = null;  
    // This is checked before any lookup, so both null and "" fail with SvcException rather than
    // ObjectNotFoundException.
    if (StringUtils.isEmpty(pOptionName)) {
      throw new SvcException("The option name argument cannot be empty.");
    }
    
    // With no profile the user level is skipped entirely and the lookup goes straight to the
    // global option.
    if (pProfile != null) {
      option = getUserOptionService().findUserOption(pOptionName, pProfile);
    }

    // The global level is consulted only when the user level gave nothing, so a user option always
    // wins over a global one with the same name.
    if (option == null) {
      option = getGlobalOptionService().findGlobalOptionByName(pOptionName);
    }

    if (isLoggingDebug()) {
      logDebug("found option named " + pOptionName + " at level " + option.getLevel() + " with value: " + option.getValue());
    }
    
    return option;
  }
  
  /**
   * Get all the option objects for a given level.
   * 
   * @param pLevel the level
   * @param pSite site
   * @param pSegmentPriorityId segment id
   * @return a map of all the options of the level
   * @throws SvcException if the level is not supported
   */
  public Map<String, ? extends Option> getOptions(Option.Level pLevel, Site pSite, String pSegmentPriorityId) 
      throws SvcException {

    // DEFAULT and GLOBAL both map to the global option store. Every other level is rejected with
    // SvcException.
    switch(pLevel) {
      case DEFAULT:
      case GLOBAL: return getGlobalOptionService().getOptions();
      default: throw new SvcException("Unexpected option level " + pLevel);
    }
  }
  
  /**
   * Persist option changes.
   *  
   * @param pLevel
   * @param pOptions
   * @param pForceSave
   * @throws DuplicateRecordException
   * @throws SvcException if the level is not supported
   */
  public void saveOptions(Option.Level pLevel, Map<String, ? extends Option> pOptions, boolean pForceSave) 
      throws DuplicateRecordException, SvcException {
    
    switch(pLevel) {
      case DEFAULT:
      case GLOBAL:
        // The raw Map cast hands the wildcard-typed map to the global service, so the compiler
        // does not check the entry type here.
        getGlobalOptionService().saveOptions((Map) pOptions);
        break;
      default:
        throw new SvcException("Unexpected option level " + pLevel);
    }
  }
  
  /**
   * Restore the option objects of the level to their default values.
   * 
   * @param pLevel the level
   * @param pSite the site
   * @param pSegmentPriorityId segment id
   * @throws ObjectNotFoundException
   * @throws SvcException
   */
  public void restoreOptionDefaultValues(Option.Level pLevel, Site pSite, String pSegmentPriorityId) 
      throws ObjectNotFoundException, SvcException {
    
    switch(pLevel) {
      case DEFAULT:
      case GLOBAL: 
        // This uses the same level mapping as getOptions: DEFAULT and GLOBAL both reset the whole
        // global store.
        getGlobalOptionService().restoreDefaultValues();
        break;
      default: throw new SvcException("Unexpected option level " + pLevel);
    }
  }
  
  /**
   * Sets the specified option records to their default values.
   * @param pLevel the level
   * @param pSite the site
   * @param pSegmentPriorityId segment id
   * @param pOptionNames array holding the names of the options
   * @throws ObjectNotFoundException
   * @throws SvcException
   */
  public void restoreOptionDefaultValues(Option.Level pLevel, Site pSite, String pSegmentPriorityId, String[] pOptionNames) 
      throws ObjectNotFoundException, SvcException {
    
    switch(pLevel) {
      case DEFAULT:
      case GLOBAL: 
        // Only the named options are reset. The level mapping matches the other level switches.
        getGlobalOptionService().restoreDefaultValues(pOptionNames);
        break;
      default: throw new SvcException("Unexpected option level " + pLevel);
    }
  }
  
  /**
   * Determine if an option has been overridden by an option configured at a lower configuration level.
   * A default level option is never overridden.
   * @param pOption the option
   * @return true if the supplied option is overridden, false otherwise.
   * @throws SvcException if the level is not supported
   */
  public boolean isOverridden(Option pOption) throws SvcException {

    Option.Level level = pOption.getLevel();
    switch(level) {
      // A GLOBAL-level option must be a GlobalOption instance, or this cast throws
      // ClassCastException.
      case GLOBAL: return getGlobalOptionService().isOverridden((GlobalOption) pOption);
      case DEFAULT: return false;
      default: throw new SvcException("Unexpected option level " + level);
    }
  }
}
