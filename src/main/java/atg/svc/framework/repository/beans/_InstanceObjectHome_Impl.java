/*
 * Gives InstanceObject homes stub wrapping methods that return null for any input; the
 * repository-backed home overrides them.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.InstanceObjectHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _InstanceObjectHome_Impl
  implements InstanceObjectHome_PV, Serializable
{
  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }
  public InstanceObject wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }
}
