package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

/**
 * This is the helper class that allows for methods added to the SkinDefinitionHomeImpl class.
 * 
 */
public class SkinDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/SkinDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a SkinDefinition object based on the appId and skinId 
   * @param appId The appId for the application this skin belongs to
   * @param skinId The skinId associated with the SkinDefinition         
   * @return The SkinDefinition object
   */
  public SkinDefinition findByUserSiteIdAndSkinId( String appId, String skinId, SkinDefinitionHome pSkinHome ) 
    throws javax.ejb.FinderException, ObjectNotFoundException {
    SkinDefinition sd = null;
    // The current site decides whether a site-specific skin is tried before the generic one.
    String siteId = SiteContextManager.getCurrentSiteId();
    if( siteId != null ) {      
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only a failure of the generic lookup reaches the caller.
      try {
        //look for site-specific version 
        sd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome().findBySiteIdAndSkinId( appId, siteId, skinId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // A null result and a dropped FinderException are treated alike.
      if( sd == null ) {
        //look for generic version if site-specific not found
        sd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome().findBySkinId( appId, skinId );        
      }
    }
    else {
      //look for generic version 
      sd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome().findBySkinId( appId, skinId );
    }
    // A FinderException from whichever generic lookup ran propagates.
    return sd;    
  }

}
