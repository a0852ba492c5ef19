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
 * Repository-backed home for PanelStackConfig.
 */
public class _PanelStackConfigHome_ReposImpl
  extends atg.svc.framework.repository.beans._PanelStackConfigHome_Impl
{

  private static final long serialVersionUID = 1L;

  /**
   * Repository for this class
   */
  public static Repository sRepository;

  /**
   * ItemDescriptor of this class
   */
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Repository item factory.
   */
  public static RepositoryItemObjectFactory sFactory =
    new RepositoryItemObjectFactory()
    {
    // A null item wraps to null. The newly-created flag comes from pItem.isTransient(), not from
    // pNewlyCreated.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null)
        return null;
      return new _PanelStackConfig_ReposImpl(pItem, pItem.isTransient());
    }
    };

  /**
   * Finder.
   * <P>
   * <b>descriptor:</b> byUserId
   * <P>
   * <b>query:</b> userId = ?0 AND panelStackId = ?1
   * <P>
   * <b>argument types:</b> String, String 
   */
  static RqlStatement sFindByUserId;

  /**
   * Constructor
   */
  _PanelStackConfigHome_ReposImpl() throws DataModelException {
    // The constructor assigns the static fields, so they stay null until a home is constructed,
    // and each new home overwrites them for all users.
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "PanelStackConfig");    
    // ?0 is userId and ?1 is panelStackId, matching the order of _args in findByUserId.
    sFindByUserId = RJSupport.parseRqlStatement("userId = ?0 AND panelStackId = ?1", "byUserId", "PanelStackConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  }

  
 /**
 * @return PanelStackConfig 
 * @throws CreateException
 * @throws EJBException
 */ 
 public PanelStackConfig create()    throws   CreateException, EJBException {
   // The repository assigns the id here. The overload below uses the caller's pId.
   return (PanelStackConfig) 
   RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "PanelStackConfig", sFactory);
 }


 /**
 * @param pId 
 * @return PanelStackConfig 
 * @throws CreateException
 * @throws EJBException
 */
 public PanelStackConfig create(java.lang.String pId) throws   CreateException, EJBException {
   return (PanelStackConfig) 
   RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "PanelStackConfig", pId, sFactory);
 }
  
  

  /**
   * Finds an instance by its repository id.  
   * @param primaryKey
   * @throws FinderException If the database call returns no instance
   * @throws EJBException
   */
  public atg.svc.framework.repository.beans.PanelStackConfig findByPrimaryKey(java.lang.String primaryKey) throws FinderException, EJBException {
    return (PanelStackConfig)RJSupport.findByRepositoryId(primaryKey, sRepository, "PanelStackConfig", sFactory);
  }

  
  /**
   * Finder for byUserId.
   * <P>
   * <b>descriptor:</b> byUserId
   * <P>
   * <b>query:</b> userId = ?0 AND panelStackId = ?1
   * <P>
   * <b>argument types:</b> String, String 
   * <P>
   * @param userId 
   * @param panelStackId 
   * @return PanelStackConfig
   */  
  public atg.svc.framework.repository.beans.PanelStackConfig findByUserId(java.lang.String userId, java.lang.String panelStackId) throws FinderException, EJBException {
    // Argument positions must follow the query's ?0 and ?1 order. Swapping them would search
    // userId by panelStackId.
    Object[] _args = new Object[2];
    _args[0] = userId;
    _args[1] = panelStackId;
    // The query is expected to match a single PanelStackConfig per userId and panelStackId pair.
    return (PanelStackConfig) RJSupport
        .executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
  }

  
  /**
   * Converts a collection of repository items to a collection of wrapped PanelStackConfigs
   * @param pRepositoryItems
   * @return Collection of PanelStackConfig
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    // The result keeps the input's iteration order. A null element yields a null entry, and a null
    // collection throws NullPointerException.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(this.wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }

  /**
   * Wraps a repository item
   * @param pRepositoryItem
   * @return PanelStackConfig
   */
  public PanelStackConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // The false passed here does not decide the flag, since sFactory takes it from isTransient().
    return (PanelStackConfig) sFactory.wrap(pRepositoryItem, false);
  }

  
  /**
   * @param primaryKey
   * @throws  EJBException
   */
  public void remove(java.lang.Object primaryKey) 
    throws   RemoveException, EJBException {
    // Removes by repository id, without first wrapping the item.
    RJSupport.removeInstance(sRepository, primaryKey, "PanelStackConfig", "atg.svc.framework.repository.beans.PanelStackConfig");
  }

} // end of class
