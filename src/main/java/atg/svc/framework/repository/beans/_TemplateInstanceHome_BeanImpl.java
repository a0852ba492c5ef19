package atg.svc.framework.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

/**
 *  _TemplateInstanceHome_BeanImpl class is the Session Bean implementation class for the TemplateInstanceHome bean.
 */
public class _TemplateInstanceHome_BeanImpl extends _TemplateInstanceHome_Impl 
{
  /**
   * Serialization version of this session home; it is kept separate from the repository home's
   * version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * _TemplateInstanceHome_BeanImpl constructor.
   */
  _TemplateInstanceHome_BeanImpl() throws javax.ejb.EJBException {
    super();
  }

  /**
   * Create and initialize a TemplateInstance Bean.
   * 
   * @return TemplateInstance
   */
  public TemplateInstance create () throws javax.ejb.CreateException, javax.ejb.EJBException  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {       
      // The "_read" path is the same repository path that the repository home uses.
      repository = RJSupport.findRepository ("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured repository is unwrapped so that the item descriptor is looked up on the
      // repository beneath it.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository ();
      }
      itemDesc = RJSupport.findItemDescriptor ("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "TemplateInstance");
    }
    catch (DataModelException dme) {
      throw new javax.ejb.EJBException (dme);
    }

    // The new bean has no repository item behind it and starts with the field defaults, such as
    // enabledYn true.
    _TemplateInstance_BeanImpl beanObject = new _TemplateInstance_BeanImpl ();
    return beanObject;
  }

  /**
   * Create and initialize a Bean.
   * 
   * @param pId
   * @return TemplateInstance
   */
  public TemplateInstance create (String pId) throws javax.ejb.CreateException, javax.ejb.EJBException  {
    // When creating a TemplateInstance bean, this is actually the same as create ().
    return create ();
  }

  /**
   * This method prevents the findByPrimaryKey from being called.  It will throw an ObjectNotFound Exception.
   * 
   * @param primaryKey
   * @return TemplateInstance
   */
  public TemplateInstance findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException, javax.ejb.EJBException  {
    // This happens for every key, null included.
    throw new javax.ejb.ObjectNotFoundException ();
  }

  /**
   * Only new beans can be created it is not possible to remove existing ones.  Therefore, this
   * method has no implementation.
   * 
   * @param primaryKey
   * @exception RemoveException
   */
  public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException  {
  }

}
