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
 * This home serves in-memory PanelStackInstance beans. The package-private constructor limits
 * creation to this package.
 */
public class _PanelStackInstanceHome_BeanImpl
  extends _PanelStackInstanceHome_Impl {

  /** Serial version UID */
  private static final long serialVersionUID = 1L;

  // ---------------------------------------------------------------------------
  // Constructors

  /**
   * Package-private default constructor.
   * 
   * @exception javax.ejb.EJBException
   *              Error occured creating EJB
   */
  _PanelStackInstanceHome_BeanImpl()
    throws javax.ejb.EJBException {
    super();
  }

  // ---------------------------------------------------------------------------

  /**
   * Creates the setup needed for creating a new PanelStackInstance
   * bean.
   * 
   * @return an empty in-memory PanelStackInstance object
   * 
   * @exception CreateException
   * @exception EJBException
   */
  public atg.svc.framework.repository.beans.PanelStackInstance create()
    throws CreateException, EJBException {

    // create the in-memory object
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      // A DataModelException from either lookup is rethrown as an EJBException, so create fails
      // before any bean is built.
      repository =
          RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is unwrapped, so the item descriptor is looked up on the underlying
      // repository.
      if (repository instanceof GenericSecuredRepository) {
        repository =
            ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc =
          RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                       repository, "PanelStackInstance");
    }
    catch (DataModelException e) {
      throw new EJBException(e);
    }

    // create the bean object */
    atg.svc.framework.repository.beans.PanelStackInstance beanObject =
      new atg.svc.framework.repository.beans._PanelStackInstance_BeanImpl();
    return beanObject;

  }

  /**
   * Same as create(), provide the pId but it is not used.
   * 
   * @param pId
   *          ignored
   * @return an empty in-memory PanelStackInstance object
   * @exception CreateException
   *              if the creation fails
   * @exception EJBException
   *              if the creation fails
   */
  public PanelStackInstance create(String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException {
    // The id is discarded, and the bean gets no id from it.
    return create();
  }

  // -----------------------------------

  /**
   * A no-op function as PanelStackInstance will always be a in-memory beans.
   * 
   * @param primaryKey
   *          call arg ignored
   * 
   * @return nothing
   * 
   * @exception FinderException
   *              thrown directly
   * @exception EJBException
   */
  public PanelStackInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException {
    // This is javax.ejb.ObjectNotFoundException, a FinderException, and it is thrown for every
    // key.
    throw new ObjectNotFoundException();
  }


  /**
   * A no-op function as PanelStackInstance will always be a in-memory beans.
   * 
   * @param primaryKey
   *          call arg ignored
   * 
   * @exception EJBException
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException {
  }

}
