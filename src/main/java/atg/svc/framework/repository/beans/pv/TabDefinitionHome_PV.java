package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans.TabDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Factory and finder for TabDefinition objects. Finders other than findByPrimaryKey and
 * findByUserSiteIdAndTabId take an appId first. Only findByUserSiteIdAndTabId declares
 * ObjectNotFoundException, which its doc ties to no match, so its callers handle that as well as
 * FinderException. Collections returned are raw; callers cast each element to TabDefinition.
 */
public interface TabDefinitionHome_PV extends TabDefinitionHome 
               {
// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/TabDefinitionHome_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#create
*/
  public TabDefinition create()throws CreateException, EJBException;

  /**
   * Takes the id to give the new object, where create() takes none.
   */
  public TabDefinition create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#findByPrimaryKey
*/
  public TabDefinition findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#findByAppId
*/
  public java.util.Collection findByAppId(java.lang.String appId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#findBySiteId
*/
  public java.util.Collection findBySiteId(java.lang.String appId, java.lang.String siteId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#findBySiteIdAndTabId
*/
  public TabDefinition findBySiteIdAndTabId(java.lang.String appId, java.lang.String siteId, java.lang.String tabId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinitionHome#findByTabId
*/
  public TabDefinition findByTabId(java.lang.String appId, java.lang.String tabId) throws FinderException,EJBException;

/**
 * @return a Collection of TabDefinition objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TabDefinition object
 */
  public TabDefinition wrapRepositoryItem(RepositoryItem pItem);

 /**
  * Get the TabDefinition object associated with a tabId for a given site.
  * @param pUserSiteId the user / site id.
  * @param pTabId the tab id.
  * @throws ObjectNotFoundException if not found
  */
  public TabDefinition findByUserSiteIdAndTabId(String pUserSiteId, String pTabId)
      throws ObjectNotFoundException, FinderException, EJBException;

}
