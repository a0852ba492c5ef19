/*
 * Declares the home for SkinConfig beans: create one with or without an id, find one by primary
 * key or by a user id with a site, and wrap raw repository items as SkinConfig objects. Failed
 * lookups raise FinderException and failed creation raises CreateException.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.SkinConfig;
import atg.svc.framework.repository.beans.SkinConfigHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Because it extends SkinConfigHome, an implementation can be passed wherever that home type is
 * expected.
 */
public interface SkinConfigHome_PV extends SkinConfigHome {
/**
 * @see atg.svc.framework.repository.beans.SkinConfigHome#create
*/
  public SkinConfig create()throws CreateException, EJBException;

  /**
   * Takes a String id of the same type that findByPrimaryKey accepts, while the no-argument form
   * takes none.
   */
  public SkinConfig create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfigHome#findByPrimaryKey
*/
  public SkinConfig findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfigHome#findByUserId
*/
  public SkinConfig findByUserId(java.lang.String userId, java.lang.String site) throws FinderException,EJBException;

/**
 * @return a Collection of SkinConfig objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a SkinConfig object
 */
  public SkinConfig wrapRepositoryItem(RepositoryItem pItem);

}
