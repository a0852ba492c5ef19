package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * This is the helper class that allows for methods added to the PanelStackDefinitionHomeImpl class.
 *
 */
public class PanelStackDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/PanelStackDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a PanelStackDefinition object based on the appId and panelStackId
   * @param appId The appId for the application this panel stack belongs to
   * @param panelStackId The panelStackId associated with the PanelStackDefinition
   * @param pPanelStackHome the panel stack home component to use
   * @return The PanelStackDefinition
   * @exception FinderException
   * @exception ObjectNotFoundException
   */
  public PanelStackDefinition findByUserSiteIdAndPanelStackId( String appId, String panelStackId, PanelStackDefinitionHome pPanelStackHome )
    throws javax.ejb.FinderException, ObjectNotFoundException {
    PanelStackDefinition psd = null;
    String siteId = SiteContextManager.getCurrentSiteId();

    // The current site decides the lookup order. A definition for that site wins, and the generic
    // definition for the app and panel stack id is the fallback.
    if( siteId != null ) {
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only a failure of the generic lookup reaches the caller.
      try {
        psd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome().findBySiteIdAndPanelStackId( appId, siteId, panelStackId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // Both a null result and a dropped FinderException lead to the generic lookup.
      if( psd == null ) {
        psd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome().findByPanelStackId( appId, panelStackId );
      }
    }
    else {
      // With no current site, no site-specific lookup is attempted.
      psd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome().findByPanelStackId( appId, panelStackId );
    }
    return psd;
  }

}
