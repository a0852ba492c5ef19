package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * This is the helper class that allows for methods added to the PanelDefinitionHomeImpl class.
 *
 */
public class PanelDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/PanelDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a PanelDefinition object based on the appId and panelId
   * @param appId The appId for the application this panel belongs to
   * @param panelId The panelId associated with the PanelDefinition
   * @param pPanelHome the panel home component to use
   * @return The PanelDefinition object
   * @exception FinderException
   * @exception ObjectNotFoundException
   */
  public PanelDefinition findByUserSiteIdAndPanelId( String appId, String panelId, PanelDefinitionHome pPanelHome )
    throws javax.ejb.FinderException, ObjectNotFoundException {
    PanelDefinition pc = null;
    String siteId = SiteContextManager.getCurrentSiteId();
    // The current site decides the lookup order. A definition for that site wins, and the generic
    // definition for the app and panel id is the fallback.
    if( siteId != null ) {
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only the generic lookup's FinderException propagates.
      try {
        pc = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome().findBySiteIdAndPanelId( appId, siteId, panelId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // A null result is handled the same as a thrown FinderException.
      if( pc == null ) {
        pc = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome().findByPanelId( appId, panelId );
      }
    }
    else {
      // With no current site, only the generic lookup runs.
      pc = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome().findByPanelId( appId, panelId );
    }
    return pc;
  }

}
