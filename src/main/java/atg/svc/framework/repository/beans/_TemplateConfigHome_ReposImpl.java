/*
 * Creates, finds, wraps and removes TemplateConfig objects that are backed by repository items of
 * the TemplateConfig item descriptor. The constructor looks up the repository, the item descriptor
 * and a parsed RQL query. It stores them in static fields that the finders, the factory and
 * _TemplateConfig_ReposImpl share, so a home must be constructed before any of them is used. Each
 * repository item handed out passes through sFactory, which wraps it in a
 * _TemplateConfig_ReposImpl.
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

public
class _TemplateConfigHome_ReposImpl
  extends _TemplateConfigHome_Impl
{
  
  private static final long serialVersionUID = 1L;

  public static Repository sRepository;

  
  public static RepositoryItemDescriptor sItemDescriptor;

  
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
  {
    // A null item yields null. The item's own transient flag becomes the wrapper's newly-created
    // flag, so the pNewlyCreated argument has no effect on the result.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null)
        return null;
      return new _TemplateConfig_ReposImpl(pItem, pItem.isTransient());
    }
  };

  
  /**
   * Query with two positional parameters: ?0 is matched against userId and ?1 against templateId.
   */
  static RqlStatement sFindByUserId;

  
  /**
   * Each construction reassigns the shared static fields, so every wrapper and finder sees the
   * values set by the most recently built home.
   */
  _TemplateConfigHome_ReposImpl() throws DataModelException {
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "TemplateConfig");


    sFindByUserId = RJSupport.parseRqlStatement("userId = ?0 AND templateId = ?1", "byUserId", "TemplateConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  }


  public TemplateConfig create() throws CreateException, EJBException {
    return (TemplateConfig)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TemplateConfig", sFactory);
  }

  public TemplateConfig create(String pId) throws CreateException, EJBException {
    return (TemplateConfig)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TemplateConfig", pId, sFactory);
  }

  public TemplateConfig findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    return (TemplateConfig)RJSupport.findByRepositoryId(primaryKey, sRepository, "TemplateConfig", sFactory);
  }

  public TemplateConfig findByUserId(String userId, String templateId) throws FinderException, EJBException {
    // The argument order must follow the placeholders: userId fills ?0 and templateId fills ?1. A
    // single result is requested through executeRqlStatementForOne.
    Object[] _args = {
      userId,
      templateId
    };
    return (TemplateConfig)RJSupport.executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
  }



  /**
   * Returns a new list in the same order as the input, wrapping each item. A null element becomes
   * a null entry, because the factory returns null for it.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();

    while (it.hasNext()) {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  public TemplateConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return (TemplateConfig)sFactory.wrap(pRepositoryItem, false);
  }



  public void remove(Object primaryKey) throws RemoveException, EJBException
  {
    RJSupport.removeInstance(sRepository, primaryKey, "TemplateConfig", "atg.svc.framework.repository.beans.TemplateConfig");
  }
}
