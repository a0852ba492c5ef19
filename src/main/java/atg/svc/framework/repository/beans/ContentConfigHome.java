/*
 * Declares the local EJB home for ContentConfig objects: creating them, finding one by primary key
 * or by user id, and wrapping repository items as ContentConfig instances.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ContentConfigHome
  extends EJBLocalHome
{
  public atg.svc.framework.repository.beans.ContentConfig create()
    throws CreateException, EJBException;

  public atg.svc.framework.repository.beans.ContentConfig create(String name)
    throws CreateException, EJBException;

  public atg.svc.framework.repository.beans.ContentConfig findByPrimaryKey(String pk) 
    throws FinderException, EJBException;

  public atg.svc.framework.repository.beans.ContentConfig findByUserId(String pUserId, String pTransient0) 
    throws FinderException, EJBException;

  /**
   * Uses a raw Collection for both the argument and the result, so element types are not checked
   * at compile time.
   */
  public Collection wrapRepositoryItems(Collection descriptors);
  public atg.svc.framework.repository.beans.ContentConfig wrapRepositoryItem(RepositoryItem item);
}
