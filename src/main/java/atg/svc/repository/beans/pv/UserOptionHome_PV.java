package atg.svc.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.repository.beans.UserOption;
import atg.svc.repository.beans.UserOptionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * The Home interface for UserOption items.  All of the Home methods
 * will be declared in this interface, and will always take the Primary Key
 * Object as the first argument (where applicable).
 */
public interface UserOptionHome_PV extends UserOptionHome {
  /**
   * Creates a new UserOption instance on the server.
   * 
   */
  public UserOption create () throws CreateException, EJBException;

  /**
   * Creates a new UserOption instance on the server.
   * 
   * @param key The primary key for this component. 
   */
  public UserOption create (java.lang.String key)
    throws CreateException, EJBException;

  /**
   * Locate a UserOption by its primary key.
   * 
   * @param key The primary key of the instance to find.
   * @return The Bean instance.
   */
  public UserOption findByPrimaryKey (java.lang.String key)
    throws FinderException, EJBException;

  /**
   * Locate a set of options by the user id.
   * 
   * @param userId The user id of the options to lookup.
   * @return The set of UserOption items set for this user.
   */
  public Collection findByUserId (java.lang.String userId)
    throws FinderException, EJBException;

  /**
   * Locate a specific option for the specified user.
   * 
   * @param userId The user id of the option to find.
   * @param optionName The name of the option to find.
   * @return The requested instance.
   */
  public UserOption findByUserIdAndName (
      java.lang.String userId,
      java.lang.String optionName)
    throws FinderException, EJBException;

  /**
   * This wraps repository items already in hand, for example query results, as UserOption beans,
   * so callers do not look each one up by primary key.
   */
  public Collection wrapRepositoryItems (Collection pColl);

  /**
   * This wraps a single repository item as a UserOption bean.
   */
  public UserOption
      wrapRepositoryItem (RepositoryItem pItem);
}
