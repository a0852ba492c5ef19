/*
 * Creates, finds, wraps and removes SkinConfig objects backed by items of the
 * ServiceFrameworkRepository_read repository. The constructor stores the repository, its
 * SkinConfig item descriptor and a parsed user/skin query in static fields, which every finder
 * here and the write and remove paths of _SkinConfig_ReposImpl read, so a home must be constructed
 * before any of those run. Repository items become SkinConfig objects through the shared sFactory,
 * whether they are created, found by key or query, or handed to the wrap methods.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class _SkinConfigHome_ReposImpl extends _SkinConfigHome_Impl {

   public static Repository sRepository;
   private static final long serialVersionUID = 1;

   public static RepositoryItemDescriptor sItemDescriptor;

   public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {

      // Returns null for a null item. pNewlyCreated is not consulted: an item counts as newly
      // created exactly when it is transient, so a transient item wrapped with false is still
      // treated as new.
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
         if (pItem == null) return null;
         return new _SkinConfig_ReposImpl(pItem, pItem.isTransient());
      }
   };

   _SkinConfigHome_ReposImpl() throws DataModelException {
      // Assigned first because the descriptor lookup on the next line needs it; each newly
      // constructed home overwrites these statics for all instances.
      sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "SkinConfig");


      // The ?0 and ?1 placeholders are filled by position, userId then skinId, from the argument
      // array built in findByUserId.
      sFindByUserId = RJSupport.parseRqlStatement("userId = ?0 AND skinId = ?1", "byUserId", "SkinConfig", "/atg/svc/ui/framework/ServiceFrameworkRepository_read");

   }

   public SkinConfig create() throws CreateException, EJBException {
      return (SkinConfig) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "SkinConfig", sFactory);
   }

   public SkinConfig create(String pId) throws CreateException, EJBException {
      return (SkinConfig) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "SkinConfig", pId, sFactory);
   }

   public SkinConfig findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
      return (SkinConfig) RJSupport.findByRepositoryId(primaryKey, sRepository, "SkinConfig", sFactory);
   }


   // --------------------------------------------------------------------------------------
   // finder: findByUserId

   static RqlStatement sFindByUserId;

   public SkinConfig findByUserId(String userId, String skinId) throws FinderException, EJBException {
      // Slot order must match the ?0/?1 placeholders of sFindByUserId; swapping the two would
      // compare userId against the skin id.
      Object[] _args = new Object[2];
      _args[0]=userId;
      _args[1]=skinId;
      // The single-result call turns the matched item into a SkinConfig through sFactory.
      return (SkinConfig) RJSupport.executeRqlStatementForOne(sFindByUserId, _args, sItemDescriptor, sFactory);
   }

   @Override
   public Collection wrapRepositoryItems(Collection pRepositoryItems) {
      // One entry per input item, in iteration order; a null item gives a null entry because
      // sFactory maps null to null, and a null collection throws NullPointerException.
      Collection coll = new ArrayList();
      for (Iterator it = pRepositoryItems.iterator(); it.hasNext();) {
         coll.add(wrapRepositoryItem((RepositoryItem) it.next()));
      }
      return coll;
   }

   @Override
   public SkinConfig wrapRepositoryItem(RepositoryItem pRepositoryItem) {
      // The false flag has no effect here, since the factory decides newness from the item's
      // transient state.
      return (SkinConfig) sFactory.wrap(pRepositoryItem, false);
   }

   public void remove(Object primaryKey) throws RemoveException, EJBException {
      // Removes by primary key directly, without first wrapping the item.
      RJSupport.removeInstance(sRepository, primaryKey, "SkinConfig", "atg.svc.framework.repository.beans.SkinConfig");
   }
}
