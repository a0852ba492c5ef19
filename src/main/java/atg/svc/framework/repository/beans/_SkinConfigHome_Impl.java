/*
 * Abstract base of the SkinConfig homes; both wrap methods return null unless a subclass overrides
 * them, as the repository home does.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.SkinConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SkinConfigHome_Impl implements SkinConfigHome_PV, Serializable {


   public Collection wrapRepositoryItems(Collection pRepositoryItems) {
      return null;
   }

   public SkinConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
      return null;

   }
}
