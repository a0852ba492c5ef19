/*
 * Declares the local EJB home for SkinInstance: create with or without a String id, lookup by
 * primary key, and wrappers that turn repository items, singly or as a raw Collection, into
 * SkinInstance objects.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface SkinInstanceHome extends EJBLocalHome {
  SkinInstance create()
    throws CreateException, EJBException;
  SkinInstance create(String id)
    throws CreateException, EJBException;
  SkinInstance findByPrimaryKey(String id)
    throws FinderException, EJBException;
  Collection wrapRepositoryItems(Collection c);
  atg.svc.framework.repository.beans.SkinInstance wrapRepositoryItem(RepositoryItem ri);
}
