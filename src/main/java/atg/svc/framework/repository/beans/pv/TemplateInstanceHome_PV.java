/*
 * Declares the home for TemplateInstance beans: create one with or without an id, find one by
 * primary key, and wrap repository items as TemplateInstance objects. The primary key is the only
 * lookup offered.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.TemplateInstance;
import atg.svc.framework.repository.beans.TemplateInstanceHome;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Extends TemplateInstanceHome, so implementations serve wherever that type is expected.
 */
public interface TemplateInstanceHome_PV extends TemplateInstanceHome {
/**
 * @see atg.svc.framework.repository.beans.TemplateInstanceHome#create
*/
  public TemplateInstance create()throws CreateException, EJBException;

  /**
   * EJBException is unchecked, so listing it does not oblige callers to catch it; CreateException
   * is checked and must be handled.
   */
  public TemplateInstance create(String pId)throws CreateException, EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstanceHome#findByPrimaryKey
*/
  public TemplateInstance findByPrimaryKey(String pId) throws FinderException,EJBException;

/**
 * @return a Collection of TemplateInstance objects
 */
  public java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

/**
 * @return a TemplateInstance object
 */
  public TemplateInstance wrapRepositoryItem(RepositoryItem pItem);

}
