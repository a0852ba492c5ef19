/*
 * Declares the home for SkinInstance beans: create one with or without an id, find one by primary
 * key, and wrap repository items as SkinInstance objects. The primary key is the only lookup
 * offered.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.SkinInstance;
import atg.svc.framework.repository.beans.SkinInstanceHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Extends SkinInstanceHome, so implementations serve wherever that type is expected.
 */
public interface SkinInstanceHome_PV extends SkinInstanceHome {
/**
 * @see atg.svc.framework.repository.beans.SkinInstanceHome#create
*/
  public SkinInstance create()throws CreateException, EJBException;

  /**
   * EJBException is unchecked, so listing it does not oblige callers to catch it; CreateException
   * is checked and must be handled.
   */
  public SkinInstance create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinInstanceHome#findByPrimaryKey
*/
  public SkinInstance findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @return a Collection of SkinInstance objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a SkinInstance object
 */
  public SkinInstance wrapRepositoryItem(RepositoryItem pItem);

}
