/*
 * Provides a PanelConfig home that keeps nothing in the repository. create builds a fresh
 * _PanelConfig_BeanImpl holding plain field values, both finders throw ObjectNotFoundException,
 * and remove does nothing. Before building the bean, create resolves the repository path and the
 * PanelConfig item descriptor. A DataModelException from that lookup is rethrown as EJBException,
 * so create fails without returning a bean.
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

public class _PanelConfigHome_BeanImpl
  extends _PanelConfigHome_Impl
{
  private static final long serialVersionUID = 1L;

_PanelConfigHome_BeanImpl()
  throws EJBException
  {
    
  }
  
  public PanelConfig create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc  = null;
    try {
      
      repository = RJSupport.findRepository(
        "/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is unwrapped so that the item descriptor is looked up on the repository
      // underneath it.
      if (repository instanceof GenericSecuredRepository ) {
        repository =( (GenericSecuredRepository) repository).getRepository();
      }
      
      itemDesc  = RJSupport.findItemDescriptor(   "/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository,
        "PanelConfig");
      
      } catch (DataModelException e) {
        throw new EJBException(e);
      }
      
    PanelConfig beanObject = new _PanelConfig_BeanImpl();
    return beanObject;
  }

  public PanelConfig create( String pId)
    throws CreateException, EJBException
  {
    // The requested id is dropped, and the result is the same as calling create().
    return create();
  }
  public PanelConfig findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // This home holds no stored objects, so any lookup by key fails.
    throw new ObjectNotFoundException();
  }

   public PanelConfig findByUserId(String userId, String panelId)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }
  

   public void remove(Object primaryKey) throws RemoveException, EJBException{
     
   }

}
