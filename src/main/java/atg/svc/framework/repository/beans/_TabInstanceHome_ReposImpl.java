/*
 * Repository-backed home for TabInstance: the constructor resolves the repository and item
 * descriptor into static fields, and create, find, wrap and remove all go through RJSupport with
 * that repository and the shared sFactory, which turns repository items into
 * _TabInstance_ReposImpl wrappers. The statics stay null until a home has been constructed, so
 * these calls, and the write paths in _TabInstance_ReposImpl that read sRepository, depend on that
 * construction happening first.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _TabInstanceHome_ReposImpl
     extends _TabInstanceHome_Impl
{
  
  public static atg.repository.Repository sRepository;
  public static atg.repository.RepositoryItemDescriptor sItemDescriptor;
  _TabInstanceHome_ReposImpl()
    throws atg.datamodel.DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor =  RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "TabInstance");
  }                            
  private static final long serialVersionUID = 1L;
  
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
  {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      // A null item yields null rather than a wrapper.
      if (pItem == null)
        return null;
      // The new-item flag comes from pItem.isTransient(), not from pNewlyCreated, so an item
      // counts as newly created exactly when it is transient.
      return new _TabInstance_ReposImpl(pItem, pItem.isTransient());
    }
  };
  
  public TabInstance create()
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    return (TabInstance)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TabInstance", sFactory);
  }
  
  public TabInstance create(java.lang.String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    return (TabInstance)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TabInstance",pId, sFactory);
  }
  
  public TabInstance findByPrimaryKey(String primaryKey)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
      return
        (TabInstance)RJSupport.findByRepositoryId(primaryKey, sRepository, "TabInstance", sFactory);
  }
  @Override
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
  {
    // Each item is wrapped through the factory in iteration order into a new ArrayList; a null
    // element becomes a null entry.
    java.util.Collection coll = new java.util.ArrayList();
    java.util.Iterator it = pRepositoryItems.iterator();
    while(it.hasNext())
    {
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    }
    return coll;
  }
  @Override
  public TabInstance wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem)
  {
      // The false passed here has no effect, because the factory takes the flag from the item
      // itself.
      return (TabInstance)sFactory.wrap(pRepositoryItem, false);
  }
     
     
  public void remove(Object primaryKey)
	throws javax.ejb.RemoveException, javax.ejb.EJBException
  {
  RJSupport.removeInstance(sRepository, primaryKey, "TabInstance", "atg.svc.framework.repository.beans.TabInstance");
  }
               
}
