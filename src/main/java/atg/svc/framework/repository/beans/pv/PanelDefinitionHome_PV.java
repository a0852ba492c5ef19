/*
 * Declares how PanelDefinition beans are created and found: by primary key, by application id, by
 * panel id or site id within an application, and by site and panel id together. Finders that can
 * match several items return a raw Collection; the others return one PanelDefinition.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelDefinitionHome_PV extends PanelDefinitionHome {
  String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/PanelDefinitionHome_PV.java#2 $$Change: 768842 $";

  PanelDefinition create() throws CreateException, EJBException;

  PanelDefinition create(java.lang.String pId) throws CreateException, EJBException;

  PanelDefinition findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection findByAppId(java.lang.String pAppId) throws FinderException, EJBException;

  PanelDefinition findByPanelId(java.lang.String pAppId, java.lang.String pPanelId) throws FinderException, EJBException;

  /**
   * Returns a raw Collection, while findBySiteIdAndPanelId below adds a panel id to the same two
   * keys and returns a single result.
   */
  Collection findBySiteId(java.lang.String pAppId, java.lang.String pSiteId) throws FinderException, EJBException;

  PanelDefinition findBySiteIdAndPanelId(java.lang.String pAppId, java.lang.String pSiteId, java.lang.String pPanelId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelDefinition wrapRepositoryItem(RepositoryItem pItem);

  /**
   * Takes only an application id and a site id, and declares ObjectNotFoundException besides
   * FinderException.
   */
  PanelDefinition findByUserSiteIdAndPanelId(java.lang.String pAppId, java.lang.String pSiteId) throws ObjectNotFoundException, FinderException, EJBException;
}
