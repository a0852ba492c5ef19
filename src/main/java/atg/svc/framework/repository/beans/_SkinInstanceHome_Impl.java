/*
 * Forms the abstract base for both skin instance homes; each wrap method returns null unless a
 * subclass overrides it.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.SkinInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SkinInstanceHome_Impl implements SkinInstanceHome_PV, Serializable
{
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
        return null;
    }
    public SkinInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
        return null;
    }

}
