package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.CellConfig;
import atg.svc.framework.repository.beans.CellConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from CellConfigHome.
 *
 */
public interface CellConfigHome_PV
  extends CellConfigHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public CellConfig create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public CellConfig create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="cellConfig" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public CellConfig findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findUserId" itemDescriptor="cellConfig" queryString="user_id = ?0 AND app_id = ?1"
   */

  /**
   * Find instances by userId.
   */
  public CellConfig findByUserId(String pUserId, String pAppId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public CellConfig wrapRepositoryItem(RepositoryItem pItem);

}// CellConfigHome_PV
