package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.PanelConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * This class is the base class for _PanelConfigHome_BeanImpl and _PanelConfigHome_ReposImpl.
 */
abstract class _PanelConfigHome_Impl
  implements PanelConfigHome_PV, Serializable
{
  /**
   * Wraps all items in the given collection in PanelConfig objects.
   * This base version returns null.
   *
   * @param pRepositoryItems  the collection of repository items to wrap
   * @return a collection of PanelConfig objects
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Subclasses that really wrap items override this. Callers of this base version get null, not
    // an empty collection.
    return null;
  }

  /**
   * Wraps the given RepositoryItem in a PanelConfig.
   * This base version returns null.
   *
   * @param pRepositoryItem  the repository item to wrap
   * @return a PanelConfig
   */
  public PanelConfig wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // Callers of this base version get null for any item.
    return null;
  }

}
