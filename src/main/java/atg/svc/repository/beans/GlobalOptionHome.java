/*
 * Declares the local EJB home contract for GlobalOption beans: creating them with or without a
 * caller-supplied id, finding one by primary key or by name or all at once, and wrapping
 * repository items as GlobalOption objects.
 */
package atg.svc.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface GlobalOptionHome
  extends EJBLocalHome 
{
  //---------------------------------------------------------------------------
  //
  // Generated methods for Home Interface
  //
  //---------------------------------------------------------------------------

  public GlobalOption create() throws  CreateException, EJBException;

  public GlobalOption create(String pId) throws  CreateException, EJBException;

  public GlobalOption findByPrimaryKey(String pId) throws FinderException, EJBException;

  public Collection findAll() throws FinderException, EJBException;

  /**
   * Declared to return a single option rather than a Collection, so a name is treated as selecting
   * one option.
   */
  public GlobalOption findByName(String pName) throws FinderException, EJBException;

  /**
   * Bulk counterpart of wrapRepositoryItem, taking a whole collection of repository items.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  public GlobalOption wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
