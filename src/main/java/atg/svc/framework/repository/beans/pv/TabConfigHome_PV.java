/*
 * Declares the home for TabConfig beans: create one with or without an id, find one by primary key
 * or by a user id with a site, and wrap raw repository items as TabConfig objects. Failed lookups
 * raise FinderException and failed creation raises CreateException.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TabConfig;
import atg.svc.framework.repository.beans.TabConfigHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Because it extends TabConfigHome, an implementation can be passed wherever that home type is
 * expected.
 */
public interface TabConfigHome_PV extends TabConfigHome {
/**
 * @see atg.svc.framework.repository.beans.TabConfigHome#create
*/
  public TabConfig create()throws CreateException, EJBException;

  /**
   * Takes a String id of the same type that findByPrimaryKey accepts, while the no-argument form
   * takes none.
   */
  public TabConfig create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfigHome#findByPrimaryKey
*/
  public TabConfig findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfigHome#findByUserId
*/
  public TabConfig findByUserId(java.lang.String userId, java.lang.String site) throws FinderException,EJBException;

/**
 * @return a Collection of TabConfig objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TabConfig object
 */
  public TabConfig wrapRepositoryItem(RepositoryItem pItem);

}
