package atg.svc.framework.repository.beans;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Implementation of {@link ContentConfigHome}
 * based on EJB Java objects. 
 */
public class _ContentConfigHome_BeanImpl extends _ContentConfigHome_Impl
{
  private static final long serialVersionUID = 1;

  /**
   * Constructor
   * @throws EJBException
   */
  _ContentConfigHome_BeanImpl() throws EJBException
  {
  }

  /**
   * Create a ContentConfig object backed by a Java bean.
   */
  public ContentConfig create() throws CreateException, EJBException
  {
    // A failed lookup surfaces here as an EJBException that wraps the DataModelException, before
    // any bean is built.
    javax.ejb.EJBLocalObject result_ = null;

    // Get Repository and RepositoryItemDescriptor, for Repositories that are accessed via JavaBeans.
    atg.repository.Repository repository_ = null;
    atg.repository.RepositoryItemDescriptor itemDesc_ = null;
    try {
      repository_ = atg.repository.tojava.runtime.RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is unwrapped so that the item descriptor is looked up on the underlying
      // repository.
      if (repository_ instanceof atg.adapter.secure.GenericSecuredRepository)  
        repository_ = ((atg.adapter.secure.GenericSecuredRepository) repository_).getRepository();
      itemDesc_ = atg.repository.tojava.runtime.RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository_, "ContentConfig");
    }
    catch (atg.datamodel.DataModelException exc_) {
      throw new EJBException (exc_);
    }

    // Create the object (we don't create any repository-based objects)
    atg.svc.framework.repository.beans.ContentConfig beanObject_ = new atg.svc.framework.repository.beans._ContentConfig_BeanImpl();
    // The returned bean lives only in memory; nothing is written to the repository, so it has no
    // primary key.
    result_ = beanObject_;


    // Return the bean
    return (atg.svc.framework.repository.beans.ContentConfig) result_;
  }

  /**
   * Create a ContentConfig object backed by a Java bean; the id is ignored.
   */
 public ContentConfig create (String pId) throws CreateException, EJBException
  {
      return create();
  }

  /**
   * Bean objects are never stored, so every lookup by key fails with ObjectNotFoundException.
   */
  public ContentConfig findByPrimaryKey(String primaryKey) throws FinderException, EJBException
  {
      throw new ObjectNotFoundException();
  }

  /**
   * As with findByPrimaryKey, no bean is ever found by user and content id.
   */
  public ContentConfig findByUserId(String userId, String contentId) throws FinderException, EJBException
  {
      throw new ObjectNotFoundException();
  }

  /**
   * Remove this object from background storage.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException
  {
    // Do nothing.
  }

}
