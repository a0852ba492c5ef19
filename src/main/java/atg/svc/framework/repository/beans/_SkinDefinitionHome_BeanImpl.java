/*
 * Serves SkinDefinition objects that live only in memory, as _SkinDefinition_BeanImpl instances.
 * create() first resolves the ServiceFrameworkRepository_read repository and its SkinDefinition
 * item descriptor, turning a DataModelException into an EJBException, then returns a fresh bean.
 * Because these beans are never stored, every finder comes back empty: collection finders return
 * RJSupport's empty collection, single-result finders throw ObjectNotFoundException, and remove by
 * key does nothing.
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

public class _SkinDefinitionHome_BeanImpl extends _SkinDefinitionHome_Impl {

   public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_SkinDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";

   public _SkinDefinitionHome_BeanImpl() throws EJBException {
   }

   private static final long serialVersionUID = 1;

   public SkinDefinition create() throws CreateException, EJBException {
      Repository repository = null;
      RepositoryItemDescriptor itemDesc = null;

      try {
         repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
         // The descriptor lookup goes to the repository behind a secured wrapper, not to the
         // wrapper itself.
         if (repository instanceof GenericSecuredRepository)
            repository = ((GenericSecuredRepository) repository).getRepository();
         itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "SkinDefinition");
      } catch (DataModelException e) {
         // Keeps the DataModelException as the cause while fitting the declared
         // CreateException/EJBException signature.
         throw new EJBException(e);
      }

      SkinDefinition beanObject = new _SkinDefinition_BeanImpl();
      return beanObject;
   }

   public SkinDefinition create(String pId) throws CreateException, EJBException {
      // The id is ignored, so create("x") and create() give equally blank beans.
      return create();
   }

   public SkinDefinition findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
      throw new ObjectNotFoundException();
      }

      public Collection findByAppId(String appId)
      throws FinderException, EJBException {
         // Callers can iterate the result without a null check; nothing is ever in it.
         return RJSupport.getEmptyCollection();
      }

      public Collection findByAppIdAndEnabled (String appId, boolean enabledYn)
      throws FinderException, EJBException {
         return RJSupport.getEmptyCollection();
      }

      public Collection findBySiteId(String appId, String siteId) throws FinderException, EJBException {
         return RJSupport.getEmptyCollection();
      }

      /**
       * Single-result finders report no match by exception, in the same way as findByPrimaryKey.
       */
      public SkinDefinition findBySiteIdAndSkinId(String appId, String siteId, String skinId) throws FinderException, EJBException {
      throw new ObjectNotFoundException();
      }

      public SkinDefinition findBySkinId(String appId, String skinId) throws FinderException, EJBException {
      throw new ObjectNotFoundException();
      }

      /**
       * No-op: a bean made by this home has no stored copy to delete.
       */
      public void remove(Object primaryKey) throws RemoveException, EJBException {
      }
}
