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

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Repository-backed home for TabConfig. The constructor fills the static repository, item
 * descriptor and query, and the TabConfig wrappers also read them, so a home must be built before
 * any wrapper is used.
 */
public class _TabConfigHome_ReposImpl extends _TabConfigHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * A singleton instance of {@link atg.repository.Repository}
   */
  public static Repository sRepository;

  /**
   * The {@link RepositoryItemDescriptor} for the {@link TabConfig}
   */
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * A singleton instance of {@link RepositoryItemObjectFactory}
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory () {
    public Object
    wrap (RepositoryItem pItem, boolean pNewlyCreated) {
      // A null item gives a null wrapper, so finders and wrapRepositoryItems pass nulls through
      // instead of failing.
      if (pItem == null)
        return null;

      // pNewlyCreated is ignored here: an item counts as newly created only while it is still
      // transient in the repository.
      return new _TabConfig_ReposImpl (pItem, pItem.isTransient());
    }
  };

  static RqlStatement sFindByUserId;

  /**
   * The default constructor
   * 
   * @throws DataModelException
   */
  _TabConfigHome_ReposImpl ()
    throws DataModelException
  {
    super ();

    // Each construction reassigns these shared statics. sRepository must be set first because the
    // descriptor lookup below takes it.
    sRepository = RJSupport.findRepository ("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

    sItemDescriptor = RJSupport.findItemDescriptor ("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "TabConfig");

    // ?0 binds userId and ?1 binds tabId; the argument array in findByUserId must keep that order.
    sFindByUserId = RJSupport.parseRqlStatement ("userId = ?0 AND tabId = ?1", "byUserId", "TabConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  }

  /**
   * Create an empty {@link TabConfig} item.
   * 
   * @return  The newly created instance of {@link TabConfig}.
   * @throws CreateException
   * @throws EJBException
   */
  public TabConfig create ()
    throws CreateException, EJBException
  {
    return (TabConfig) RJSupport.createNewRepository (sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TabConfig", sFactory);
  }

  /**
   * Create an empty {@link TabConfig} item.
   * 
   * @param pId  The Id for the new item being created.
   * @return The newly created instance of {@link TabConfig}.
   * @throws CreateException
   * @throws EJBException
   */
  public TabConfig create (String pId)
    throws CreateException, EJBException
  {
    return (TabConfig) RJSupport.createNewRepository (sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TabConfig", pId, sFactory);
  }

  /**
   * Retrieve an {@link TabConfig} by its ID.
   * 
   * @param primaryKey  The repository ID of the item to be retrieved.
   * @return The {@link TabConfig} item with the specified ID.
   * @throws FinderException
   * @throws EJBException
   */
  public TabConfig findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
  {
    return (TabConfig) RJSupport.findByRepositoryId (primaryKey, sRepository, "TabConfig", sFactory);
  }

  /**
   * Returns a TabConfig by its user ID and tab ID
   * 
   * @param userId   the user ID
   * @param tabId    the tab ID
   *
   * @return The {@link TabConfig} item matching both IDs.
   * @throws FinderException
   * @throws EJBException
   */
  public TabConfig findByUserId(String userId, String tabId) 
    throws FinderException, EJBException {
    
    // Order must match the placeholders: userId first, then tabId.
    Object [] args = { userId, tabId };
    return (TabConfig) RJSupport.executeRqlStatementForOne (sFindByUserId, args,
        sItemDescriptor, sFactory);
  }

  /**
   * Convert a {@link Collection} of {@link TabConfig} items.
   * 
   * @param pRepositoryItems  Collection of {@link RepositoryItem}s to be
   *                          converted.
   * @return A {@link Collection} of {@link TabConfig} objects.
   */
  public Collection
  wrapRepositoryItems (Collection pRepositoryItems)
  {
    Collection coll = new ArrayList ();
    // The result keeps the input's iteration order and size; a null element becomes a null entry.
    // A null collection throws NullPointerException.
    for (Iterator it = pRepositoryItems.iterator (); it.hasNext ();)
      coll.add (wrapRepositoryItem ((RepositoryItem) it.next ()));
    return coll;
  }

  /**
   * Convert a {@link atg.repository.RepositoryItem} into a {@link TabConfig}.
   * 
   * @param pRepositoryItem  The {@link RepositoryItem} to be converted.
   *
   * @return The RepositoryItem converted into a {@link TabConfig}.
   */
  public TabConfig wrapRepositoryItem (RepositoryItem pRepositoryItem)
  {
    // The false flag has no effect, because sFactory decides newness from the item's transient
    // state.
    return (TabConfig) sFactory.wrap (pRepositoryItem, false);
  }


  /**
   * Method to remove a configuration by its ID
   * 
   * @param primaryKey  The repository ID of the item to be removed.
   */
  public void remove (Object primaryKey)
  throws RemoveException, EJBException
  {
    // Removal is by repository ID, the same key getPrimaryKey returns on the repository wrapper.
    RJSupport.removeInstance (sRepository, primaryKey, "TabConfig", "atg.svc.framework.repository.beans.TabConfig");
  }



}
