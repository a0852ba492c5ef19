package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;

/**
 * This is the helper class that allows for methods added to the ContentDefinitionHomeImpl class.
 *
 */
public class ContentDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/ContentDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a ContentDefinition object based on the appId and contentId
   * @param appId the appId for the application this content belongs to
   * @param contentId the contentId associated with the ContentDefinition
   * @param pContentHome the content home component to use
   * @return The ContentDefinition object
   */
  public ContentDefinition findByUserSiteIdAndContentId( String appId, String contentId, ContentDefinitionHome pContentHome )
    throws javax.ejb.FinderException, ObjectNotFoundException {
    ContentDefinition cd = null;
    String siteId = SiteContextManager.getCurrentSiteId();

    // The current site decides the lookup order. A definition for that site wins, and the generic
    // definition for the app and content id is the fallback.
    if( siteId != null ) {
      // A FinderException here is dropped on purpose so the generic lookup still runs. Only a
      // failure of the generic lookup propagates.
      try {
        cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome().findBySiteIdAndContentId( appId, siteId, contentId );
      } catch ( javax.ejb.FinderException ignore ) {
      }
      // Both a thrown FinderException and a null result fall through to the generic lookup.
      if( cd == null ) {
        cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome().findByContentId( appId, contentId );
      }
    }
    else {
      // With no current site, there is only the generic lookup.
      cd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome().findByContentId( appId, contentId );
    }
    return cd;
  }
}
