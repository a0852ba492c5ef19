package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.ContentConfigHome_PV;

 /**
 * Shared base of the ContentConfig home implementations.
 * 
 */
@SuppressWarnings("serial")
abstract class _ContentConfigHome_Impl implements ContentConfigHome_PV, java.io.Serializable
{

   /**
    * Returns null; the repository-based home overrides this.
    */
   public java.util.Collection wrapRepositoryItems(
         java.util.Collection pRepositoryItems) 
   { 
     // The bean home inherits this null; only _ContentConfigHome_ReposImpl overrides both wrap
     // methods.
     return null;
   }
  /**
   * Returns null; the repository-based home overrides this.
   */
  
   public ContentConfig wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem)
   {
     return null;
   }  
}
