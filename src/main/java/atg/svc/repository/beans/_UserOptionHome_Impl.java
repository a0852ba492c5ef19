/*
 * Base for UserOption homes; both wrap methods return null, and the repository-backed home
 * overrides them to wrap items.
 */
package atg.svc.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.pv.UserOptionHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _UserOptionHome_Impl
 implements UserOptionHome_PV, Serializable
{

 public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }

 public UserOption wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }

}
