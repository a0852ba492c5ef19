/*
 * Declares the home for TabInstance beans: create one with or without an id, find one by primary
 * key, and wrap repository items as TabInstance objects. The primary key is the only lookup
 * offered.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.framework.repository.beans.TabInstanceHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Extends TabInstanceHome, so implementations serve wherever that type is expected.
 */
public interface TabInstanceHome_PV extends TabInstanceHome {
/**
 * @see atg.svc.framework.repository.beans.TabInstanceHome#create
*/
  public TabInstance create()throws CreateException, EJBException;

  /**
   * EJBException is unchecked, so listing it does not oblige callers to catch it; CreateException
   * is checked and must be handled.
   */
  public TabInstance create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstanceHome#findByPrimaryKey
*/
  public TabInstance findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @return a Collection of TabInstance objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TabInstance object
 */
  public TabInstance wrapRepositoryItem(RepositoryItem pItem);

}
