/*
 * Serves as the bean-side home for tab configs. create resolves the read repository, unwrapping a
 * secured wrapper, and its "TabConfig" descriptor, then returns a new in-memory
 * _TabConfig_BeanImpl. Because beans are kept nowhere, both finders always throw
 * ObjectNotFoundException and remove does nothing.
 */
package atg.svc.framework.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class _TabConfigHome_BeanImpl extends _TabConfigHome_Impl
{
    private static final long serialVersionUID = 1L;

    _TabConfigHome_BeanImpl() throws EJBException
    {
        super();
    }
    public TabConfig create() throws CreateException, EJBException
    {
        Repository repository = null;
        RepositoryItemDescriptor itemDesc = null;
        // A DataModelException from either lookup becomes an EJBException, so create fails
        // whenever the repository or the "TabConfig" descriptor can't be resolved.
        try
        {
            // get the repository and the item descriptor for the new item
            repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

            // use the repository underneath a secured wrapper
            if (repository instanceof  GenericSecuredRepository)
                 repository = ((GenericSecuredRepository)repository).getRepository();

            // The descriptor is resolved against the unwrapped repository when a secured wrapper
            // was present.
            itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                                     repository, "TabConfig");
        }
        catch (DataModelException e)
        {
            throw new EJBException(e);
        }

        // create object
        TabConfig beanObject;
        // The new bean is returned directly and is not registered or stored anywhere.
        beanObject = new _TabConfig_BeanImpl();

        return beanObject;
    }

    public TabConfig create(String pId) throws CreateException, EJBException
    {
        // The id is ignored, so this is identical to create().
        return create();
    }

    public TabConfig findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        // No bean is ever stored, so lookup by key always fails with the javax.ejb
        // ObjectNotFoundException.
        throw new ObjectNotFoundException();
    }

    public TabConfig findByUserId(String userId,
                                  String tabId) throws FinderException, EJBException
    {
        // Both userId and tabId are ignored, and this always throws for the same reason as
        // findByPrimaryKey.
        throw new ObjectNotFoundException();
    }

    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
    	//nothing to be removed
    }
}
