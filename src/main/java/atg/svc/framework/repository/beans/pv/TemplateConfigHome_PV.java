/*
 * Declares the home for TemplateConfig beans: create one with or without an id, find one by
 * primary key or by a user id with a site, and wrap raw repository items as TemplateConfig
 * objects. Failed lookups raise FinderException and failed creation raises CreateException.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TemplateConfig;
import atg.svc.framework.repository.beans.TemplateConfigHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Because it extends TemplateConfigHome, an implementation can be passed wherever that home type
 * is expected.
 */
public interface TemplateConfigHome_PV extends TemplateConfigHome {
/**
 * @see atg.svc.framework.repository.beans.TemplateConfigHome#create
*/
  public TemplateConfig create()throws CreateException, EJBException;

  /**
   * Takes a String id of the same type that findByPrimaryKey accepts, while the no-argument form
   * takes none. EJBException here is unchecked.
   */
  public TemplateConfig create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfigHome#findByPrimaryKey
*/
  public TemplateConfig findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfigHome#findByUserId
*/
  public TemplateConfig findByUserId(java.lang.String userId, java.lang.String site) throws FinderException,EJBException;

/**
 * @return a Collection of TemplateConfig objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TemplateConfig object
 */
  public TemplateConfig wrapRepositoryItem(RepositoryItem pItem);

}
