/*
 * A repository-backed home for framework instances. The constructor resolves the read repository
 * and the FrameworkInstance item descriptor into public static fields. Those fields are shared
 * with _FrameworkInstance_ReposImpl, whose write, prepare and remove methods use sRepository. As a
 * result, a home must be constructed before any create, find or instance write; until then the
 * statics are null, and each later construction overwrites them. create, find and remove delegate
 * to RJSupport and pass sFactory, which turns repository items into _FrameworkInstance_ReposImpl
 * wrappers.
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

public class _FrameworkInstanceHome_ReposImpl extends _FrameworkInstanceHome_Impl
{
  private static final long serialVersionUID = 1L;

  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  
  /**
   * A null item maps to null. The newly-created flag is taken from pItem.isTransient(), not from
   * pNewlyCreated.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null)
        return null;
      else {
        return new _FrameworkInstance_ReposImpl(pItem, pItem.isTransient());
      }
    }
  };

  /**
   * A DataModelException from either lookup propagates, so the home cannot be built when the
   * repository or the descriptor is not found.
   */
  _FrameworkInstanceHome_ReposImpl() throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor(
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "FrameworkInstance");
  }

  public FrameworkInstance create() throws CreateException, EJBException
  {
    return (FrameworkInstance)RJSupport.createNewRepository(sRepository,
        "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
        "FrameworkInstance", sFactory);
  }

  public FrameworkInstance create(String pId) throws CreateException, EJBException
  {
    return (FrameworkInstance) RJSupport.createNewRepository(sRepository,
        "/atg/svc/ui/framework/ServiceFrameworkRepository_read", 
          "FrameworkInstance", pId, sFactory);
  }

  public FrameworkInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (FrameworkInstance)
    RJSupport.findByRepositoryId(primaryKey, sRepository, "FrameworkInstance", sFactory);
  }

  /**
   * The result keeps the input order and size, and any null item becomes a null entry through the
   * factory; a null collection throws NullPointerException at iterator().
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    Collection coll = new ArrayList();
      
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext();)
    {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  public FrameworkInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // The false flag passed here is not used by the factory, which reads the item's transient
    // state instead.
    return (FrameworkInstance)sFactory.wrap(pRepositoryItem, false);
  }

  public void remove(Object primaryKey) throws RemoveException, EJBException
  {
    // Removal is by primary key through the shared static repository.
    RJSupport.removeInstance(sRepository, primaryKey, "FrameworkInstance",
      "atg.svc.framework.repository.beans.FrameworkInstance");
  }

}
