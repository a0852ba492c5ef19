package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.ConfigurationObject;
import atg.svc.framework.repository.beans.ConfigurationObjectHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from ConfigurationObjectHome.
 *
 */
public interface ConfigurationObjectHome_PV
  extends ConfigurationObjectHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public ConfigurationObject create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public ConfigurationObject create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="configObj" queryString="id = ?0"
   */

  /**
   * Find instances by pId.
   */
  public ConfigurationObject findByPrimaryKey(String pId)
   throws FinderException, EJBException;
  

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public ConfigurationObject wrapRepositoryItem(RepositoryItem pItem);

}// ConfigurationObjectHome_PV
