/*
 * Base for both TabInstance homes; its wrap methods return null, so only a home that overrides
 * them, such as the repository-backed one, actually wraps repository items.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TabInstanceHome_PV;

/**
 *
 * This is an abstract implementation of the TabInstanceHome interface.
 *
 */
abstract class _TabInstanceHome_Impl 
  implements TabInstanceHome_PV, java.io.Serializable 
{

  public _TabInstanceHome_Impl() { }
      
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems) 
  { return null; }

  public TabInstance wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem) 
  { return null; }
}
