/*
 * Provides the repository-backed home for PanelConfig. The constructor resolves the repository,
 * the PanelConfig item descriptor and a parsed RQL query into static fields. Every create, find
 * and wrap call then goes through RJSupport with the shared sFactory, which turns each
 * RepositoryItem into a _PanelConfig_ReposImpl. Because these fields are static, a constructor
 * call has to come before any other method. Constructing a second home overwrites the fields for
 * every instance.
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

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * This class implements the PanelConfigHome local interface.  It reads from the
 * repository to find and create PanelConfig objects.
 */
public class _PanelConfigHome_ReposImpl
  extends _PanelConfigHome_Impl
{
  private static final long serialVersionUID = 1L;

  public static Repository sRepository;

  public static RepositoryItemDescriptor sItemDescriptor;

  public static RepositoryItemObjectFactory sFactory;
  static {
    // A null item maps to null. The newly-created flag passed in is replaced by
    // pItem.isTransient(), so an item not yet stored is treated as new whatever the caller passes.
    sFactory = new RepositoryItemObjectFactory() {
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
        if (pItem == null) {
          return null;
        } else {
          return new _PanelConfig_ReposImpl(pItem, pItem.isTransient());
        }
      }
    };
  }

  static RqlStatement sFindByUserId;

_PanelConfigHome_ReposImpl()
  throws DataModelException
  {
    sRepository = RJSupport.findRepository(
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read"
    );
    sItemDescriptor = RJSupport.findItemDescriptor(
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
      sRepository,
      "PanelConfig"
    );
    // The query takes two positional parameters: ?0 is matched against userId and ?1 against
    // panelId.
    sFindByUserId = RJSupport.parseRqlStatement(
      "userId = ?0 AND panelId = ?1",
      "byUserId",
      "PanelConfig",
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read"
    );
  }

  public PanelConfig create()
    throws CreateException, EJBException
  {
    return (
      PanelConfig)RJSupport.createNewRepository(
      sRepository,
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
      "PanelConfig", sFactory);
  }

  public PanelConfig create( String pId)
    throws CreateException, EJBException
  {
    // Works the same as create(), but asks the repository to use the given id for the new item.
    return (
      PanelConfig)RJSupport.createNewRepository(
      sRepository,
      "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
      "PanelConfig", pId, sFactory);
  }
  public PanelConfig findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (PanelConfig)RJSupport.findByRepositoryId(
      primaryKey, sRepository, "PanelConfig", sFactory
    );
  }

   public PanelConfig findByUserId(String userId, String panelId)
    throws FinderException, EJBException
  {
    // The array order must match ?0 and ?1 in sFindByUserId, so userId has to come first and
    // panelId second.
    Object[] _args ={userId, panelId};
    return (
      PanelConfig)(PanelConfig)RJSupport.executeRqlStatementForOne(
        sFindByUserId,
        _args,
        sItemDescriptor,
        sFactory
      );
  }
  

  /**
   * Wraps all items in the given collection in PanelConfig objects.
   *
   * @param pRepositoryItems  the collection of repository items to wrap
   * @return a collection of PanelConfig objects
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // The result keeps the input's iteration order. A null collection throws NullPointerException
    // at iterator(), and a null element becomes a null entry because sFactory maps null to null.
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
    }
    return coll;
  }

  /**
   * Wraps the given RepositoryItem in a PanelConfig.
   *
   * @param pRepositoryItem  the repository item to wrap
   * @return a PanelConfig
   */
  @Override
  public PanelConfig wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    // The false passed here has no effect, because sFactory derives the newly-created flag from
    // the item's transient state.
    return (PanelConfig) sFactory.wrap(pRepositoryItem, false);
  }

   public void remove(Object primaryKey) throws RemoveException, EJBException{
     // Removal goes straight from the primary key to RJSupport, so no wrapper object is created
     // first.
     RJSupport.removeInstance(
       sRepository,
       primaryKey,
       "PanelConfig",
       "atg.svc.framework.repository.beans.PanelConfig");
   }

}
