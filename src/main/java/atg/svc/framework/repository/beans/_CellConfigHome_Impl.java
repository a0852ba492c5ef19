/*
 * Gives both CellConfig homes default wrapping methods that return null. The bean home does not
 * override them, so it never wraps repository items.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.CellConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Implementation base class for CellConfigHome.
 *
 */
abstract class _CellConfigHome_Impl
	implements CellConfigHome_PV, Serializable
{
	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		return (null);
	}

	public CellConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return (null);
	}
}
