/*
 * Creates, finds, wraps and removes ContentInstance repository items through static state that the
 * constructor fills in from one repository path. Every item is turned into a
 * _ContentInstance_ReposImpl by the shared sFactory, so create, find and the wrap methods all
 * return that one wrapper type. The static fields are shared by all instances, and each
 * construction replaces them.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Home for repository-backed ContentInstance objects.
 **/
@SuppressWarnings({"unchecked","rawtypes" })
public class _ContentInstanceHome_ReposImpl extends _ContentInstanceHome_Impl
  {
    private static final long serialVersionUID = 1L;
	// _ContentInstance_ReposImpl also reads this when it writes or removes an item, so a home must
	// be constructed before any wrapper writes.
	public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;

  // The pNewlyCreated argument is ignored; the wrapper is marked new from the item's own transient
  // state instead.
  public static RepositoryItemObjectFactory sFactory =
  new RepositoryItemObjectFactory()
    {
    public Object wrap(RepositoryItem pItem, 
                       boolean pNewlyCreated)
      {
      // A null item gives a null wrapper rather than an exception.
      if (pItem == null) return null;
      return new _ContentInstance_ReposImpl(pItem, 
                                             pItem.isTransient());
      }
    };

  /** Normal JavaBean no-arg constructor. */
  _ContentInstanceHome_ReposImpl() throws DataModelException
    {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    // Looks the descriptor up in the repository found just above, so these two calls must stay in
    // this order.
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", 
                                                    sRepository,
                                                    "ContentInstance");
    }

  /** Create a new instance in Repository. */
 
  public ContentInstance create()
    throws CreateException, EJBException
    {
    return (ContentInstance) RJSupport.createNewRepository(sRepository, 
    "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "ContentInstance", 
                           sFactory);
    }

  /** Create a new repository-based instance. */
 
 public ContentInstance create(String pId) 
        throws CreateException, EJBException
   {
   // pId is passed on to become the new item's repository id.
   return (ContentInstance) RJSupport.createNewRepository(sRepository,
   "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "ContentInstance",
                           pId, sFactory);
   }

  /** Find an existing repository-based instance by primary key. */
 
  public ContentInstance findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
    {
    return (ContentInstance) RJSupport.findByRepositoryId(primaryKey, sRepository, "ContentInstance",
                                                       sFactory);
    }

 public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
  // The result keeps the input's order and size; a null element becomes a null entry through the
  // factory's null check.
  Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while(it.hasNext()){
    coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
   return coll;
   }

 public ContentInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
   // The false flag has no effect here, because the factory reads isTransient from the item.
   return (ContentInstance)sFactory.wrap(pRepositoryItem, false);
  }

  public void remove (Object primaryKey)
    throws RemoveException, EJBException
    {
    // Removes by key through the static repository, with no wrapper needed.
    RJSupport.removeInstance(sRepository, primaryKey, "ContentInstance", 
           "atg.svc.framework.repository.beans.ContentInstance");
    }


  }; // _ContentInstanceHome_ReposImpl
