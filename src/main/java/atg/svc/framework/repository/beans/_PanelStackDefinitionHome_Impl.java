/*
 * Base home for PanelStackDefinition objects that never wraps repository items, since both wrap
 * methods return null. Its one finder hands the work to a single shared
 * PanelStackDefinitionHomeMethods helper, passing this home along with the arguments.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.PanelStackDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.PanelStackDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

@SuppressWarnings("all")
abstract class _PanelStackDefinitionHome_Impl
  implements PanelStackDefinitionHome_PV, Serializable {

  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelStackDefinitionHome_Impl.java#2 $$Change: 768842 $";

  /**
   * Wrapping repository items is not supported; always returns null.
   */
  public Collection wrapRepositoryItems(Collection
                                        pRepositoryItems) {
    // The result is null rather than an empty collection, so callers must check for null before
    // iterating.
    return null;
  }

  /**
   * Wrapping a repository item is not supported; always returns null.
   */
  public PanelStackDefinition
    wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // Any item passed in, including null, yields null.
    return null;
  }

  /**
   * Static, so every home instance and subclass shares this one helper, created when the class
   * loads.
   */
  static PanelStackDefinitionHomeMethods _sPanelStackDefinitionMethodsImpl =
    new PanelStackDefinitionHomeMethods();

  //--------------------------------------------------------------------------
  // Finders

  /**
   * The findByUserSiteIdAndPanelStackId finder method for the local home
   * interface.
   */
  public PanelStackDefinition
    findByUserSiteIdAndPanelStackId(String appId, String panelStackId)
    throws ObjectNotFoundException, FinderException,
           EJBException {
    // Passing this lets the helper work against whichever concrete home subclass received the
    // call.
    return _sPanelStackDefinitionMethodsImpl.findByUserSiteIdAndPanelStackId(appId,
      panelStackId, this);
  }

}
