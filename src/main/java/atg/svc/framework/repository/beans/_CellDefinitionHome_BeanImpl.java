/*
 * Home for CellDefinition beans that live only in memory, with no backing repository. create still
 * looks up the read repository and its CellDefinition item descriptor, so a DataModelException
 * there surfaces as an EJBException, and then returns a fresh _CellDefinition_BeanImpl. The
 * finders in this class find nothing: single-object finders throw
 * javax.ejb.ObjectNotFoundException and collection finders return RJSupport's empty collection.
 * remove by primary key does nothing.
 */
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

public class _CellDefinitionHome_BeanImpl 
    extends    _CellDefinitionHome_Impl 
{
  public static String  CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_CellDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;

  public _CellDefinitionHome_BeanImpl()
    throws EJBException 
  {
  }

  /**
   * The new bean is not registered anywhere, so the finders below still cannot return it.
   */
  public CellDefinition create()
    throws CreateException, EJBException 
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      if (repository instanceof GenericSecuredRepository) {
        // A secured repository is unwrapped to reach the repository it wraps before the item
        // descriptor lookup.
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc   = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", 
						repository, "CellDefinition");
    } catch (DataModelException e) {
      throw new EJBException (e);
    }
    CellDefinition beanObject = new _CellDefinition_BeanImpl();
    return beanObject;
  }

  /**
   * Delegates to create(), so the result is the same fresh bean whatever pId is.
   */
  public CellDefinition create(String pId)
    throws CreateException, EJBException 
  {
    return create();
  }

  /**
   * Always throws, because this home keeps no record of the beans it creates.
   */
  public CellDefinition findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException 
  {
    throw new ObjectNotFoundException ();
  }

  /**
   * Returns an empty collection instead of throwing, so callers that loop over the result simply
   * see no matches.
   */
  public Collection findByAppId(String appId)
    throws FinderException, EJBException 
  {
    return RJSupport.getEmptyCollection();
  }

  public CellDefinition findByCellId(String appId, String cellId)
    throws FinderException, EJBException 
  {
    throw new ObjectNotFoundException ();
  }

  public Collection findBySiteId(String appId, String siteId)
    throws FinderException, EJBException 
  {
    return RJSupport.getEmptyCollection();
  }

  public CellDefinition findBySiteIdAndCellId(String appId, String siteId, String cellId)
    throws FinderException, EJBException 
  {
    throw new ObjectNotFoundException ();
  }

  /**
   * Does nothing; beans from this home are not stored, so there is nothing to remove.
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException 
  {
  }

}
