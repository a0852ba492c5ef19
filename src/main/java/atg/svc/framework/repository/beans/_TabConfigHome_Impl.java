/*
 * Forms the abstract base for tab config homes; both wrap methods return null for any input,
 * whether a collection or a single item.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.TabConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _TabConfigHome_Impl implements TabConfigHome_PV, Serializable
{
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
        return null;
    }
    public TabConfig wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
        return null;
    }

}
