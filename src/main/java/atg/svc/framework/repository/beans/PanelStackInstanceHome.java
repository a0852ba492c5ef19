package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for PanelStackInstance. create(String) and findByPrimaryKey both key items by the
 * String repository id.
 */
public interface PanelStackInstanceHome extends EJBLocalHome {
  /**
   * Creates a new PanelStackInstance instance.
   */
  public PanelStackInstance create()
    throws CreateException, EJBException;
  /**
   * Creates a new PanelStackInstance instance.
   */
  public PanelStackInstance create(String repositoryId)
    throws CreateException, EJBException;
  /**
   * Finds an existing PanelStackInstance entity instance by
   * its primary key.
   */
  public PanelStackInstance findByPrimaryKey(String repositoryId)
    throws FinderException, EJBException;


  /**
   *  Wrap the RepositoryItems.
   */
  public Collection wrapRepositoryItems (Collection items);
  /**
   * Wraps a single RepositoryItem. The Collection form above uses raw types, so the compiler
   * checks neither the element types passed in nor those returned.
   */
  public PanelStackInstance wrapRepositoryItem (RepositoryItem item);
}
