/*
 * Declares the local EJB home contract for TemplateInstance. Instances can be created with or
 * without an id, found by primary key, or wrapped from one or many RepositoryItem objects, and
 * creators and finders report failure through checked EJB exceptions.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home interface for TemplateInstance.
 */
public interface TemplateInstanceHome
  extends EJBLocalHome {
  public TemplateInstance create()
    throws CreateException, EJBException;
  public TemplateInstance create(String pId)
    throws CreateException, EJBException;
  public TemplateInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException;
  public Collection wrapRepositoryItems(Collection pRepositoryItems);
  public TemplateInstance wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
