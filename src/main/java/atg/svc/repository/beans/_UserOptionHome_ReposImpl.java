/*
 * Repository-backed home for UserOption. The constructor looks up the repository, the UserOption
 * descriptor and two parsed RQL queries, and stores them in static fields that creation, finders,
 * wrapping and removal all use. Every returned object passes through sFactory, which wraps a
 * repository item in a _UserOption_ReposImpl. The static fields are shared by all instances and
 * overwritten by each construction, so a home must be constructed before its methods run.
 */
package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _UserOptionHome_ReposImpl
 extends _UserOptionHome_Impl
{
 private static final long serialVersionUID = 1L;
 public static Repository sRepository;
 public static RepositoryItemDescriptor sItemDescriptor;
 /**
  * The factory ignores pNewlyCreated and takes newness from the item's transient flag, so an item
  * not yet stored counts as new. A null item maps to null.
  */
 public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
  public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
  {
   if (pItem == null) return null;
   else return new _UserOption_ReposImpl(pItem, pItem.isTransient());
  }
 };
 static RqlStatement sFindByUserId;
 static RqlStatement sFindByUserIdAndName;
 /**
  * A DataModelException from any lookup or parse propagates, which leaves the statics that were
  * already assigned in place.
  */
 _UserOptionHome_ReposImpl() throws DataModelException
 {
  sRepository = RJSupport.findRepository("/atg/svc/option/UserOptionRepository");
  sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/option/UserOptionRepository", sRepository, "UserOption");
  // ?0 and ?1 are positional parameters, filled in that order from the _args arrays built in the
  // finders.
  sFindByUserId = RJSupport.parseRqlStatement("userId = ?0", "byUserId", "UserOption", "/atg/svc/option/UserOptionRepository");
  sFindByUserIdAndName = RJSupport.parseRqlStatement("userId = ?0 and name = ?1", "byUserIdAndName", "UserOption", "/atg/svc/option/UserOptionRepository");
 }

 public UserOption create()
  throws CreateException, EJBException {
  return (UserOption)RJSupport.createNewRepository(sRepository, "/atg/svc/option/UserOptionRepository", "UserOption", sFactory);
 }

 public UserOption create(String pId)
  throws CreateException, EJBException {
  return (UserOption)RJSupport.createNewRepository(sRepository, "/atg/svc/option/UserOptionRepository", "UserOption", pId, sFactory);
 }

 public UserOption findByPrimaryKey(String pPrimaryKey)
  throws FinderException, EJBException
 {
  return (UserOption)RJSupport.findByRepositoryId(pPrimaryKey, sRepository, "UserOption", sFactory);
 }

 public Collection findByUserId(String pUserId)
  throws FinderException, EJBException
 {
  Object[] _args = { 
   pUserId
  };
  return RJSupport.executeRqlStatement(sFindByUserId, _args, sItemDescriptor, sFactory);
 }

 public UserOption findByUserIdAndName(String pUserId, String pName)
  throws FinderException, EJBException
 {
  Object[] _args = { 
   pUserId,
   pName
  };
  // Wraps the single UserOption that matches both user id and name.
  return (UserOption)RJSupport.executeRqlStatementForOne(sFindByUserIdAndName, _args, sItemDescriptor, sFactory);
 }

 /**
  * Keeps the input's iteration order and size, and null items stay null. A null collection throws
  * NullPointerException at iterator().
  */
 public Collection wrapRepositoryItems(Collection pRepositoryItems) {
  Collection coll = new ArrayList();
  for (Iterator it = pRepositoryItems.iterator(); it.hasNext();) {
   coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
  }
  return coll;
 }

 /**
  * The false passed here has no effect, because sFactory decides newness from
  * pRepositoryItem.isTransient().
  */
 public UserOption wrapRepositoryItem(RepositoryItem pRepositoryItem)
 { return (UserOption)sFactory.wrap(pRepositoryItem, false); }

 public void remove(Object pPrimaryKey)
  throws RemoveException, EJBException {
  // Removes by key directly, without wrapping or loading an object first.
  RJSupport.removeInstance(sRepository, pPrimaryKey, "UserOption", "atg.svc.repository.beans.UserOption");
 }

}
