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
 * Home for XML-backed TabDefinition beans. It keeps no store, so finders find nothing and remove
 * does nothing.
 */
public class _TabDefinitionHome_BeanImpl extends _TabDefinitionHome_Impl 
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TabDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;

  /**
   * The default constructor.
   */
  public _TabDefinitionHome_BeanImpl()
  throws EJBException
  {
    super();
  }

  /**
   * Looks up the repository and item descriptor, then returns a new
   * XML-backed bean.
   */
  public TabDefinition create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    // A lookup failure surfaces as an EJBException with the DataModelException as its cause.
    try {
      repository = RJSupport.findRepository ("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured repository is unwrapped so the descriptor is looked up on the underlying
      // repository.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository ();
      }
      itemDesc = RJSupport.findItemDescriptor ("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "TabDefinition");
    } catch (DataModelException e) {
      throw new EJBException (e);
    }
    // The new bean is tied to no repository item. Its maps start empty and visibleYn starts true.
    TabDefinition beanObject = new _TabDefinition_BeanImpl ();

    return beanObject;
  }

  /**
   * Ignores the ID and delegates to create().
   */
  public TabDefinition create(String pId)
  throws CreateException, EJBException
  {
    // pId is not stored, so the bean's tabId stays null until it is set.
    return this.create();
  }
  
  /**
   * Method by ID :
   * Throw an exception since we never have one to find.
   */
  public TabDefinition findByPrimaryKey(String primaryKey)
  throws FinderException, EJBException
  {
    throw new ObjectNotFoundException ();
  }
  
  /**
   * Always empty since we never have any.
   */
  public Collection findByAppId(String appId)
  throws FinderException, EJBException
  {
    // Returns an empty collection rather than null, so callers can iterate without a null check.
    return RJSupport.getEmptyCollection();
  }
  
  /**
   * Always empty since we never have any.
   */
  public Collection findBySiteId(String appId, String siteId)
  throws FinderException, EJBException
  {
    return RJSupport.getEmptyCollection();
  }
  
  /**
   * Always fail since we never have any.
   */
  public TabDefinition findBySiteIdAndTabId(String appId, String siteId, String tabId)
  throws FinderException, EJBException
  {
    throw new ObjectNotFoundException ();
  }

  /**
   * Always fail since we never have any. 
   */
  public TabDefinition findByTabId(String appId, String tabId)
    throws FinderException, EJBException
  {
  throw new ObjectNotFoundException();
  }

  /** no-op */
  public void remove (Object primaryKey)
  throws RemoveException, EJBException
  {
  }

}
