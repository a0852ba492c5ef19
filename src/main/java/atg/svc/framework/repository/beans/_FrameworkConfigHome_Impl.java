/*
 * Shared base for both FrameworkConfig homes. Its wrap methods return null here; the repository
 * home overrides them to wrap items through its factory, while the bean home keeps these defaults.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.FrameworkConfigHome_PV;

import java.util.Collection;

/**
 * _FrameworkConfigHome_Impl is the common parent class
 * for the FrameworkConfigHome implementations.
 */
abstract class _FrameworkConfigHome_Impl
         implements FrameworkConfigHome_PV, java.io.Serializable
{
  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }
  public FrameworkConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }
}
