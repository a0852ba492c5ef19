/*
 * The package-private base for both framework instance homes. Its wrap methods return null by
 * default; the repository home overrides them, while the bean home keeps these.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.FrameworkInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _FrameworkInstanceHome_Impl implements FrameworkInstanceHome_PV, Serializable
{
 
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }
  
  public FrameworkInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
  

}
