/*
 * Holds the settings for a UI-facing service: application and framework ids, a segment flag, and
 * references to component, module dependency, security, security domain and option services. All
 * of these are injected through plain setters, and nothing else in the class reads them.
 * getServiceHomes resolves a named homes object on each call. The access-right methods answer true
 * for any right they are asked about.
 */
package atg.svc.repository.service.versioned;

import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.security.GenericSecurityDomain;
import atg.svc.configuration.FrameworkComponents;
import atg.svc.configuration.ModuleDependencyManager;
import atg.svc.framework.repository.beans.ServiceFrameworkHomes;
import atg.svc.repository.service.FrameworkBaseService;
import atg.svc.repository.service.OptionService;

/**
 * The annotation names four required properties; the component service, application id, framework
 * id and segment flag are not among them, so those may stay at null or false.
 */
@Service (requiredProperties = {"moduleDependencyManager",
                                "securityDomain",
                                "securityService",
                                "optionService"})
public class UIService extends FrameworkBaseService {
  public static final String CLASS_VERSION =
      "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/versioned/UIService.java#2 $$Change: 768842 $";
  
/** 
 * True if searching on segments
 */
  boolean mUseSegments = false;

/**
 * Holds the application Id.
 */
String mApplicationId;

/**
 * Holds the framework Id.
 */
String mFrameworkId;

/**
 *  This holds the framework component service
 */
FrameworkComponents mComponentService;

/**
 * This holds a reference to a helper to determine module dependencies
 */
ModuleDependencyManager mModuleDependencyManager;

/**
 * This holds a reference to the security domain.
 */
GenericSecurityDomain mSecurityDomain;

/**
 * This holds a reference to the security service.
 */
GenericService mSecurityService;

// Set through setOptionService and only returned by getOptionService; no other method here reads
// it.
OptionService mOptionService;

  /**
    * Returns the value of mApplicationId
    */
public String getApplicationId() {
    return mApplicationId;
  }

  /**
    * Sets the value of mApplicationId
    */
public void setApplicationId(String pApplicationId) {
    mApplicationId = pApplicationId;
  }

  /**
    * Returns the value of mFrameworkId
    */
public String getFrameworkId() {
    return mFrameworkId;
  }

  /**
    * Sets the value of mFrameworkId
    */
public void setFrameworkId(String pFrameworkId) {
    mFrameworkId = pFrameworkId;
  }

  /**
    * Returns the value of mUseSegments
    */
public boolean getUseSegments() {
    return mUseSegments;
  }

  /**
    * Sets the value of mUseSegments
    */
public void setUseSegments(boolean pUseSegments) {
    this.mUseSegments = pUseSegments;
  }

  /**
    * Returns the value of mComponentService
    */
public FrameworkComponents getComponentService() {
    return mComponentService;
  }

  /**
    * Sets the value of mComponentService
    */
public void setComponentService(FrameworkComponents pComponentService) {
    mComponentService = pComponentService;
  }

 /**
   * Returns the value mModuleDependencyManager
   */
 public ModuleDependencyManager getModuleDependencyManager() {
    return mModuleDependencyManager;
  }
  
  /**
   * Sets the value mModuleDependencyManager
   */
 public void setModuleDependencyManager(ModuleDependencyManager pModuleDependencyManager) {
   mModuleDependencyManager = pModuleDependencyManager;
 }

  /**
    * Returns the value of mSecurityDomain
    */
public GenericSecurityDomain getSecurityDomain() {
    return mSecurityDomain;
  }

  /**
    * Sets the value of mSecurityDomain
    */
  public void setSecurityDomain(GenericSecurityDomain pSecurityDomain) {
    mSecurityDomain = pSecurityDomain;
  }

  /**
    * Returns the value of mSecurityService
    */
  public GenericService getSecurityService() {
    return mSecurityService;
  }

  /**
    * Sets the value of mSecurityService
    */
  public void setSecurityService(GenericService pSecurityService) {
    mSecurityService = pSecurityService;
  }

public OptionService getOptionService () {
  return mOptionService;
}

public void setOptionService (OptionService pOptionService) {
  mOptionService = pOptionService;
}


  public ServiceFrameworkHomes getServiceHomes() {
    // Looks up the homes registered under a fixed name on every call, with no caching; the cast
    // throws ClassCastException if the object found there is not a ServiceFrameworkHomes.
    return (ServiceFrameworkHomes) ServiceFrameworkHomes.getHomes("ServiceFramework/repository");
  }

  public boolean getHasRight(String pAccessRight) {
    // Returns true whatever pAccessRight is, including null or an empty string, so every right
    // asked about here is granted.
    return true;
  }

  /**
   * This method returns the hasRight Method value.
   *
   * @return the access right value as a java.lang.Boolean
   */
  public Boolean hasRight(String pAccessRight) {
    // The boolean from getHasRight is autoboxed, so the result is never null; a subclass that
    // overrides getHasRight changes the answers of both methods at once.
    return getHasRight(pAccessRight) ;
  }

}
