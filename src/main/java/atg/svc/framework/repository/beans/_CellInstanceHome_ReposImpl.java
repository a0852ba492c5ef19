/*
 * Repository-backed home for CellInstance. Constructing it looks up the read repository and its
 * CellInstance item descriptor and stores both in static fields. create, findByPrimaryKey and
 * remove then use those fields, and found or created items are wrapped as _CellInstance_ReposImpl
 * through the shared sFactory. These static fields are shared by all instances, so the constructor
 * must run before any other method here.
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

public class _CellInstanceHome_ReposImpl
       extends _CellInstanceHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Static and set again by each constructor call, so the most recent construction decides the
   * repository for every caller.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Whether a wrapper counts as newly created comes from the item's isTransient(), not from the
   * pNewlyCreated argument.
   */
  public static RepositoryItemObjectFactory sFactory =
    new RepositoryItemObjectFactory()
    {
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
        // A null item maps to a null wrapper, so a failed lookup gives null instead of an
        // exception here.
        if (pItem == null)
          return null;
        else
          return new _CellInstance_ReposImpl(pItem, pItem.isTransient());
      }
    };

  /**
   * Either lookup can throw DataModelException, which is passed on unwrapped to the caller.
   */
  _CellInstanceHome_ReposImpl() 
    throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "CellInstance");
  }

  public CellInstance create()
    throws CreateException, EJBException
  {
    return (CellInstance) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "CellInstance", sFactory);        
  }

  /**
   * Passes pId on so the new item gets that repository id.
   */
  public CellInstance create(String pId)
    throws CreateException, EJBException
  {
    return (CellInstance) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "CellInstance", pId, sFactory);
  }

  public CellInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (CellInstance) RJSupport.findByRepositoryId(primaryKey, sRepository, "CellInstance", sFactory);
  }

  /**
   * Keeps the input order, one result per item, and a null item becomes a null entry; a null
   * collection throws NullPointerException.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList ();
    Iterator iter  = pRepositoryItems.iterator ();
    while (iter.hasNext ())
    {
      coll.add (wrapRepositoryItem ((RepositoryItem)iter.next ()));
    }
    return coll;
  }

  /**
   * The false flag has no effect, because sFactory decides newly-created from the item itself.
   */
  public CellInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return (CellInstance) sFactory.wrap(pRepositoryItem, false);
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
     RJSupport.removeInstance(sRepository, primaryKey, "CellInstance", "atg.svc.framework.repository.beans.CellInstance");
  }
}
