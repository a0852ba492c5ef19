/*
 * Abstract serializable base for the PanelInstance homes: subclasses supply create, find and
 * remove, and the repository-backed home overrides both wrap methods.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.PanelInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _PanelInstanceHome_Impl implements PanelInstanceHome_PV, Serializable {

  //-------------------------------------
  /**
   * Constructor for _PanelInstanceHome_Impl
   */
  _PanelInstanceHome_Impl() {
    super();
  }

  /**
   * Returns null, not an empty collection, unless a subclass overrides it.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
      return null;
  }
  public PanelInstance wrapRepositoryItem(RepositoryItem pRepositoryItem) {
      return null;
  }
}
