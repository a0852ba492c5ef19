/*
 * Serves as the repository-backed home for GlobalOption items. It resolves the option repository,
 * its GlobalOption item descriptor and two parsed RQL queries, then uses them to create, find,
 * wrap and remove items. Every repository item it hands out passes through the shared factory,
 * which turns it into a _GlobalOption_ReposImpl. The repository, descriptor and queries are static
 * fields set by the constructor, so an instance must be built before any method or other class
 * reads them.
 */
package atg.svc.repository.beans;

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
 * <p>
 * This class implements the methods defined on its corresponding home
 * interface, as well as all utility methods.
 * 
 * <p>
 * This class itself implements methods of the home interface whose
 * implementation does not vary across the implementation classes.
 *
 */
public class _GlobalOptionHome_ReposImpl extends _GlobalOptionHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Shared with _GlobalOption_ReposImpl, whose write, prepare and remove calls pass this
   * repository; it stays null until a home is constructed.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * A null item wraps to null, so a missing result comes back as null instead of failing here. The
   * wrapper's newly-created flag is taken from whether the item is transient, and a transient
   * mutable item is kept by the wrapper as its writable item at once.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null) {
        return null;
      }
      return new _GlobalOption_ReposImpl(pItem, pItem.isTransient());
    }
  };
  static RqlStatement sFindAll;
  static RqlStatement sFindByName;

  /**
   * Each construction reassigns the static fields, so the last home built decides what every
   * instance and wrapper uses. A lookup or parse failure is thrown from here as
   * DataModelException.
   */
  _GlobalOptionHome_ReposImpl()
    throws DataModelException
  {
    sRepository  = RJSupport.findRepository("/atg/svc/option/OptionRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/option/OptionRepository_read", sRepository, "GlobalOption");
    sFindAll = RJSupport.parseRqlStatement("ALL","all","GlobalOption","/atg/svc/option/OptionRepository_read");
    sFindByName = RJSupport.parseRqlStatement("name = ?0","byName","GlobalOption","/atg/svc/option/OptionRepository_read");
  }

  /*
   * @see GlobalOptionHome#create()
   */
  public GlobalOption create()
    throws CreateException, EJBException
  {
    return (GlobalOption) RJSupport.createNewRepository(sRepository,"/atg/svc/option/OptionRepository_read","GlobalOption",sFactory);
  }

  /*
   * @see GlobalOptionHome#create(String)
   */
  public GlobalOption create(String pId)
    throws CreateException, EJBException
  {
    return (GlobalOption) RJSupport.createNewRepository(sRepository,"/atg/svc/option/OptionRepository_read","GlobalOption",pId,sFactory);
  }

  /*
   * @see GlobalOptionHome#findByPrimaryKey(String)
   */
  public GlobalOption findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    return (GlobalOption)RJSupport.findByRepositoryId(primaryKey,sRepository,"GlobalOption",sFactory);
  }

  /*
   * @see GlobalOptionHome#findAll()
   */
  public Collection findAll()
    throws FinderException, EJBException
  {
    return RJSupport.executeRqlStatement(sFindAll,null,sItemDescriptor,sFactory);
  }

  /*
   * @see GlobalOptionHome#findByName(String)
   */
  public GlobalOption findByName(String name)
    throws FinderException, EJBException
  {
    // The single argument binds to ?0 in the byName query.
    Object [] _args = { name
                      };
    return (GlobalOption)RJSupport.executeRqlStatementForOne(sFindByName,_args,sItemDescriptor,sFactory);
  }

  /*
   * Wraps each repository item in a GlobalOption.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); ) {
      // Order is kept, and a null element becomes a null entry because the factory wraps null to
      // null.
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /*
   * Wraps a repository item in a GlobalOption.
   */
  @Override
  public GlobalOption wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return (GlobalOption) sFactory.wrap(pRepositoryItem, false);
  }


  /*
   * @see javax.ejb.EJBLocalHome#remove(Object)
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
      RJSupport.removeInstance(sRepository,primaryKey,"GlobalOption","atg.svc.repository.beans.GlobalOption");
  }


}
