package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Factory and finder for TemplateDefinition objects. Finders other than findByPrimaryKey and
 * findByUserSiteIdAndTemplateId take an appId first. In findBySiteIdAndTemplateId and
 * findByTemplateId the template id is the parameter named tabId. Only
 * findByUserSiteIdAndTemplateId declares ObjectNotFoundException, so its callers handle that as
 * well as FinderException.
 */
public interface TemplateDefinitionHome_PV extends TemplateDefinitionHome 
               {
// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/TemplateDefinitionHome_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#create
*/
  public TemplateDefinition create()throws CreateException, EJBException;

  /**
   * Takes the id to give the new object, where create() takes none.
   */
  public TemplateDefinition create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#findByPrimaryKey
*/
  public TemplateDefinition findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#findByAppId
*/
  public java.util.Collection findByAppId(java.lang.String appId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#findBySiteId
*/
  public java.util.Collection findBySiteId(java.lang.String appId, java.lang.String siteId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#findBySiteIdAndTemplateId
*/
  public TemplateDefinition findBySiteIdAndTemplateId(java.lang.String appId, java.lang.String siteId, java.lang.String tabId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinitionHome#findByTemplateId
*/
  public TemplateDefinition findByTemplateId(java.lang.String appId, java.lang.String tabId) throws FinderException,EJBException;

/**
 * @return a Collection of TemplateDefinition objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TemplateDefinition object
 */
  public TemplateDefinition wrapRepositoryItem(RepositoryItem pItem);

 /**
  * Get the TemplateDefinition object associated with a templateId for a given site.
  * @param pUserSiteId the user / site id.
  * @param pTemplateId the template id.
  * @throws ObjectNotFoundException if not found
  */
  public TemplateDefinition findByUserSiteIdAndTemplateId(String pUserSiteId, String pTemplateId)
      throws ObjectNotFoundException, FinderException, EJBException;

}
