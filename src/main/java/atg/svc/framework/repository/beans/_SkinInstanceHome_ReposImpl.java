/*
 * Provides the repository-backed home for skin instances. The constructor stores the read
 * repository and its "SkinInstance" descriptor in static fields. create, findByPrimaryKey and
 * remove use those fields, and the instance wrappers use the repository when they write. Every
 * item handed out goes through the static factory, which wraps it as a _SkinInstance_ReposImpl.
 * Because the fields are static, a home must be constructed before any of these calls, and each
 * new construction replaces the values for all homes.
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

public class _SkinInstanceHome_ReposImpl extends _SkinInstanceHome_Impl
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until a home is constructed; _SkinInstance_ReposImpl also reads it when it
     * prepares, writes or removes items.
     */
    public static Repository sRepository;

    /**
     * Resolved in the constructor from the same repository path, right after the repository
     * itself.
     */
    public static RepositoryItemDescriptor sItemDescriptor;

    public static RepositoryItemObjectFactory sFactory =
        new RepositoryItemObjectFactory()
        {
            // A null item gives null, so a failed lookup yields no wrapper. Otherwise the item's
            // transient state, not pNewlyCreated, becomes the wrapper's newly-created flag.
            public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
            {
                if( pItem == null )
                {
                    return null;
                }

                return
                    new _SkinInstance_ReposImpl(
                         pItem,
                         pItem.isTransient());
            }

        };



    /**
     * If the descriptor lookup throws a DataModelException, sRepository has already been replaced
     * by then, while sItemDescriptor keeps its earlier value.
     */
    _SkinInstanceHome_ReposImpl()
    throws DataModelException
    {
        super();

        sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

        sItemDescriptor =
            RJSupport.findItemDescriptor(
                "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                 sRepository,
                 "SkinInstance");

    }

    public SkinInstance create() throws CreateException, EJBException
    {
        // RJSupport creates the item and wraps it with sFactory. The cast holds because the
        // factory only ever builds _SkinInstance_ReposImpl objects.
        Object retVal = RJSupport.createNewRepository( sRepository,
                                                       "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                                       "SkinInstance",
                                                       sFactory);
        return (SkinInstance)retVal;
    }

    public SkinInstance create(String pId) throws CreateException, EJBException
    {
        // Same as create(), except that the new item gets the caller-supplied repository id.
        Object retVal = RJSupport.createNewRepository( sRepository,
                                                       "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                                       "SkinInstance",
                                                       pId,
                                                        sFactory);
        return (SkinInstance)retVal;
    }

    public SkinInstance findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        // Whatever RJSupport finds is wrapped by sFactory; a null item would come back as a null
        // result.
        Object retVal = RJSupport.findByRepositoryId(
                                    primaryKey,
                                    sRepository,
                                    "SkinInstance",
                                    sFactory);

        return (SkinInstance)retVal;
    }

    /**
     * Builds a new list with one entry per input item, in iterator order, and a null item becomes
     * a null entry. A null collection throws NullPointerException, and an element that is not a
     * RepositoryItem throws ClassCastException.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
        Collection coll = new ArrayList();
        Iterator it = pRepositoryItems.iterator();
        while( it.hasNext() )
            coll.add( wrapRepositoryItem( (RepositoryItem) it.next() ) );

        return coll;

    }
    public SkinInstance wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
        // The false flag is passed in, but the factory ignores it and uses the item's transient
        // state instead.
        return (SkinInstance)sFactory.wrap(pRepositoryItem, false);
    }

    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
        // Removes the item by key, naming the item descriptor and the SkinInstance interface
        // class.
        RJSupport.removeInstance( sRepository,
                                  primaryKey,
                                  "SkinInstance",
                                  "atg.svc.framework.repository.beans.SkinInstance");
    }
}
