/*
 * Local EJB home for PanelDefinition beans: it creates them, finds them by primary key, and wraps
 * RepositoryItem objects. Other finders search by app id, by the pair named in findByPanelId, by
 * site, by site and panel id, and by user site id and panel id. The finders that match many
 * definitions return raw Collections; the rest return a single PanelDefinition.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PanelDefinitionHome extends EJBLocalHome {
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/PanelDefinitionHome.java#2 $$Change: 768842 $";

  public PanelDefinition create() throws CreateException, EJBException;

  /**
   * May match several definitions, so it returns a raw Collection instead of one PanelDefinition.
   */
  public Collection findByAppId(java.lang.String pAppId) throws FinderException,
      EJBException;

  public PanelDefinition findByPanelId(java.lang.String pUserId,
      java.lang.String pAppId) throws FinderException, EJBException;

  public Collection findBySiteId(java.lang.String pAppUserId,
      String pCatalogId) throws FinderException, EJBException;

  public PanelDefinition findBySiteIdAndPanelId(java.lang.String pAppUserId,
      String pCatalogId, String pPanelId) throws FinderException, EJBException;

  public PanelDefinition create(String id) throws CreateException, EJBException;

  public PanelDefinition findByPrimaryKey(String id) throws FinderException,
      EJBException;

  public Collection wrapRepositoryItems(Collection items);

  public PanelDefinition wrapRepositoryItem(RepositoryItem item);

  /**
   * Unlike the other finders, this one also lists ObjectNotFoundException, so callers should be
   * ready for it alongside FinderException.
   */
  public PanelDefinition findByUserSiteIdAndPanelId(java.lang.String userSiteId,
      String panelId) throws ObjectNotFoundException, FinderException,
      EJBException;
}
