/*
 * Hands out in-memory PanelTargetElement beans through the home interface instead of
 * repository-backed ones. create checks that the ServiceFrameworkRepository_read repository and
 * its PanelTargetElement descriptor can be resolved, then returns a fresh
 * _PanelTargetElement_BeanImpl. That bean's writeInstance does nothing, so nothing is stored.
 * Lookups by key fail, and removal does nothing.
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
 * _PanelTargetElement home local implementation
 */
public class _PanelTargetElementHome_BeanImpl
  extends _PanelTargetElementHome_Impl
{

  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

/**
  * Constructor.
  */
  _PanelTargetElementHome_BeanImpl()
  throws EJBException {
  }

  /**
   * create.
   */
  public PanelTargetElement create()
  throws CreateException, EJBException
  {
    Repository repository=null;
    RepositoryItemDescriptor itemDesc=null;
    try {
      // A DataModelException from either lookup is rethrown below as an EJBException, so create
      // fails before any bean is built.
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is replaced by the repository it wraps before the descriptor is looked
      // up.
      if (repository instanceof GenericSecuredRepository)
        repository = ((GenericSecuredRepository)repository).getRepository();
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",repository,"PanelTargetElement");
    }
    catch (DataModelException e){ throw new EJBException(e); }
    
    // The new bean starts with enabledYn true and all other fields null.
    PanelTargetElement beanObject = new _PanelTargetElement_BeanImpl();
    return beanObject;
  }

  /**
   * create.
   */
  public PanelTargetElement create( String pId )
  throws CreateException, EJBException
  {
    // The id is not passed on, so both create overloads give the same bean.
    return create();
  }

  /**
   * findByPrimaryKey.
   */
  public PanelTargetElement findByPrimaryKey(String primaryKey)
  throws FinderException, EJBException {
    // No bean is ever stored, so every key, null included, ends in ObjectNotFoundException.
    throw new ObjectNotFoundException();
  }

   /**
   * Remove.
   */
  public void remove(Object primaryKey)
  throws RemoveException, EJBException {
  }
}
