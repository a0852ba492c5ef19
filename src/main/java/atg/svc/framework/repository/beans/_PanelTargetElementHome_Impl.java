package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.PanelTargetElementHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base _PanelTargetElement home bean
 */
abstract class _PanelTargetElementHome_Impl
  implements PanelTargetElementHome_PV, Serializable
{
  /**
   * Converts a collection of _PanelTargetElement repository items to entity
   * EJBs.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    // This is the default for homes with no repository behind them: callers get null, not an empty
    // collection. The repository home overrides both methods.
    return null;
  }

  /**
   * Converts a _PanelTargetElement repository item to an entity EJB.
   */
  public PanelTargetElement wrapRepositoryItem(RepositoryItem pRepositoryItem){
    return null;
  }
}
