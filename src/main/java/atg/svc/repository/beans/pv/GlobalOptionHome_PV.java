package atg.svc.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.GlobalOption;
import atg.svc.repository.beans.GlobalOptionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * The Home interface for GlobalOption items.  All of the Home methods
 * will be declared in this interface, and will always take the Primary Key
 * Object as the first argument (where applicable).
 */
public interface GlobalOptionHome_PV extends GlobalOptionHome {
  /**
   * Creates a new GlobalOption instance on the server.
   * 
   */
  public GlobalOption create () throws CreateException, EJBException;

  /**
   * Creates a new GlobalOption instance on the server.
   * 
   * @param key The primary key for this component. 
   */
  public GlobalOption create (java.lang.String key)
    throws CreateException, EJBException;

  /**
   * Locate a GlobalOption by its primary key.
   * 
   * @param key The primary key of the instance to find.
   * @return The Bean instance.
   */
  public GlobalOption findByPrimaryKey (java.lang.String key)
    throws FinderException, EJBException;

  /**
   * Locate all instances of the GlobalOption.
   * 
   * @return The matching bean instances.
   */
  public Collection findAll () throws FinderException, EJBException;

  /**
   * Find a GlobalOption by its name.
   * 
   * @param name The name of the global option.
   * @return The GlobalOption instance.
   */
  public GlobalOption findByName (java.lang.String name)
    throws FinderException, EJBException;

  /**
   * This wraps repository items already in hand as GlobalOption beans, so callers do not look each
   * one up by primary key.
   */
  public Collection wrapRepositoryItems (Collection pColl);

  /**
   * This wraps a single repository item as a GlobalOption bean.
   */
  public GlobalOption
      wrapRepositoryItem (RepositoryItem pItem);
}
