/*
 * Local EJB home for InstanceObject, keyed by a String id; the two wrap methods turn repository
 * items into beans one at a time or a whole Collection at once.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

//--------------------------------------------------------------------------------
/**
 * Local home interface for InstanceObject.
 *
 * Besides creating and finding instances, it wraps repository items
 * as InstanceObject beans.
 */
public interface InstanceObjectHome
  extends EJBLocalHome
{
  //-------------------------------------
  public InstanceObject create() throws CreateException, EJBException;
  public InstanceObject create(String pInstanceObjectId) throws CreateException, EJBException;
  public InstanceObject findByPrimaryKey(String pInstanceObjectId) throws FinderException, EJBException;
  
  //-------------------------------------
  
  public Collection wrapRepositoryItems(Collection pItems);
  /**
   * The Collection form is raw, so callers receive elements as Object and must cast them
   * themselves.
   */
  public InstanceObject wrapRepositoryItem(RepositoryItem pItem);
  //-------------------------------------
} // end of atg.svc.framework.repository.beans.InstanceObjectHome
