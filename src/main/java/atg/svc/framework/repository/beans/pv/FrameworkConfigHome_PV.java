package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.FrameworkConfig;
import atg.svc.framework.repository.beans.FrameworkConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from FrameworkConfigHome.
 *
 */
public interface FrameworkConfigHome_PV
  extends FrameworkConfigHome
{
  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkConfig create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkConfig create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="frameworkConfig" queryString="id = ?0"
   */
  
  public FrameworkConfig findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findUserId" itemDescriptor="frameworkConfig" queryString="user_id = ?0 AND app_id = ?1"
   */
  
  public FrameworkConfig findByUserId(String pUserId, String pAppId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public FrameworkConfig wrapRepositoryItem(RepositoryItem pItem);
}// FrameworkConfigHome_PV
