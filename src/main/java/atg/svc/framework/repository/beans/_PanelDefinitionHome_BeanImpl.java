package atg.svc.framework.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Bean-side home for PanelDefinition. It vends plain bean objects, and its finders never return
 * repository data: list finders give an empty collection and single finders throw
 * ObjectNotFoundException.
 */
public class _PanelDefinitionHome_BeanImpl
  extends _PanelDefinitionHome_Impl
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;
  public _PanelDefinitionHome_BeanImpl()
    throws EJBException
  {
  }

  // Create method
  public PanelDefinition create()
    throws CreateException, EJBException
  {
      Repository repository = null;
      RepositoryItemDescriptor itemDesc = null;
      try {
          repository =
            RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
          // A secured wrapper is unwrapped so the item descriptor is resolved on the underlying
          // repository.
          if (repository instanceof GenericSecuredRepository) {
            repository = ((GenericSecuredRepository) repository).getRepository();
          }
          itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                                  repository, "PanelDefinition");
      } catch (DataModelException de) {
          throw new EJBException(de);
      }

      // The bean is an in-memory object not tied to any repository item.
      PanelDefinition beanObject = new _PanelDefinition_BeanImpl();

      return beanObject;
  }
  
  // Create method
  public PanelDefinition create(String pId)
    throws CreateException, EJBException
  {
    // Gives the same result as create(); pId is not applied to the bean.
    return create();
  }

  // Find by primary key method
  public PanelDefinition findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // If a bean object cannot be vended here, then the lookup will always fail.
    throw new ObjectNotFoundException();
  }
  
  /**
   * Always empty, whatever appId is passed.
   */
  public Collection findByAppId(String appId)
      throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();   
  }

  public PanelDefinition findByPanelId(String appId, String panelId)
      throws FinderException, EJBException {
    // If a bean object cannot be vended here, then the lookup will always fail.
    throw new ObjectNotFoundException();
  }

  public Collection findBySiteId(String appId, String siteId)
      throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();   
  }

  public PanelDefinition findBySiteIdAndPanelId(String appId,
      String siteId, String panelId)
          throws FinderException, EJBException {
    // If a bean object cannot be vended here, then the lookup will always fail.
        throw new ObjectNotFoundException();
    }

  // Remove by primary key method
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
