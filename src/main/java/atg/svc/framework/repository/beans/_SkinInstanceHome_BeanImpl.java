/*
 * Serves as the bean-side home for skin instances. create first resolves the read repository,
 * unwrapping a secured wrapper, and its "SkinInstance" descriptor, then returns a new in-memory
 * _SkinInstance_BeanImpl. Both finders always throw ObjectNotFoundException, and remove does
 * nothing, because beans are never stored.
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

public class _SkinInstanceHome_BeanImpl extends _SkinInstanceHome_Impl
{
    private static final long serialVersionUID = 1L;

    _SkinInstanceHome_BeanImpl() throws EJBException
    {
        super();
    }
    public SkinInstance create() throws CreateException, EJBException
    {
        Repository repository = null;
        RepositoryItemDescriptor itemDesc = null;
        // A DataModelException from either lookup becomes an EJBException, so create fails
        // whenever the repository or the descriptor can't be resolved.
        try
        {
            // get the repository and the item descriptor for the new item
            repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

            // use the repository underneath a secured wrapper
            if (repository instanceof  GenericSecuredRepository)
                 repository = ((GenericSecuredRepository)repository).getRepository();

            // The descriptor is looked up against the unwrapped repository when a secured wrapper
            // was found.
            itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                                     repository, "SkinInstance");
        }
        catch (DataModelException e)
        {
            throw new EJBException(e);
        }

        // create object
        SkinInstance beanObject;
        // The new bean starts enabled, with a null skin id and a null instance type.
        beanObject = new _SkinInstance_BeanImpl();

        return beanObject;
    }

    public SkinInstance create(String pId) throws CreateException, EJBException
    {
        // The id is ignored, so this behaves exactly like create().
        return create();
    }

    public SkinInstance findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        // Beans are kept nowhere, so no key can ever be found and this always throws the javax.ejb
        // ObjectNotFoundException.
        throw new ObjectNotFoundException();
    }

    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
        //nothing to be removed
    }
}
