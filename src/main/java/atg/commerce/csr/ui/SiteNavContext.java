package atg.commerce.csr.ui;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.multisite.Site;
import atg.svc.agent.ui.NavContext;

/**
 * This is the context for the global Site in the nav tray.  This returns
 * the name of the current site associated with 'currentSite'.
 */

public class SiteNavContext extends NavContext {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/SiteNavContext.java#2 $$Change: 768845 $";

  //---------------------------------------- 
  // Property: Label
  //---------------------------------------- 
  
  /**
   * Returns the Label property.
   * 
   * 
   * @return The Label property.
   */
  public String getLabel() {
    // Null is returned when the environment has no current site, or when the configured name
    // property is missing, in which case the error is logged. The name is read afresh on each
    // call.
    String name = null;

    try {
      Site site = (Site)getEnvironmentTools().getEnvironmentObject("currentSite");
      if (site != null) {
        name = (String) DynamicBeans.getPropertyValue(site,
                                          getEnvironmentTools().getSiteContextManager().
                                            getSiteManager().getNamePropertyName());
      }
    } catch (PropertyNotFoundException e) {
      if (isLoggingError()) {
        logError(e);
      }
    }

    return name;
  }
}
