package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.CellInstance;
import atg.svc.framework.repository.beans.CellInstanceHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from CellInstanceHome.
 *
 */
public interface CellInstanceHome_PV
  extends CellInstanceHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public CellInstance create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public CellInstance create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="cellInstance" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public CellInstance findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public CellInstance wrapRepositoryItem(RepositoryItem pItem);

}// CellInstanceHome_PV
