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

/**
 * Home for PanelInstance beans that exist only in memory.
 */
public class _PanelInstanceHome_BeanImpl extends _PanelInstanceHome_Impl {


  //-------------------------------------
  /**
   * Constructor for _PanelInstanceHome_BeanImpl
   */
  _PanelInstanceHome_BeanImpl() throws EJBException
  {
  }

private static final long serialVersionUID = 1L;

  /**
   * Create a PanelInstance.
   * @return the new object
   * @throws javax.ejb.CreateException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance create() throws CreateException, EJBException
  {
    /* Establish connection to this RepositoryObject's Repository. */
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      // A secured repository is unwrapped so the item descriptor is looked up on the underlying
      // repository.
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "PanelInstance");
    }
    catch (DataModelException e) {
      // A lookup failure becomes an EJBException before any bean is created.
      throw new EJBException(e);
    }
  
    /* We use the bean impl class */
    PanelInstance beanObject = new _PanelInstance_BeanImpl();
    // Each call returns a new, separate bean with default field values.
    return beanObject;
  }

  /**
   * Create a PanelInstance; the id is ignored.
   * @return the new object
   * @throws javax.ejb.CreateException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance create(String pId) throws CreateException, EJBException
  {
    // The id is ignored, so two calls with the same id give two distinct beans.
    return create();
  }

  /**
   * Find the identified object.
   * @param primaryKey the primary key identifying the object to find.
   * @return the identified object
   * @throws javax.ejb.FinderException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance findByPrimaryKey(String primaryKey) throws FinderException, EJBException
  {
    /* Since the PanelInstance instance is not considered to be persisted,
       it can never be found. */
    throw new ObjectNotFoundException();
  }

  /**
   * Does nothing; bean instances are not persisted.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException {
  }

}
