/*
 * Declares creation with or without an id, primary-key lookup, and single or bulk repository-item
 * wrapping for PanelStackInstance beans; each create and find declares CreateException or
 * FinderException besides EJBException.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.PanelStackInstanceHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelStackInstanceHome_PV extends PanelStackInstanceHome {
  PanelStackInstance create() throws CreateException, EJBException;

  PanelStackInstance create(java.lang.String pId) throws CreateException, EJBException;

  PanelStackInstance findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelStackInstance wrapRepositoryItem(RepositoryItem pItem);
}
