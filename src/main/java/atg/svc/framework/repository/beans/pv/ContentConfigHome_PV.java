package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.ContentConfig;
import atg.svc.framework.repository.beans.ContentConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from ContentConfigHome.
 *
 */
public interface ContentConfigHome_PV
  extends ContentConfigHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public ContentConfig create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public ContentConfig create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="contentConfig" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public ContentConfig findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findUserId" itemDescriptor="contentConfig" queryString="user_id = ?0 AND app_id = ?1"
   */

  /**
   * Find instances by userId.
   */
  public ContentConfig findByUserId(String pUserId, String pAppId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public ContentConfig wrapRepositoryItem(RepositoryItem pItem);

}// ContentConfigHome_PV
