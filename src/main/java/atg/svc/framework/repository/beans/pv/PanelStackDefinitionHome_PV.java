/*
 * Declares how PanelStackDefinition beans are created and found: by primary key, by application id
 * through findByAppId and findByAppIdNoSiteId, by stack id or site id within an application, and
 * by site and stack id together. Finders that can match several items return raw Collections; the
 * others return one definition.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelStackDefinitionHome_PV extends PanelStackDefinitionHome {
  String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/PanelStackDefinitionHome_PV.java#2 $$Change: 768842 $";

  PanelStackDefinition create() throws CreateException, EJBException;

  PanelStackDefinition create(java.lang.String pId) throws CreateException, EJBException;

  PanelStackDefinition findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection findByAppId(java.lang.String pAppId) throws FinderException, EJBException;

  Collection findByAppIdNoSiteId(java.lang.String pAppId) throws FinderException, EJBException;

  PanelStackDefinition findByPanelStackId(java.lang.String pAppId, java.lang.String pPanelStackId) throws FinderException, EJBException;

  Collection findBySiteId(java.lang.String pAppId, java.lang.String pSiteId) throws FinderException, EJBException;

  /**
   * Needs all three keys to return a single definition, whereas findBySiteId with two keys returns
   * a Collection.
   */
  PanelStackDefinition findBySiteIdAndPanelStackId(java.lang.String pAppId, java.lang.String pSiteId, java.lang.String pPanelStackId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelStackDefinition wrapRepositoryItem(RepositoryItem pItem);

  /**
   * Takes only an application id and a site id, and declares ObjectNotFoundException alongside
   * FinderException.
   */
  PanelStackDefinition findByUserSiteIdAndPanelStackId(java.lang.String pAppId, java.lang.String pSiteId) throws ObjectNotFoundException, FinderException, EJBException;
}
