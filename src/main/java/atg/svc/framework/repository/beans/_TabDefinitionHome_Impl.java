/*
 * Base for the TabDefinition homes. Its wrap methods return null instead of wrapping repository
 * items. findByUserSiteIdAndTabId passes its arguments plus this home to a single
 * TabDefinitionHomeMethods helper.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.TabDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.TabDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

abstract class _TabDefinitionHome_Impl
  implements TabDefinitionHome_PV, Serializable {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TabDefinitionHome_Impl.java#2 $$Change: 768842 $";  

  /**
   * Returns null rather than an empty collection, so callers must check the result before
   * iterating it.
   */
  public Collection
  wrapRepositoryItems (Collection pRepositoryItems)
  {
    return null;
  }

  public TabDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
  
  /**
   * Static, so every home instance of every subclass delegates to this same helper.
   */
  static TabDefinitionHomeMethods _sTabDefinitionMethodsImpl =   new TabDefinitionHomeMethods () ;

  public TabDefinition
  findByUserSiteIdAndTabId(java.lang.String appId, java.lang.String tabId)
    throws ObjectNotFoundException, 
    FinderException, 
    EJBException {
    return _sTabDefinitionMethodsImpl.findByUserSiteIdAndTabId(appId, tabId, this);
  }  

}
