/*
 * Declares creation with or without an id, primary-key lookup, and repository-item wrapping for
 * PanelInstance beans; unlike the definition homes it offers no finder by application or site.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelInstance;
import atg.svc.framework.repository.beans.PanelInstanceHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelInstanceHome_PV extends PanelInstanceHome {
  PanelInstance create() throws CreateException, EJBException;

  PanelInstance create(java.lang.String pId) throws CreateException, EJBException;

  PanelInstance findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelInstance wrapRepositoryItem(RepositoryItem pItem);
}
