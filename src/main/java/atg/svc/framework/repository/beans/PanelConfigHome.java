/*
 * Local EJB home for PanelConfig beans: it creates them with or without a given id, finds them by
 * primary key or by a user id and panel id pair, and wraps atg.repository.RepositoryItem objects
 * that were already fetched into PanelConfig objects.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PanelConfigHome extends EJBLocalHome {
  PanelConfig findByUserId(java.lang.String userId, java.lang.String panelId)
      throws FinderException, EJBException;

  PanelConfig create() throws CreateException, EJBException;

  PanelConfig create(String id) throws CreateException, EJBException;

  PanelConfig findByPrimaryKey(String id) throws FinderException, EJBException;

  /**
   * Takes and returns a raw Collection, so the compiler does not check what kind of elements go in
   * or come out.
   */
  Collection wrapRepositoryItems(Collection items);

  PanelConfig wrapRepositoryItem(RepositoryItem item);
}
