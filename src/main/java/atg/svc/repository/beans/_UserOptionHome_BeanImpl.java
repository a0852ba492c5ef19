/*
 * Home for UserOption beans that are held in memory and never stored. Create looks up the
 * UserOptionRepository, unwrapping a secured repository, and then its UserOption descriptor,
 * before it returns a fresh _UserOption_BeanImpl. Finders find nothing and remove does nothing.
 */
package atg.svc.repository.beans;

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

public class _UserOptionHome_BeanImpl
 extends _UserOptionHome_Impl
{
 private static final long serialVersionUID = 1L;
 _UserOptionHome_BeanImpl() throws EJBException
 {
 }

 public UserOption create()
  throws CreateException, EJBException
 {
  Repository mRepository = null;
  RepositoryItemDescriptor mItemDesc = null;
   // A DataModelException from either lookup is rethrown as an EJBException before any bean is
   // built.
   try {
    mRepository = RJSupport.findRepository("/atg/svc/option/UserOptionRepository");
    if (mRepository instanceof GenericSecuredRepository) {
     mRepository = ((GenericSecuredRepository)mRepository).getRepository();
    }
    mItemDesc = RJSupport.findItemDescriptor("/atg/svc/option/UserOptionRepository", mRepository, "UserOption");
   }
   catch (DataModelException e) {
    throw new EJBException(e);
   }
  UserOption beanObject = new _UserOption_BeanImpl ();
  return beanObject;

 }

 /**
  * The id is ignored; this behaves exactly like create().
  */
 public UserOption create(String pId)
  throws CreateException, EJBException
 { return create(); }

 /**
  * Beans from this home are not stored anywhere, so every key lookup fails with
  * ObjectNotFoundException. findByUserIdAndName does the same, and findByUserId returns an empty
  * collection.
  */
 public UserOption findByPrimaryKey(String pPrimaryKey)
  throws FinderException, EJBException
 {
  throw new ObjectNotFoundException();
 }
 public Collection findByUserId(String pUserId)
  throws FinderException, EJBException
 { return RJSupport.getEmptyCollection(); }
 public UserOption findByUserIdAndName(String pUserId, String pName)
  throws FinderException, EJBException
 {
  throw new ObjectNotFoundException();
 }
 public void remove(Object pPrimaryKey) throws RemoveException, EJBException {}
}
