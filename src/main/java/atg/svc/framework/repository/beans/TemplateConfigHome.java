/*
 * Declares the local EJB home for TemplateConfig beans: creating one with or without an id,
 * finding one by primary key or by user and context, and wrapping repository items as
 * TemplateConfig objects.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TemplateConfigHome extends EJBLocalHome {


  public TemplateConfig create()
    throws CreateException,
      EJBException;

  public TemplateConfig create(String pId)
    throws CreateException,
      EJBException;

  public TemplateConfig findByPrimaryKey(String pId)
    throws FinderException,
      EJBException;

  /**
   * Takes a user id together with an otherContext value and returns a single TemplateConfig, not a
   * collection.
   */
  public TemplateConfig findByUserId(String pUserId, String pOtherContext)
    throws FinderException,
      EJBException;

  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  public TemplateConfig wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
