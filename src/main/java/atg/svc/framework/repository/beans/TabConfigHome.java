/*
 * Declares the local EJB home for TabConfig: create with or without an id, and lookup by primary
 * key or by a user id plus site id, which returns one TabConfig, not a collection. It also
 * declares repository-item wrappers.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TabConfigHome extends EJBLocalHome {
  TabConfig create()
    throws CreateException, EJBException;
  TabConfig create(String id)
    throws CreateException, EJBException;
  TabConfig findByPrimaryKey(String id)
    throws FinderException, EJBException;
  TabConfig findByUserId(String userId, String siteId)
    throws FinderException, EJBException;
  Collection wrapRepositoryItems(Collection c);
  TabConfig wrapRepositoryItem(RepositoryItem ri);
}
