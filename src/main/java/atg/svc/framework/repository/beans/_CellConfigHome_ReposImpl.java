/*
 * Serves CellConfig instances backed by repository items in ServiceFrameworkRepository_read. The
 * constructor fills static fields shared by every instance: the repository, the item descriptor
 * and a parsed RQL query. It must therefore run before any create, find or remove call, and
 * constructing the class again simply reassigns those fields. Each create, find and wrap result
 * passes through sFactory, which wraps a RepositoryItem in a _CellConfig_ReposImpl.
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
 * Backend for the CellConfig home
 *
 */
public class _CellConfigHome_ReposImpl
	extends _CellConfigHome_Impl
{
	private static final long serialVersionUID = 1L;
	/**
	 * The Repository being pointed to
	 */
	public static Repository sRepository;
	/**
	 * The Repository Item Descriptor being pointed to
	 */
	public static RepositoryItemDescriptor sItemDescriptor;
	/**
	 * The RepositoryItemObjectFactory used to make Entity instances
	 */
	public static RepositoryItemObjectFactory sFactory =
		new RepositoryItemObjectFactory() {
			public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
			{
				// A null item yields null, so wrapping a null element gives a null entry instead
				// of failing.
				if(pItem == null)
					return null;
				// The item's own isTransient value is passed, and pNewlyCreated is not consulted.
				return new _CellConfig_ReposImpl(pItem, pItem.isTransient());
			}
		};

	static RqlStatement sFindByUserId;

	_CellConfigHome_ReposImpl()
		throws DataModelException
	{
		sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
		sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "CellConfig");

		// Placeholder ?0 is bound to the user id and ?1 to the cell id when findByUserId runs the
		// query.
		sFindByUserId = RJSupport.parseRqlStatement("userId = ?0 AND cellId = ?1", "byUserId", "CellConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
	}

	public
CellConfig 
	create()
		throws CreateException, EJBException
	{
		return (CellConfig)
			RJSupport.createNewRepository(sRepository,
				"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
				"CellConfig",
				sFactory);
	}

	public
CellConfig 
	create(String pId)
		throws CreateException, EJBException
	{
		return (CellConfig)
			RJSupport.createNewRepository(sRepository,
				"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
				"CellConfig",
				pId,
				sFactory);
	}

	public
CellConfig 
	findByPrimaryKey(String primaryKey)
		throws FinderException, EJBException
	{
		return
			(CellConfig) RJSupport.findByRepositoryId(primaryKey, sRepository, "CellConfig", sFactory);
	}

	public
CellConfig 
	findByUserId(String userId, String cellId)
		throws FinderException, EJBException
	{
		// The array order must match the placeholders: index 0 holds userId and index 1 holds
		// cellId, and a single CellConfig result is requested.
		Object _args[] = new Object[2];
		_args[0] = userId;
		_args[1] = cellId;
		return
				(CellConfig) RJSupport.executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
	}

	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    Collection coll = new ArrayList();
    // Items are wrapped in iteration order. A null input collection throws NullPointerException,
    // and an element that is not a RepositoryItem throws ClassCastException.
    for (Iterator i= pRepositoryItems.iterator(); i.hasNext();) {
      coll.add( this.wrapRepositoryItem( (RepositoryItem) i.next()) );
    }
    return coll;
	}

	public CellConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return (CellConfig) sFactory.wrap(pRepositoryItem, false);
	}

	/**
	 * Removes an instance by its repository item id.
	 */
	public void remove(Object primaryKey)
		throws RemoveException, EJBException
	{
		// Deletion is delegated with both the item descriptor name and the fully qualified
		// CellConfig interface name.
		RJSupport.removeInstance(sRepository, primaryKey, "CellConfig", "atg.svc.framework.repository.beans.CellConfig");
	}

}
