/*
 * A home for in-memory framework instances. create resolves the read repository and its
 * FrameworkInstance item descriptor, unwrapping a secured repository first, and then returns a
 * fresh _FrameworkInstance_BeanImpl. A repository lookup failure therefore surfaces as an
 * EJBException from create. Finding by key always fails, and removal does nothing.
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

public class _FrameworkInstanceHome_BeanImpl extends _FrameworkInstanceHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * The constructor is package-private, so only code in this package can build the home.
   */
  _FrameworkInstanceHome_BeanImpl() throws EJBException
  {}

  public FrameworkInstance create() throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    
    try
    {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is replaced by the repository it wraps before the item descriptor is
      // looked up.
      if (repository instanceof GenericSecuredRepository)
      {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor(
        "/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "FrameworkInstance");
    }
    catch (DataModelException e)
    {
      // The checked DataModelException is rethrown as the unchecked EJBException that create
      // declares.
      throw new EJBException(e);
    }

    FrameworkInstance beanObject = new _FrameworkInstance_BeanImpl();
                                                                                        
    return beanObject;
  }

  public FrameworkInstance create(String pId) throws CreateException, EJBException
  {
    // The id is not kept, because a bean instance has no primary key; this gives the same result
    // as create().
    return create();
  }

  public FrameworkInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // Since this bean version does not persist objects, this function
    // always fails

    throw new ObjectNotFoundException();
  }

  public void remove(Object primaryKey) throws RemoveException, EJBException
  {
    // Since this bean version does not persist objects, this function
    // does nothing
  }

}
