/*
 * Serves CellConfig as plain in-memory beans that are not stored anywhere. create first resolves
 * the repository and its CellConfig item descriptor, turning a lookup failure into EJBException,
 * and then returns a fresh field-backed _CellConfig_BeanImpl. Lookups always fail with
 * ObjectNotFoundException, and removal does nothing.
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

public class _CellConfigHome_BeanImpl
  extends _CellConfigHome_Impl
{
  private static final long serialVersionUID = 1L;

  _CellConfigHome_BeanImpl()
    throws javax.ejb.EJBException {
  }
  public
  CellConfig create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is replaced by its underlying repository, and the item descriptor lookup
      // below is made against that underlying repository.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "CellConfig");
    } catch (DataModelException e) {
      throw new EJBException(e);
    }

    CellConfig beanObject = new _CellConfig_BeanImpl();
    return beanObject;
  }

  public
  CellConfig create(String pId)
    throws CreateException, EJBException
  {
    // The id is not applied, so the returned bean has a null id until setId is called.
    return this.create();
  }

  public CellConfig findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // A plain bean home holds no instances, so every lookup reports not found instead of returning
    // null.
    throw new ObjectNotFoundException();
  }

  public
  CellConfig findByUserId(String userId, String cellId)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  /**
   * Removal is a no-op for plain beans.
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
