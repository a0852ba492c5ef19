/*
 * Declares creation, primary-key lookup and repository-item wrapping for PanelConfig beans, in the
 * same shape as the other home interfaces here.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelConfig;
import atg.svc.framework.repository.beans.PanelConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelConfigHome_PV extends PanelConfigHome {
  PanelConfig create() throws CreateException, EJBException;

  PanelConfig create(java.lang.String pId) throws CreateException, EJBException;

  PanelConfig findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  /**
   * Takes a user id and an id and returns a single PanelConfig rather than a Collection;
   * FinderException is declared for a lookup that fails.
   */
  PanelConfig findByUserId(java.lang.String pUserId, java.lang.String pId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelConfig wrapRepositoryItem(RepositoryItem pItem);
}
