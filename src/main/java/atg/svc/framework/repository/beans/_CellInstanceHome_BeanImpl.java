/*
 * Home for CellInstance beans that live only in memory. create checks that the read repository and
 * its CellInstance item descriptor can be found, turning a DataModelException into an
 * EJBException, and returns a new _CellInstance_BeanImpl. findByPrimaryKey always throws and
 * remove does nothing, because created beans are not kept.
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

public class _CellInstanceHome_BeanImpl 
    extends    _CellInstanceHome_Impl 
{
  private static final long serialVersionUID = 1L;

  /**
   * Package-private, so only code in this package can build the home.
   */
  _CellInstanceHome_BeanImpl()
    throws EJBException 
  {
  }

  /**
   * A secured repository is unwrapped before the descriptor lookup, the same as in the
   * CellDefinition bean home.
   */
  public CellInstance create()
    throws CreateException, EJBException 
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc   = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", 
						repository, "CellInstance");
    } catch (DataModelException e) {
      throw new EJBException (e);
    }
    CellInstance beanObject = new _CellInstance_BeanImpl();
    return beanObject;
  }

  public CellInstance create(String pId)
    throws CreateException, EJBException 
  {
    return create();
  }

  /**
   * Throws javax.ejb.ObjectNotFoundException for every key, because this home never stores
   * instances.
   */
  public CellInstance findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException 
  {
    throw new ObjectNotFoundException ();
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException 
  {
  }

}
