package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.PanelStackConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base home implementation for PanelStackConfig.
 */
abstract class _PanelStackConfigHome_Impl 
  implements PanelStackConfigHome_PV, Serializable  {
  /**
   * @param pRepositoryItems
   * @return Collection
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    // The base returns null for both wrap methods. The repository home overrides them.
    return null;
  }

  /**
   * @param pRepositoryItem
   * @return PanelStackConfig
   */
  public PanelStackConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return null;
  }
  
} // end of class
