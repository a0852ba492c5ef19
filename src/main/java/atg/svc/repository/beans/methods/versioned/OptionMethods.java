package atg.svc.repository.beans.methods.versioned;

import atg.svc.repository.service.FrameworkServiceFactory;

/**
 * Service methods for Option operating on the Repository versioned system.
 */
public class OptionMethods
  extends atg.svc.repository.beans.methods.OptionMethods {
  /** Class version string. */
  public static final String CLASS_VERSION =
      "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/beans/methods/versioned/OptionMethods.java#2 $$Change: 768842 $";

  /**
   * This resolves the factory registered at this path instead of the default one, so inherited
   * methods use the versioned services.
   */
  protected FrameworkServiceFactory getServiceFactory () {
    return FrameworkServiceFactory.getInstance("dynamo:/atg/svc/repository/service/versioned/ServiceFactory");
  }
}
