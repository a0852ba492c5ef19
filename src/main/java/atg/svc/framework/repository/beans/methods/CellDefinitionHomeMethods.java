package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * This is the helper class that allows for methods added to the CellDefinitionHomeImpl class.
 *
 */
public class CellDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/CellDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a CellDefinition object based on the appId and cellId
   * @param appId The appId for the application this cell belongs to
   * @param cellId The cellId associated with the CellDefinition
   * @param pCellHome the cell home component to use
   * @return The CellDefinition object
   * @exception FinderException
   * @exception ObjectNotFoundException
   */
  public CellDefinition findByUserSiteIdAndCellId( String appId, String cellId, CellDefinitionHome pCellHome )
    throws javax.ejb.FinderException, ObjectNotFoundException {
    CellDefinition cd = null;
    String siteId = SiteContextManager.getCurrentSiteId();

    // The current site decides the lookup order. A definition for that site wins, and the generic
    // definition for the app and cell id is the fallback.
    if( siteId != null ) {
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only the generic lookup's FinderException reaches the caller.
      try {
        cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome().findBySiteIdAndCellId( appId, siteId, cellId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // A null result with no exception also counts as "not found for this site".
      if( cd == null ) {
        cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome().findByCellId( appId, cellId );
      }
    }
    else {
      // With no current site, only the generic lookup runs, with no site-specific attempt.
      cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome().findByCellId( appId, cellId );
    }
    return cd;
  }
}
