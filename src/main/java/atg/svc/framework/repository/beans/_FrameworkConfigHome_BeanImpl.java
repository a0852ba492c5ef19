/*
 * Supplies the in-memory side of the FrameworkConfig home. create() looks up the
 * ServiceFrameworkRepository_read repository and its FrameworkConfig item descriptor, turning a
 * DataModelException into EJBException, then returns a new _FrameworkConfig_BeanImpl that keeps
 * its values in plain fields. Finders throw ObjectNotFoundException, and remove(Object) has no
 * effect.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;

/**
 * This class is the in-memory Bean implementation of the home interface for the
 * FrameworkConfig item.  Its finders find nothing and remove does nothing.
 */
public class _FrameworkConfigHome_BeanImpl extends _FrameworkConfigHome_Impl
{
  private static final long serialVersionUID = 1L;
  _FrameworkConfigHome_BeanImpl() throws EJBException {}
  public FrameworkConfig create() throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
    repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    // A secured repository wrapper is replaced by the repository it wraps before the descriptor
    // lookup. Both lookups run before the bean is built, so a failed lookup stops creation.
    if (repository instanceof atg.adapter.secure.GenericSecuredRepository) {
      repository = ((atg.adapter.secure.GenericSecuredRepository) repository).getRepository();
    }
    itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "FrameworkConfig");
    } catch (DataModelException e) { throw new EJBException(e); }
    FrameworkConfig beanObject = new _FrameworkConfig_BeanImpl();
    return beanObject;
  }
  /**
   * pId is not passed on, so the returned bean's id stays null until setId is called.
   */
  public FrameworkConfig create(String pId) throws javax.ejb.CreateException, javax.ejb.EJBException
  {
		return create();
  }
  /**
   * An in-memory home holds no stored items, so every lookup by key ends in
   * ObjectNotFoundException.
   */
  public FrameworkConfig findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new javax.ejb.ObjectNotFoundException();
  }
  public FrameworkConfig findByUserId(String userId, String frameworkId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new javax.ejb.ObjectNotFoundException();
  }
  public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException {}
}
