/*
 * Declares how InstanceObject beans are made and found: create with or without an id, look up by
 * primary key, and turn repository items into beans, one at a time or as a raw Collection.
 */
package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.InstanceObject;
import atg.svc.framework.repository.beans.InstanceObjectHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface InstanceObjectHome_PV extends InstanceObjectHome {
  InstanceObject create() throws CreateException, EJBException;

  InstanceObject create(java.lang.String pId) throws CreateException, EJBException;

  InstanceObject findByPrimaryKey(java.lang.String pId) throws FinderException, EJBException;

  Collection wrapRepositoryItems(Collection pItems);

  InstanceObject wrapRepositoryItem(RepositoryItem pItem);
}
