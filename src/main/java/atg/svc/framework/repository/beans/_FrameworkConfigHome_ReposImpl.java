/*
 * Backs the FrameworkConfig home with the ServiceFrameworkRepository_read repository. The
 * constructor resolves the repository, the FrameworkConfig item descriptor and a parsed query into
 * static fields, which the create, finder and remove calls then read, so an instance must be
 * constructed before those calls are made. Items returned by the RJSupport helpers are turned into
 * _FrameworkConfig_ReposImpl objects by the shared sFactory.
 */
package atg.svc.framework.repository.beans;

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

/**
 * This class is the repository implementation of the home interface for the
 * FrameworkConfig item.  It implements the create() methods
 * as well as all of the finder methods.
 */
public class _FrameworkConfigHome_ReposImpl extends _FrameworkConfigHome_Impl
{
  private static final long serialVersionUID = 1L;
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Wraps each item in a _FrameworkConfig_ReposImpl and takes the newly-created flag from
   * pItem.isTransient() rather than from pNewlyCreated. A null item maps to null.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null) return null;
    	return new _FrameworkConfig_ReposImpl(pItem, pItem.isTransient());
    }
  };
  /**
   * Query on userId and frameworkId, set by the constructor; its ?0 and ?1 placeholders are bound
   * by position in findByUserId.
   */
  static RqlStatement sFindByUserId;


  /**
   * The static fields are overwritten on each construction, so all instances share the results of
   * the most recent lookup.
   */
  _FrameworkConfigHome_ReposImpl() throws DataModelException
  {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "FrameworkConfig");
  
    sFindByUserId = RJSupport.parseRqlStatement("userId = ?0 AND frameworkId = ?1", "byUserId", "FrameworkConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  }

  public FrameworkConfig create() throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    return (FrameworkConfig) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "FrameworkConfig", sFactory);
  }
  public FrameworkConfig create(String pId) throws javax.ejb.CreateException, javax.ejb.EJBException
  {
		// Same as create(), except that pId is handed to the creation helper along with the
		// factory.
		return (FrameworkConfig) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "FrameworkConfig", pId, sFactory);
  }
  public FrameworkConfig findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return (FrameworkConfig) RJSupport.findByRepositoryId(primaryKey, sRepository, "FrameworkConfig", sFactory);
  }
  public FrameworkConfig findByUserId(String userId, String frameworkId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    Object _args[] = new Object[2];
    _args[0] = userId;
    _args[1] = frameworkId;
    // The order of the arguments must match the placeholders: index 0 binds userId and index 1
    // binds frameworkId.
    return (FrameworkConfig) RJSupport.executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
  }
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Builds a new list in iteration order, with one wrapper per item; a null item becomes a null
    // entry because the factory maps null to null.
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); )
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));

    return coll;
  }
  public FrameworkConfig wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // Existing items are passed as not newly created, but the factory derives the flag from
    // isTransient anyway.
    return (FrameworkConfig) sFactory.wrap(pRepositoryItem, false);
  }
  public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
  {
    // Removes the item by primary key through the helper, naming the item descriptor and the
    // FrameworkConfig interface.
    RJSupport.removeInstance(sRepository, primaryKey, "FrameworkConfig", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
}
