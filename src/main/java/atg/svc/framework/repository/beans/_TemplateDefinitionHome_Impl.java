package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.TemplateDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.TemplateDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Base for TemplateDefinition homes. It wraps no repository items and forwards its finder to the
 * shared TemplateDefinitionHomeMethods.
 */
abstract
class _TemplateDefinitionHome_Impl
  implements TemplateDefinitionHome_PV,
             Serializable
{
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TemplateDefinitionHome_Impl.java#2 $$Change: 768842 $";


  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Returns null, not an empty collection, so callers must check for null.
    return null;
  }

  public TemplateDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // Always returns null, for any input item.
    return null;
  }


  //---------------------------------------------
  //   Finder Method Implementation Forwarding Methods
  //---------------------------------------------

  static TemplateDefinitionHomeMethods _sTemplateDefinitionMethodsImpl = new TemplateDefinitionHomeMethods();

  /** Returns the template definition for the given app id and template id,
   * delegating to the shared home methods implementation.
   * @param appId app id
   * @param templateId template id
   * @return template definition
   * @throws ObjectNotFoundException if object cannot be found.
   * @throws FinderException if there is a finder exception
   * @throws EJBException if there is a EJB exception
   */

  public TemplateDefinition findByUserSiteIdAndTemplateId
    (String appId,
     String templateId)

    throws ObjectNotFoundException, FinderException, EJBException
  {
    // Passes this home along so the shared static implementation can work through the finders of
    // whichever home calls it. It throws the atg.svc ObjectNotFoundException, which differs from
    // the javax.ejb one.
    return _sTemplateDefinitionMethodsImpl.findByUserSiteIdAndTemplateId
      (appId,
       templateId, this);
  }
}
