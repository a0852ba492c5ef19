/*
 * Declares creation with or without an id, primary-key lookup, and repository-item wrapping for
 * PanelTargetElement beans; wrapRepositoryItems takes and returns raw Collections, and neither
 * wrap method declares any exception.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.PanelTargetElement;
import atg.svc.framework.repository.beans.PanelTargetElementHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface PanelTargetElementHome_PV extends PanelTargetElementHome {
  PanelTargetElement create() throws CreateException, EJBException;

  PanelTargetElement create(java.lang.String pId) throws CreateException, EJBException;

  PanelTargetElement findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  PanelTargetElement wrapRepositoryItem(RepositoryItem pItem);
}
