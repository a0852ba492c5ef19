package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.ContentDefinitionHomeMethods;
import atg.svc.framework.repository.beans.pv.ContentDefinitionHome_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

 /**
 * Shared base of the ContentDefinition home implementations.
 * 
 */
@SuppressWarnings("serial")
abstract class _ContentDefinitionHome_Impl
    implements ContentDefinitionHome_PV, java.io.Serializable
{
  /**
   * Returns null in this base implementation.
   */
  public java.util.Collection wrapRepositoryItems(
          java.util.Collection pRepositoryItems)
  {
    // Callers of the bean home get null from both wrap methods.
    return null;
  }

  /**
   * Returns null in this base implementation.
   */

  public ContentDefinition wrapRepositoryItem(
      atg.repository.RepositoryItem pRepositoryItem)
  {
    return null;
  }

  
  public static String   CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_ContentDefinitionHome_Impl.java#2 $$Change: 768842 $";

  /** Shared methods implementation. */
  static ContentDefinitionHomeMethods _sContentDefinitionMethodsImpl = new ContentDefinitionHomeMethods();

  /**
   * Delegates to the shared methods implementation.
   *
   * @see     ContentDefinitionHome
   */
  public ContentDefinition findByUserSiteIdAndContentId(
      String appId, String contentId)
    throws ObjectNotFoundException, FinderException, EJBException
  {
    // Passing this lets the shared static helper run its lookups through whichever home is called,
    // bean or repository. The declared ObjectNotFoundException is the atg.svc one, not the
    // javax.ejb class.
    return _sContentDefinitionMethodsImpl
        .findByUserSiteIdAndContentId(appId, contentId, this);
  }
}
