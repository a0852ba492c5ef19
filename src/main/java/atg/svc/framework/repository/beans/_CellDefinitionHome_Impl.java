/*
 * Abstract base for the CellDefinition homes. The wrap methods return null here for homes that do
 * not wrap repository items. findByUserSiteIdAndCellId passes this home to a shared
 * CellDefinitionHomeMethods helper, so the search runs against whatever finders the concrete
 * subclass provides.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.methods.CellDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.CellDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

abstract class _CellDefinitionHome_Impl
    implements CellDefinitionHome_PV,
               Serializable
{
  public static String  CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_CellDefinitionHome_Impl.java#2 $$Change: 768842 $";

  // This method is not needed for non-repository-based implementations.
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }

  // This method is not needed for non-repository-based implementations.
  public CellDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }

  /**
   * One helper instance is shared by every home of this class; it holds no reference to any home,
   * because each call passes the home in.
   */
  static CellDefinitionHomeMethods _sCellDefinitionMethodsImpl = new CellDefinitionHomeMethods();

  /**
   * Declares the service-layer ObjectNotFoundException, not the javax.ejb type that the bean
   * home's finders throw.
   */
  public CellDefinition findByUserSiteIdAndCellId(String appId, String cellId)
    throws ObjectNotFoundException, FinderException, EJBException
  {
    return _sCellDefinitionMethodsImpl.findByUserSiteIdAndCellId(appId, cellId, this);
  }

}
