package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for PanelTargetElement. create(String) and findByPrimaryKey both key items by the
 * String repository id.
 */
public interface PanelTargetElementHome extends EJBLocalHome {
  /**
   * Creates a new PanelTargetElement instance.
   */
  public PanelTargetElement create()
    throws CreateException, EJBException;
  /**
   * Creates a new PanelTargetElement instance.
   */
  public PanelTargetElement create(String repositoryId)
    throws CreateException, EJBException;
  /**
   * Finds an existing PanelTargetElement entity instance by
   * its primary key.
   */
  public PanelTargetElement findByPrimaryKey(String repositoryId)
    throws FinderException, EJBException;


  /**
   *  Wrap the RepositoryItems.
   */
  public Collection wrapRepositoryItems (Collection items);
  /**
   * Wraps a single RepositoryItem. The Collection form above uses raw types, so neither its
   * argument nor its result is element-type checked.
   */
  public PanelTargetElement wrapRepositoryItem (RepositoryItem item);
}
