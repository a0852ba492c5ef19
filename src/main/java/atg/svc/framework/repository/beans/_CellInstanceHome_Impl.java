package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.CellInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base for CellInstance homes. Both wrap methods return null unless a subclass overrides them, as
 * the repository home does.
 */
abstract class _CellInstanceHome_Impl
    implements CellInstanceHome_PV,
               Serializable
{
  // This method is not needed for non-repository-based implementations.
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }

  // This method is not needed for non-repository-based implementations.
  public CellInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }

}
