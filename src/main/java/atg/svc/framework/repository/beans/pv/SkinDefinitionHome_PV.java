package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Factory and finder for SkinDefinition objects. Every finder except findByPrimaryKey and
 * findByUserSiteIdAndSkinId takes an appId first. Only findByUserSiteIdAndSkinId declares
 * ObjectNotFoundException, which its doc ties to no match, so its callers handle that as well as
 * FinderException. The Collections returned are raw, so the compiler does not check their elements
 * and callers cast each one to SkinDefinition.
 */
public interface SkinDefinitionHome_PV extends SkinDefinitionHome 
               {
// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/SkinDefinitionHome_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#create
*/
  public SkinDefinition create()throws CreateException, EJBException;

  /**
   * Takes the id to give the new object, where create() takes none.
   */
  public SkinDefinition create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findByPrimaryKey
*/
  public SkinDefinition findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findByAppId
*/
  public java.util.Collection findByAppId(java.lang.String appId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findByAppIdAndEnabled
*/
  public java.util.Collection findByAppIdAndEnabled(java.lang.String appId, boolean enabled) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findBySiteId
*/
  public java.util.Collection findBySiteId(java.lang.String appId, java.lang.String siteId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findBySiteIdAndSkinId
*/
  public SkinDefinition findBySiteIdAndSkinId(java.lang.String appId, java.lang.String siteId, java.lang.String skinConfigId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinitionHome#findBySkinId
*/
  public SkinDefinition findBySkinId(java.lang.String appId, java.lang.String skinId) throws FinderException,EJBException;

/**
 * @return a Collection of SkinDefinition objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a SkinDefinition object
 */
  public SkinDefinition wrapRepositoryItem(RepositoryItem pItem);

 /**
  * Get the SkinDefinition object associated with a skinId for a given site.
  * @param pUserSiteId the user / site id.
  * @param pSkinId the skin id.
  * @throws ObjectNotFoundException if not found
  */
  public SkinDefinition findByUserSiteIdAndSkinId(String pUserSiteId, String pSkinId)
      throws ObjectNotFoundException, FinderException, EJBException;

}
