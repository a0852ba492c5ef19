package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

/**
 * This is the helper class that allows for methods added to the TabDefinitionHomeImpl class.
 * 
 */
public class TabDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/TabDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a TabDefinition object based on the appId and tabId 
   * @param appId The appId for the application this tab belongs to
   * @param tabId The tabId associated with the TabDefinition         
   * @return The TabDefinition object
   */
  public TabDefinition findByUserSiteIdAndTabId( String appId, String tabId, TabDefinitionHome pTabHome ) 
    throws javax.ejb.FinderException, ObjectNotFoundException {
    TabDefinition td = null;
    // The current site decides whether a site-specific tab is tried before the generic one.
    String siteId = SiteContextManager.getCurrentSiteId();
    if( siteId != null ) {      
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only the generic lookup can make this method throw FinderException.
      try {
        //look for site-specific version 
        td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTabDefinitionHome().findBySiteIdAndTabId( appId, siteId, tabId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // A null result is handled the same as a thrown FinderException.
      if( td == null ) {
        //look for generic version if site-specific not found
        td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByTabId( appId, tabId );
      }
    }
    else {
      //look for generic version 
      td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getTabDefinitionHome().findByTabId( appId, tabId );
    }
    // A FinderException from whichever generic lookup ran propagates.
    return td;    
  }

}
