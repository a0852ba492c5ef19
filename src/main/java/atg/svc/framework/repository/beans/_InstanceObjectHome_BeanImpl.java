/*
 * Supplies in-memory InstanceObject beans, mirroring the FrameworkObject bean home. create()
 * resolves the ServiceFrameworkRepository_read repository and its InstanceObject item descriptor,
 * unwrapping a secured repository. It then returns a fresh _InstanceObject_BeanImpl, and
 * create(String) delegates to it. Every find by key throws ObjectNotFoundException.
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

public class _InstanceObjectHome_BeanImpl 
      extends atg.svc.framework.repository.beans._InstanceObjectHome_Impl
{
  private static final long serialVersionUID = 1L;

  /*package*/ _InstanceObjectHome_BeanImpl() throws EJBException {
  }

  public InstanceObject create() throws CreateException, EJBException {
    Repository repository  = null;
    RepositoryItemDescriptor itemDesc = null;

    try {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured repository is swapped for the one it wraps before the descriptor lookup.
      if (repository instanceof GenericSecuredRepository) {
          repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "InstanceObject");
    }
    catch (DataModelException e) {
      // Lookup failures stop creation here, so no bean is returned.
      throw new EJBException(e);
    }
    InstanceObject beanObject = new _InstanceObject_BeanImpl();

    return beanObject;
  }

  public InstanceObject create(String pId) throws CreateException, EJBException
  {
    // The id is dropped; the returned bean carries only its enabled flag and instance type.
    return create();
  }

  public InstanceObject findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    // Beans from this home cannot be located again by key.
    throw new ObjectNotFoundException();
  }


  public void remove(Object primaryKey) throws RemoveException, EJBException {
  }

}
