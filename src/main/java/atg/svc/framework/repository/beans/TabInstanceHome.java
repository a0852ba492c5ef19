/*
 * Declares the local EJB home for TabInstance beans: creating one with or without a given id,
 * looking one up by primary key, and wrapping one or many repository items as TabInstance objects.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TabInstanceHome extends EJBLocalHome {


  public TabInstance create()
    throws CreateException,
      EJBException;

  public TabInstance create(String pId)
    throws CreateException,
      EJBException;

  public TabInstance findByPrimaryKey(String pId)
    throws FinderException,
      EJBException;

  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  public TabInstance wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
