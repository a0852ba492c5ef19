/*
 * Gives the bean-side GlobalOption home, which keeps no stored items. Its create checks that the
 * option repository and its GlobalOption item descriptor can be found, then returns a new empty
 * bean. Every finder reports nothing found, and remove does nothing.
 */
package atg.svc.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * <p>The bean implementation of the <code>GlobalOption</code> home.</p>
 */
public class _GlobalOptionHome_BeanImpl extends _GlobalOptionHome_Impl {
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor for _GlobalOptionHome_BeanImpl.<p>
     * @exception EJBException
     */
    _GlobalOptionHome_BeanImpl() throws EJBException {
    }

    /**
     * Lookup failures, reported as DataModelException, are rethrown as EJBException, so a missing
     * repository fails creation. A secured repository is unwrapped first so that the descriptor is
     * looked up in the underlying one.
     */
    public GlobalOption create() throws CreateException, EJBException {
        Repository repository = null;
        RepositoryItemDescriptor itemDesc = null;
        try {
            repository = RJSupport.findRepository("/atg/svc/option/OptionRepository_read");
            if (repository instanceof GenericSecuredRepository) {
                repository = ((GenericSecuredRepository)repository).getRepository();
            } 
            itemDesc = RJSupport.findItemDescriptor("/atg/svc/option/OptionRepository_read", repository, "GlobalOption");
        } catch (DataModelException e) {
            throw new EJBException(e);
        }
        GlobalOption beanObject = new _GlobalOption_BeanImpl();

        return beanObject;
    }

    /**
     * The id argument is ignored; the result is the same as create().
     */
    public GlobalOption create(String id) throws CreateException, EJBException {
        return create();
    }

    /**
     * Always throws, as findByName does, since this home holds no items to search.
     */
    public GlobalOption findByPrimaryKey(String primaryKey) 
        throws FinderException, EJBException {
        throw new ObjectNotFoundException();
    }

    public Collection findAll() 
        throws FinderException, EJBException {
        // always returns an empty collection
        return RJSupport.getEmptyCollection();
    }

    public GlobalOption findByName(String name)
        throws FinderException, EJBException {
        throw new ObjectNotFoundException();
    }
    
    /**
     * Returns without error for any key, including null.
     */
    public void remove (Object primaryKey)
        throws RemoveException, EJBException
    {
        // no-op
        return;
    }

}
