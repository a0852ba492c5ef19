package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/** Implementation of the SkinConfig interface using a Nucleus Repository for persistence. */
public class _SkinConfig_ReposImpl extends _SkinConfig_Impl implements RepositoryItemWrapper, RJRepositoryObject {

   private static final long serialVersionUID = 1;
   /**
    * Returns true if the EJB has just been created. False if it has been loaded with an existing repository item.
    */
   public boolean isNewlyCreated() {
      return mNewlyCreated;
   }

   // ----------------------------------------------------------------------------------------
   RepositoryItem mItem;
   MutableRepositoryItem mMutableItem;
   boolean mNewlyCreated;

   /**
    * Setup a NEW repsitory item for an EJB.
    * @param pItem the newly created repository item, should be mutable (or transient) to write it out
    * @param pNewlyCreated true for a newly created item, false for an existing one
    */
   _SkinConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
      mItem = pItem;
      mNewlyCreated = pNewlyCreated;
      // Only a newly created mutable item is written to in place. An existing item needs
      // prepareInstanceForWrite before any setter can write.
      if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
         mMutableItem = (MutableRepositoryItem) mItem;
   }

   /**
    * Wraps an existing repository item.
    * @param pItem - cannot be modified by this class as it may come from the item cache
    */
   _SkinConfig_ReposImpl(RepositoryItem pItem) {
      // mMutableItem stays null and mNewlyCreated false, so the first setter fetches a mutable
      // version, and writeInstance updates rather than inserts.
      mItem = pItem;
   }

   /** For debugging purposes, shows the repository item wrapped with the current class */
   @Override
   public String toString() {
      return super.toString() + "[item=" + mItem + "]";
   }

   public RepositoryItem _getRepositoryItem() {
      return mItem;
   }

   public Object getPropertyValue(String propertyName) {
      // Reads always come from mItem, even after a mutable version has been obtained.
      return RJSupport.getPropertyValue(mItem, propertyName);
   }

   public void setPropertyValue(String propertyName, Object value) throws EJBException  {
      // Secures a mutable item before writing, like the typed setters.
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
   }

   // ----------------------------------------------------------------------------------------
   // property: configType

   public ConfigurationObjectConfigType getConfigType() throws EJBException {
      return (ConfigurationObjectConfigType) RJSupport.getEnumerationByValue(getPropertyValue("configType"), ConfigurationObjectConfigType.sInstanceByValue, "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", "configType", "atg.svc.framework.repository.beans.SkinConfig");
   }

   public void setConfigType(ConfigurationObjectConfigType value) throws EJBException {
      // Each typed setter secures a mutable item before writing.
      prepareInstanceForWrite();
      // A null value is stored as null. Otherwise mValue is stored, the key that getConfigType
      // resolves through sInstanceByValue.
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "configType", "atg.svc.framework.repository.beans.SkinConfig");
   }

   // ----------------------------------------------------------------------------------------
   // property: enabledYn

   public boolean isEnabledYn() throws EJBException {
      return RJSupport.toBoolean("atg.svc.framework.repository.beans.SkinConfig", "enabledYn", getPropertyValue("enabledYn"));
   }

   public void setEnabledYn(boolean value) throws EJBException {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.SkinConfig");
   }

   // ----------------------------------------------------------------------------------------
   // property: id

   public String getId() throws EJBException {
      return (String) getPropertyValue("id");
   }

   public void setId(String value) throws EJBException {
      prepareInstanceForWrite();
      // The id is written as an ordinary property of the item, separate from getPrimaryKey, which
      // reads the repository id.
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.svc.framework.repository.beans.SkinConfig");
   }

   // ----------------------------------------------------------------------------------------
   // property: skinId

   public String getSkinId() throws EJBException {
      return (String) getPropertyValue("skinId");
   }

   public void setSkinId(String value) throws EJBException {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "skinId", "atg.svc.framework.repository.beans.SkinConfig");
   }

   // ----------------------------------------------------------------------------------------
   // property: userId

   public String getUserId() throws EJBException {
      return (String) getPropertyValue("userId");
   }

   public void setUserId(String value) throws EJBException {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "userId", "atg.svc.framework.repository.beans.SkinConfig");
   }

   // ----------------------------------------------------------------------------------------
   // General methods on all objects

   /**
    * @returns true if this object has been removed.
    */
   @Override
   public boolean isRemoved() throws EJBException {
      return RJSupport.isRemoved(mItem);
   }

   public void writeInstance() throws EJBException {
      prepareInstanceForWrite();

      // persists the item, as an insert or an update depending on mNewlyCreated
      RJSupport.writeInstance(_SkinConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.SkinConfig");
      // Cleared after the first persist, so a later writeInstance updates the stored item instead
      // of inserting it again.
      mNewlyCreated = false;
   }

   /**
    * If mMutableItem is null, obtains a mutable version of the item and assigns that to mMutableItem.
    */
   public void prepareInstanceForWrite() throws EJBException {
      // The mutable version is obtained once and reused by every later setter.
      if (mMutableItem == null) {
         mMutableItem = RJSupport.prepareInstanceForWrite(_SkinConfigHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.SkinConfig");
      }
   }

   public boolean _isMutable() {
      // True for a newly created mutable item, or after any setter, writeInstance, remove or
      // prepare call.
      return mMutableItem != null;
   }

   // ----------------------------------------------------------------------------------------
   // EJBLocalObject such as primary keys and comparing for equality

   public EJBLocalHome getEJBLocalHome() {
      return ServiceFrameworkHomes.reposImpl.mSkinConfigHome;
   }

   public EJBLocalHome _getBeanHome() {
      // The in-memory bean counterpart of this type. getEJBLocalHome returns the repository home.
      return ServiceFrameworkHomes.beanImpl.mSkinConfigHome;
   }

   public Object getPrimaryKey() {
      // The key is the repository id of mItem.
      return mItem.getRepositoryId();
   }

   public boolean isIdentical(EJBLocalObject obj) {
      if (obj instanceof _SkinConfig_ReposImpl) {
         // Only another wrapper of this class can be identical. A _SkinConfig_BeanImpl always
         // gives false.
         return RJSupport.isSameInstance(mItem, ((_SkinConfig_ReposImpl) obj).mItem);
      }
      return false;
   }

   /** Equal when both wrap equal repository items. */
   @Override
   public boolean equals(Object obj) {
      if (obj instanceof _SkinConfig_ReposImpl) {
         // equals and hashCode both delegate to mItem, so hashed collections treat wrappers of the
         // same item as one entry.
         return mItem.equals(((_SkinConfig_ReposImpl) obj).mItem);
      }
      return false;
   }

   @Override
   public int hashCode() {
      return mItem.hashCode();
   }

   // ----------------------------------------------------------------------------------------
   // Removal

   public void remove() throws EJBException {
      // Removal needs a mutable item, so a wrapped cached item is made writable first.
      prepareInstanceForWrite();
      RJSupport.removeInstance(_SkinConfigHome_ReposImpl.sRepository, mMutableItem, "SkinConfig", "atg.svc.framework.repository.beans.SkinConfig");
   }

}
// end of GeneratedImpl class
