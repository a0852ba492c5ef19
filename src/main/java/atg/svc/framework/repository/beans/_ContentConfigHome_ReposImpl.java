package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.RepositoryItem;

import java.util.Iterator;

/**
 * Implementation of {@link ContentConfigHome} based on {@link
 * atg.repository.RepositoryItem} objects.
 * 
 */
public class _ContentConfigHome_ReposImpl extends
    _ContentConfigHome_Impl {
  private static final long serialVersionUID = 1;

  /**
   * Repository from which our {@link RepositoryItem} objects were accessed.
   */
  public static atg.repository.Repository sRepository;

  /**
   * Item Descriptor for our RepositoryItem.
   */
  public static atg.repository.RepositoryItemDescriptor sItemDescriptor;

  /**
   * This ObjectFactory wraps {@link RepositoryItem} objects as
   * {@link ContentConfig} objects.
   */
  public static atg.repository.tojava.runtime.RepositoryItemObjectFactory sFactory = new atg.repository.tojava.runtime.RepositoryItemObjectFactory() {
    public Object wrap(atg.repository.RepositoryItem pItem,
        boolean pNewlyCreated) {
      if (pItem == null)
        return null;
      // pNewlyCreated is not consulted; the item's own isTransient() decides, so a transient
      // mutable item is writable at once.
      return new _ContentConfig_ReposImpl(pItem, pItem.isTransient());
    }
  };

  /**
   * Stored RQL statement for finder method <code>findByUserId</code>.
   */
  static atg.repository.rql.RqlStatement sFindByUserId;

  /**
   * Constructor.
   * 
   * @throws DataModelException
   */
  _ContentConfigHome_ReposImpl() throws atg.datamodel.DataModelException {
    // These statics are shared by every home instance and by _ContentConfig_ReposImpl. Each
    // construction overwrites them, and they stay null until a home has been constructed.
    sRepository = atg.repository.tojava.runtime.RJSupport
        .findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = atg.repository.tojava.runtime.RJSupport
        .findItemDescriptor(
            "/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository,
            "ContentConfig");
    // Placeholder ?0 binds userId and ?1 binds contentId, matching the order of _args in
    // findByUserId.
    sFindByUserId = atg.repository.tojava.runtime.RJSupport.parseRqlStatement(
        "userId = ?0 AND contentId = ?1", "byUserId", "ContentConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  }

  /**
   * Create an ContentConfig object, saving its state to back-end storage.
   */
  public atg.svc.framework.repository.beans.ContentConfig create()
      throws javax.ejb.CreateException, javax.ejb.EJBException {
     return (atg.svc.framework.repository.beans.ContentConfig) atg.repository.tojava.runtime.RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "ContentConfig", sFactory);
  }

  /**
   * Create an ContentConfig object, saving its state to back-end storage.
   */
 public atg.svc.framework.repository.beans.ContentConfig create (String pId) 
    throws javax.ejb.CreateException, javax.ejb.EJBException
 {
     // Unlike the bean home, this overload passes pId through to the repository.
     return (atg.svc.framework.repository.beans.ContentConfig) atg.repository.tojava.runtime.RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "ContentConfig", pId, sFactory);
 }

  public atg.svc.framework.repository.beans.ContentConfig findByPrimaryKey(String primaryKey)
      throws javax.ejb.FinderException, javax.ejb.EJBException {
     return
    (atg.svc.framework.repository.beans.ContentConfig) atg.repository.tojava.runtime.RJSupport.findByRepositoryId(primaryKey, sRepository, "ContentConfig", sFactory);
  }

  public atg.svc.framework.repository.beans.ContentConfig findByUserId
      (String userId, String contentId)
      throws javax.ejb.FinderException, javax.ejb.EJBException {
     // This order must match the ?0 and ?1 placeholders in sFindByUserId.
     Object[] _args = { userId, contentId};
     return
      (atg.svc.framework.repository.beans.ContentConfig) atg.repository.tojava.runtime.RJSupport.executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
  }

  /**
   * Wrap up a number of {@link RepositoryItem} objects
   * into the corresponding {@link ContentConfig} objects.
   * 
   * @param pRepositoryItems the repository items to wrap up 
   * @return the wrapped collection of objects
   */
  @Override
  public java.util.Collection wrapRepositoryItems(
      java.util.Collection pRepositoryItems) {
    // Order is kept, and a null element becomes a null entry because the factory returns null for
    // null. A null collection throws NullPointerException.
    java.util.Collection coll = new java.util.ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(this.wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }

  /**
   * Wrap up a {@link RepositoryItem} objects
   * to the corresponding {@link ContentConfig} object.
   * 
   * @param pRepositoryItem the {@link RepositoryItem} to wrap up
   * @return the wrapped object
   */
  
  @Override
  public ContentConfig wrapRepositoryItem(
      atg.repository.RepositoryItem pRepositoryItem)
  {
    // sFactory ignores the false flag and uses the item's isTransient() instead.
    return (ContentConfig) sFactory.wrap(pRepositoryItem, false);
  }  

  /**
   * Remove this object from background storage.
   */
  public void remove(Object primaryKey) throws javax.ejb.RemoveException,
      javax.ejb.EJBException {
    // Removes by primary key without wrapping the item first.
    atg.repository.tojava.runtime.RJSupport.removeInstance(sRepository, primaryKey, "ContentConfig", "atg.svc.framework.repository.beans.ContentConfig");
  }

}
