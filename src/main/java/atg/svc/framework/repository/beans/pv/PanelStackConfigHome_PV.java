/*
 * Declares creation, primary-key lookup, a lookup by user id and id, and repository-item wrapping
 * for PanelStackConfig beans.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelStackConfig;
import atg.svc.framework.repository.beans.PanelStackConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelStackConfigHome_PV extends PanelStackConfigHome {
  PanelStackConfig create() throws CreateException, EJBException;

  PanelStackConfig create(java.lang.String pId) throws CreateException, EJBException;

  PanelStackConfig findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  PanelStackConfig findByUserId(java.lang.String pUserId, java.lang.String pId) throws FinderException, EJBException;

  /**
   * Takes and returns raw Collections, so the compiler checks neither the item type going in nor
   * the bean type coming out.
   */
  Collection wrapRepositoryItems(Collection pItems);

  PanelStackConfig wrapRepositoryItem(RepositoryItem pItem);
}
