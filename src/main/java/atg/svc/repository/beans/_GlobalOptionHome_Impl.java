package atg.svc.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.pv.GlobalOptionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>The abstract base of the <code>GlobalOption</code> home implementations.</p>
 */
abstract class _GlobalOptionHome_Impl
  implements GlobalOptionHome_PV, Serializable {
  
    /**
     * Not supported; always returns null.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        // Callers get null here, not an empty collection.
        return null;
    }

    /**
     * Not supported; always returns null.
     */
    public GlobalOption wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        // Callers must handle a null bean.
        return null;
    }
}
