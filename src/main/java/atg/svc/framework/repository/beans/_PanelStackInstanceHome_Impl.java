package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.PanelStackInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Shared base for PanelStackInstance homes. Both wrap methods return null for any input.
 */
@SuppressWarnings("all")
abstract class _PanelStackInstanceHome_Impl
  implements PanelStackInstanceHome_PV, Serializable {


  /** Wrapping repository items is not supported; always returns null. */
  public Collection
    wrapRepositoryItems(Collection pRepositoryItems) {
    return null;
  }

  /** Wrapping a repository item is not supported; always returns null. */
  public PanelStackInstance
    wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return null;
  }
}
