package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, to CellDefinition.
 *
 */
public interface CellDefinitionHome_PV
  extends CellDefinitionHome
{
  /**
   * Fields in an interface are implicitly public, static and final, so this compile-time constant
   * is inlined into every class that reads it, and those classes must be recompiled to see a
   * change. In the finder notes below, ?0, ?1 and ?2 bind to the method's parameters in declared
   * order. For example, findBySiteIdAndCellId("s", "c", "a") queries site_id = s AND cell_id = c
   * AND app_id = a, so reordering the parameters changes the query. Every noted finder except
   * findByPrimaryKey also filters on app_id. findByUserSiteIdAndCellId has no note and takes no
   * app id.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/CellDefinitionHome_PV.java#2 $$Change: 768842 $";


  /**
   * Creates the instance from the parameters given.
   */
  public CellDefinition create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public CellDefinition create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="cellDef" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public CellDefinition findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByAppId" itemDescriptor="cellDef" queryString="app_id = ?0"
   */

  /**
   * Find instances by application id.
   */
  public Collection findByAppId(String pAppId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByCellId" itemDescriptor="cellDef" queryString="cell_id = ?0 AND app_id = ?1"
   */

  /**
   * Find instances by cell id.
   */
  public CellDefinition findByCellId(String pCellId, String pAppId)
   throws FinderException, EJBException;
  
  /**
   * finderMethod methodName="findBySiteId" itemDescriptor="cellDef" queryString="site_id = ?0 AND app_id = ?1"
   */

  /**
   * Find instances by site id.
   */
  public Collection findBySiteId(String pSiteId, String pAppId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findBySiteIdAndCellId" itemDescriptor="cellDef" queryString="site_id = ?0 AND cell_id = ?1 AND app_id = ?2"
   */

  /**
   * Find instance by site id and cell id.
   */
  public CellDefinition findBySiteIdAndCellId(String pSiteId, String pCellId, String pAppId)
   throws FinderException, EJBException;
  
  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public CellDefinition wrapRepositoryItem(RepositoryItem pItem);
  
  /**
   * Finder method to find a CellDefinition by cellId within a given UserSite.
   * 
   * @param pUserSiteId          UserSiteId to search for the given cell within
   * @param pCellId              CellId to search for
   * @throws ObjectNotFoundException
   * @throws FinderException
   * @throws EJBException
   */
  public CellDefinition findByUserSiteIdAndCellId(String pUserSiteId, String pCellId)
    throws ObjectNotFoundException, FinderException, EJBException;

}// CellDefinitionHome_PV
