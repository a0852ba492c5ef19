/*
 * Base for the ContentInstance homes; its two wrap methods return null unless a subclass overrides
 * them, as the repository-backed home does.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.pv.ContentInstanceHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * All methods from ContentInstanceHome_PV, ContentInstanceHome.
 **/
abstract class _ContentInstanceHome_Impl implements ContentInstanceHome_PV,
      Serializable
  {
 /**
  * The bean home inherits this unchanged.
  */
 public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
    return null;
    } 

 public ContentInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
    return null;
    } 


  }; // _ContentInstanceHome_Impl
