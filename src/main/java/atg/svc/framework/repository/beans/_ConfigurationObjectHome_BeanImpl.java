/*
 * Home for in-memory ConfigurationObject beans that are not bound to a stored item. create
 * resolves the framework repository, unwrapping a GenericSecuredRepository to its underlying
 * repository, and looks up the item descriptor, turning a DataModelException into an EJBException.
 * It then returns a fresh _ConfigurationObject_BeanImpl. The id-taking create ignores its argument
 * and delegates to create(), and findByPrimaryKey always throws ObjectNotFoundException.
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

public class _ConfigurationObjectHome_BeanImpl extends
		_ConfigurationObjectHome_Impl {
	private static final long serialVersionUID = 1L;

	public ConfigurationObject create() throws CreateException, EJBException {
		Repository repository = null;
		RepositoryItemDescriptor itemDesc = null;

		try {
			repository = RJSupport
					.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

			// Unwrapping here makes the descriptor lookup below run against the underlying
			// repository rather than the secured one.
			if (repository instanceof GenericSecuredRepository)
				repository = ((GenericSecuredRepository) repository)
						.getRepository();

			itemDesc = RJSupport
					.findItemDescriptor(
							"/atg/svc/ui/framework/ServiceFrameworkRepository_read",
							repository, "ConfigurationObject");
		} catch (DataModelException e) {
			throw new EJBException(e);
		}

		ConfigurationObject beanObject = new _ConfigurationObject_BeanImpl();

		return beanObject;
	}

	public ConfigurationObject create(String pId) throws CreateException,
			EJBException {
		return create();
	}

	public ConfigurationObject findByPrimaryKey(String primaryKey)
			throws FinderException, EJBException {
		throw new ObjectNotFoundException();
	}

	public void remove(Object primaryKey) throws RemoveException, EJBException {
	}

	_ConfigurationObjectHome_BeanImpl() throws EJBException {

	}
}
