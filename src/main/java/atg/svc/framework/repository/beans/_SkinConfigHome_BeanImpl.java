/*
 * Builds SkinConfig objects that live only in memory, as _SkinConfig_BeanImpl instances, instead
 * of repository-backed ones. Creation first resolves the ServiceFrameworkRepository_read
 * repository and its SkinConfig item descriptor, so a failed lookup surfaces as an EJBException
 * before any bean is made. Finders never find anything and removal by key does nothing, because
 * beans made here have no stored identity.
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

public class _SkinConfigHome_BeanImpl extends _SkinConfigHome_Impl {

   _SkinConfigHome_BeanImpl() throws EJBException {
   }
   private static final long serialVersionUID = 1;

   public SkinConfig create() throws CreateException, EJBException {
      Repository repository = null;
      RepositoryItemDescriptor itemDesc = null;

      try {
         repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
         // A secured wrapper is swapped for the repository it wraps, and the descriptor lookup
         // below runs against that inner repository.
         if (repository instanceof GenericSecuredRepository)
            repository = ((GenericSecuredRepository) repository).getRepository();
         itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "SkinConfig");
      } catch (DataModelException e) {
         // The DataModelException is kept as the cause, so the method keeps its
         // CreateException/EJBException signature.
         throw new EJBException(e);
      }

      // The bean starts with default field values; nothing is read from the repository into it.
      SkinConfig beanObject =  new _SkinConfig_BeanImpl();
      return beanObject;
   }

   public SkinConfig create(String pId) throws CreateException, EJBException {
      // pId is not applied, so the result is the same blank bean that create() returns.
      return create();
   }

   public SkinConfig findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
      // No stored beans exist to search, so every key lookup fails.
      throw new ObjectNotFoundException();
      }

      public SkinConfig findByUserId(String userId, String skinId) throws FinderException, EJBException {
      throw new ObjectNotFoundException();
      }

      /**
       * No-op: a bean made by this home has no stored copy to delete.
       */
      public void remove(Object primaryKey) throws RemoveException, EJBException {
      }
}
