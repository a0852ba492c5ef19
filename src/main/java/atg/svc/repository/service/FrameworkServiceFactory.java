package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.svc.i18n.I18nTools;
import atg.svc.nucleus.NucleusComponents;
import atg.svc.repository.service.util.OptionUtils;

import javax.naming.NamingException;

/**
 * This is a convenient class for finding framework components that
 * maybe used by Processing Services in the client solutions. Instead of
 * resolving each component separately, clients can look up this factory
 * and get the common components, such as OptionUtils, OptionService,
 * StateHolderService, UIService, I18nTools and RecentTicketsService, from it.
 *
 *
 */
@Service(
    requiredProperties = {
        "optionUtils",
        "optionService",
        "stateHolderService",
        "i18nTools",
        "recentTicketsService",
    })
public class FrameworkServiceFactory
  extends GenericService
{
  /** Class version string **/
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/FrameworkServiceFactory.java#2 $$Change: 768842 $";

  /*nucleus path for itself */
  private static final String MY_NUCLEUS_PATH= "dynamo:/atg/svc/repository/service/ServiceFactory";

  /** the OptionUtils factory **/
  private OptionUtils mOptionUtils;
  /** the OptionService factory **/
  private OptionService mOptionService;
  /** the StateHolderService factory **/
  private StateHolderService mStateHolderService;
  /** the UIService factory **/
  private UIService mUiService;
  /** the I18nTools factory **/
  private I18nTools mI18nTools;

  //--------------------------------------------------
  /**
   * This is a convenience method for the Processing Service to use
   * to find this class at its default Nucleus path.
   *
   * @return the Factory bean for this solution
   */
  public static FrameworkServiceFactory getInstance() {
    // This path carries the "dynamo:" prefix that NucleusComponents.lookup expects. It has the
    // same value as Constants.DEFAULT_SERVICE_FACTORY_PATH.
    return getInstance(MY_NUCLEUS_PATH);
  }

  /**
   * This is a convenience method for the Processing Service to use
   * to find this class at the given Nucleus path.
   *
   * @param pComponent the Nucleus path to the ServiceFactory component
   * @return the Factory bean for this solution
   */
  public static FrameworkServiceFactory getInstance(String pComponent) {
    try {
      // A component of another type at this path makes the cast throw ClassCastException.
      return (FrameworkServiceFactory) NucleusComponents.lookup(pComponent);
    } catch (NamingException e) {
      // The checked NamingException becomes an unchecked ContainerRuntimeException, so callers do
      // not have to declare it. The message names the path that failed.
      throw new ContainerRuntimeException("Unable to resolve ServiceFactory component: "+pComponent);
    }
  }

  /**
   * @return the option utilities
   */
  public OptionUtils getOptionUtils() {
    return mOptionUtils;
  }

  /**
   * @param pOptionUtils the OptionUtils factory
   */
  public void setOptionUtils(OptionUtils pOptionUtils) {
    mOptionUtils = pOptionUtils;
  }

  /**
   * @return the OptionService factory
   */
  public OptionService getOptionService() {
    return mOptionService;
  }

  /**
   * @param pOptionService the OptionService factory
   */
  public void setOptionService(OptionService pOptionService) {
    mOptionService = pOptionService;
  }

  /**
   * @return the StateHolderService factory
   */
  public StateHolderService getStateHolderService() {
    return mStateHolderService;
  }

  /**
   * @param pStateHolderService the StateHolderService to set
   */
  public void setStateHolderService(StateHolderService pStateHolderService) {
    mStateHolderService = pStateHolderService;
  }

  /**
   * @return the UIService factory
   */
  public UIService getUiService() {
    // uiService is not listed in requiredProperties, so unlike the other components it may be null
    // here.
    return mUiService;
  }

  /**
   * @param pUIService the UIService to set
   */
  public void setUiService(UIService pUIService) {
    this.mUiService = pUIService;
  }

  /**
   * @return the I18nTools factory
   */
  public I18nTools getI18nTools() {
    return mI18nTools;
  }

  /**
   * @param pI18nTools the I18nTools to set
   */
  public void setI18nTools(I18nTools pI18nTools) {
    this.mI18nTools = pI18nTools;
  }
  
  //-----------------------------------------------------------

  /**
   * Used for Recent Tickets service - getting users' recently viewed and recently worked tickets.
   */
  private RecentTicketsService mRecentTicketsService;
  /** 
   * @return the Recent Tickets service 
   */
  public RecentTicketsService getRecentTicketsService() {
    return mRecentTicketsService;
  }
  
  /**
   * @param pRecentTicketsService the Recent Tickets service to set
   */
  public void setRecentTicketsService(RecentTicketsService pRecentTicketsService) {
    this.mRecentTicketsService = pRecentTicketsService;
  }

  //-----------------------------------------------------------

}
