/*
 * Supplies in-memory FrameworkObject beans instead of repository-backed ones. create() first
 * resolves the ServiceFrameworkRepository_read repository, unwrapping a secured wrapper, and then
 * its FrameworkObject item descriptor. Only after those lookups succeed does it return a fresh
 * _FrameworkObject_BeanImpl, and create(String) just delegates to it. Lookup by key always throws,
 * so callers must keep the bean they created.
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

public class _FrameworkObjectHome_BeanImpl extends atg.svc.framework.repository.beans._FrameworkObjectHome_Impl
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkObjectHome_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;

  public _FrameworkObjectHome_BeanImpl() throws EJBException {
  }

  public FrameworkObject create() throws CreateException, EJBException {
    Repository repository  = null;
    RepositoryItemDescriptor itemDesc = null;

    try {
        repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
        // A secured repository is swapped for the repository it wraps, so the item descriptor
        // lookup below runs against the underlying repository.
        if (repository instanceof GenericSecuredRepository) {
            repository = ((GenericSecuredRepository)repository).getRepository();
        }
        itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "FrameworkObject");
    }
    catch (DataModelException e) {
        // A failed lookup aborts creation, so no bean is returned when the repository path or
        // descriptor cannot be resolved.
        throw new EJBException(e);
    }
    FrameworkObject beanObject = new _FrameworkObject_BeanImpl();

    return beanObject;
  }

  /**
   * The id argument is dropped, so the bean has a null id until setId is called on it.
   */
  public FrameworkObject create(String pId) throws CreateException, EJBException
  {
    return create();
  }

  public FrameworkObject findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    // Every key lookup fails, so beans from this home cannot be fetched again by id.
    throw new ObjectNotFoundException();
  }


  public void remove(Object primaryKey) throws RemoveException, EJBException {
  }

}
