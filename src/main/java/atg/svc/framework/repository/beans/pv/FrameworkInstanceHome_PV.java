package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.FrameworkInstance;
import atg.svc.framework.repository.beans.FrameworkInstanceHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, to FrameworkInstance.
 *
 */
public interface FrameworkInstanceHome_PV
  extends FrameworkInstanceHome
{

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkInstance create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkInstance create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="frameworkInstance" queryString="id = ?0"
   */  

  public FrameworkInstance findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public FrameworkInstance wrapRepositoryItem(RepositoryItem pItem);
}// FrameworkInstanceHome_PV
