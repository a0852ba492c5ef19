/*
 * Base class for the definition helper classes, which extend it; its one method looks up the homes
 * object registered under a fixed repository name and casts it to ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans.methods;

import atg.svc.framework.repository.beans.ServiceFrameworkHomes;

public class SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/SiteFrameworkMethods.java#2 $$Change: 768842 $";

  //-------------------------------------
  public SiteFrameworkMethods() {
    super();
  }

  /**
   * Returns The ServiceFrameworkHomes
   */
  public ServiceFrameworkHomes getServiceFrameworkHomes() {   
    // getHomes is called again on every invocation, and the cast throws ClassCastException if that
    // name resolves to some other type.
    return ( ServiceFrameworkHomes ) ServiceFrameworkHomes.getHomes( "ServiceFramework/repository" );
  }

}
