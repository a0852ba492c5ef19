package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.ContentInstance;
import atg.svc.framework.repository.beans.ContentInstanceHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from ContentInstanceHome.
 *
 */
public interface ContentInstanceHome_PV
  extends ContentInstanceHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public ContentInstance create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public ContentInstance create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="contentInstance" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public ContentInstance findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public ContentInstance wrapRepositoryItem(RepositoryItem pItem);

}// ContentInstanceHome_PV
