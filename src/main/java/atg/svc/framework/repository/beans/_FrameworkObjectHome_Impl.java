/*
 * Gives FrameworkObject homes stub wrapping methods that return null for any input. A subclass
 * must override both methods before repository items can be wrapped.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.FrameworkObjectHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _FrameworkObjectHome_Impl
  implements FrameworkObjectHome_PV, Serializable
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkObjectHome_Impl.java#2 $$Change: 768842 $";

  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }
  public FrameworkObject wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }
}
