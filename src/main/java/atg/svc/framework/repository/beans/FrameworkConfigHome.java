/*
 * Local EJB home interface for FrameworkConfig beans, with no implementation here: it creates
 * beans with or without a supplied id, finds one by key or by a user and framework id pair, and
 * turns repository items into beans.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface FrameworkConfigHome
  extends EJBLocalHome
{
  FrameworkConfig create() 
    throws CreateException, EJBException;

  FrameworkConfig findByPrimaryKey(String pKey) 
    throws FinderException, EJBException;

  /**
   * The lookup takes both identifiers, so a user id alone is not enough to find a config.
   */
  FrameworkConfig findByUserId(String userId,
                               String frameworkId)
    throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection items);

  FrameworkConfig wrapRepositoryItem(RepositoryItem item);

  FrameworkConfig create(String pId)
    throws CreateException, EJBException;

}
