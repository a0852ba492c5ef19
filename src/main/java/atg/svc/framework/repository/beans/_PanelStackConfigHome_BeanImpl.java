/*
 * Provides an in-memory home for PanelStackConfig objects, as opposed to the repository-backed
 * home. create looks up the read repository and its PanelStackConfig item descriptor, then returns
 * a new bean that is not stored anywhere; create with an id delegates to it. Both finders always
 * throw ObjectNotFoundException, and remove does nothing.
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

/**
 * In-memory bean home for PanelStackConfig.
 */
public class _PanelStackConfigHome_BeanImpl
  extends atg.svc.framework.repository.beans._PanelStackConfigHome_Impl
{

  private static final long serialVersionUID = 1L;
  /**
   * Constructor
   */
  _PanelStackConfigHome_BeanImpl()  throws 	 EJBException { 
  }

    /* (non-Javadoc)
   * @see atg.svc.framework.repository.beans._PanelStackConfigHome_Impl#create()
   */
  @Override
  public atg.svc.framework.repository.beans.PanelStackConfig create()  throws  CreateException, EJBException {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;

    try {
      // When the repository found is a GenericSecuredRepository, the repository it wraps is used
      // for the item descriptor lookup.
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }

      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "PanelStackConfig");
    } catch (DataModelException e) {
      // A failed lookup surfaces as EJBException, so create fails before any bean is built.
      throw new EJBException(e);
    }

    // The new bean starts with null ids and panelIds and enabledYn false; its writeInstance does
    // nothing, so its state lives only in memory.
    PanelStackConfig beanObject = new _PanelStackConfig_BeanImpl();
    return beanObject;
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans._PanelStackConfigHome_Impl#create(java.lang.String) 
       */
  @Override
  public atg.svc.framework.repository.beans.PanelStackConfig create(java.lang.String pId)  throws  CreateException, EJBException {
    // pId is not applied, so the returned bean's id stays null until setId is called.
    return create();
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans._PanelStackConfigHome_Impl#findByPrimaryKey(java.lang.String) 
       */
  @Override
  public atg.svc.framework.repository.beans.PanelStackConfig findByPrimaryKey(java.lang.String primaryKey)  throws 	 FinderException, EJBException {
    // No beans are kept, so every primary key lookup fails.
    throw new ObjectNotFoundException();
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans._PanelStackConfigHome_Impl#findByUserId(java.lang.String, java.lang.String) 
       */
  @Override
  public atg.svc.framework.repository.beans.PanelStackConfig findByUserId(java.lang.String userId, java.lang.String panelStackId)  throws 	 FinderException, EJBException {
    // Lookups by user and panel stack id fail the same way.
    throw new ObjectNotFoundException();
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans._PanelStackConfigHome_Impl#remove(java.lang.Object) 
       */
  @Override
  public void remove(java.lang.Object primaryKey)   throws  RemoveException, EJBException {
  }

} // end of class
