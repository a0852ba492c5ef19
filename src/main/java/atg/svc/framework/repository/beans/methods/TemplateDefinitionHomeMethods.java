package atg.svc.framework.repository.beans.methods;

import atg.multisite.SiteContextManager;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.FinderException;

/**
 * This is the helper class that allows for methods added to the TemplateDefinitionHomeImpl class.
 *
 */
public class TemplateDefinitionHomeMethods extends atg.svc.framework.repository.beans.methods.SiteFrameworkMethods {

  //-------------------------------------
  // class version string
  //-------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/methods/TemplateDefinitionHomeMethods.java#2 $$Change: 768842 $";


  /**
   * Returns a TemplateDefinition object based on the appId and templateId
   * @param appId The appId for the application to which this template belongs
   * @param templateId The templateId associated with the TemplateDefinition
   * @param pTemplateHome the template home component to use
   * @return The TemplateDefinition object
   * @exception FinderException
   * @exception ObjectNotFoundException
   */
   public TemplateDefinition findByUserSiteIdAndTemplateId(String appId, String templateId,
     TemplateDefinitionHome pTemplateHome) throws javax.ejb.FinderException, ObjectNotFoundException {
    TemplateDefinition td = null;
    // The current site decides the lookup order. A template for that site wins, and the generic
    // template for the app and template id is the fallback.
    String siteId = SiteContextManager.getCurrentSiteId();
    if (siteId != null) {
      // A FinderException from the site-specific lookup is dropped so the generic lookup still
      // runs. Only a failure of the generic lookup propagates.
      try {
        td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().
          getTemplateDefinitionHome().findBySiteIdAndTemplateId( appId, siteId, templateId);
      }
      catch (javax.ejb.FinderException ignore) {
      }
      // Both a null result and a dropped FinderException fall through to the generic lookup.
      if (td == null) {
        td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().
          getTemplateDefinitionHome().findByTemplateId( appId, templateId);
      }
    }
    else {
      // With no current site, only the generic lookup runs.
      td = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().
        getTemplateDefinitionHome().findByTemplateId(appId, templateId);
    }
    return td;
  }
}
