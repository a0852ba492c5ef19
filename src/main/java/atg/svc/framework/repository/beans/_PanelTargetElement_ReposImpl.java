package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/** Implementation of the PanelTargetElement interface using a Nucleus Repository for persistence. */
public class _PanelTargetElement_ReposImpl extends _PanelTargetElement_Impl implements RepositoryItemWrapper, RJRepositoryObject {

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
   _PanelTargetElement_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
      mItem = pItem;
      mNewlyCreated = pNewlyCreated;
      // Only a newly created mutable item is written to in place. An existing item stays read-only
      // until prepareInstanceForWrite obtains a mutable version.
      if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
         mMutableItem = (MutableRepositoryItem) mItem;
   }

   /**
    * Wraps an existing repository item.
    * @param pItem - cannot be modified by this class as it may come from the item cache
    */
   _PanelTargetElement_ReposImpl(RepositoryItem pItem) {
      // mMutableItem stays null and mNewlyCreated false, so the first setter fetches a mutable
      // version, and writeInstance later updates rather than inserts.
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
      // Reads always go to mItem, the item given at construction, even after mMutableItem has been
      // set.
      return RJSupport.getPropertyValue(mItem, propertyName);
   }

   public void setPropertyValue(String propertyName, Object value) throws EJBException  {
      // Secures a mutable item before writing, like the typed setters.
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
   }

   // ----------------------------------------------------------------------------------------
   // property: enabledYn

   public boolean isEnabledYn() throws EJBException {
      return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelTargetElement", "enabledYn", getPropertyValue("enabledYn"));
   }

   public void setEnabledYn(boolean value) throws EJBException {
      // Each typed setter secures a mutable item first, so it works on a cached item without a
      // separate prepare call.
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.PanelTargetElement");
   }

   // ----------------------------------------------------------------------------------------
   // property: instanceType

   public InstanceObjectInstanceType getInstanceType() throws EJBException {
      return (InstanceObjectInstanceType) RJSupport.getEnumerationByValue(getPropertyValue("instanceType"), InstanceObjectInstanceType.sInstanceByValue, "atg.svc.framework.repository.beans.InstanceObjectInstanceType", "instanceType", "atg.svc.framework.repository.beans.PanelTargetElement");
   }

   public void setInstanceType(InstanceObjectInstanceType value) throws EJBException {
      prepareInstanceForWrite();
      // A null value is stored as null. Otherwise mValue is stored, the same key that
      // getInstanceType looks up in sInstanceByValue.
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "instanceType", "atg.svc.framework.repository.beans.PanelTargetElement");
   }

   // ----------------------------------------------------------------------------------------
   // property: panelId

   public String getPanelId() throws EJBException {
      return (String) getPropertyValue("panelId");
   }

   public void setPanelId(String value) throws EJBException {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "panelId", "atg.svc.framework.repository.beans.PanelTargetElement");
   }

   // ----------------------------------------------------------------------------------------
   // property: targetElementId

   public String getTargetElementId() throws EJBException {
      return (String) getPropertyValue("targetElementId");
   }

   public void setTargetElementId(String value) throws EJBException {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "targetElementId", "atg.svc.framework.repository.beans.PanelTargetElement");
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
      RJSupport.writeInstance(_PanelTargetElementHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.PanelTargetElement");
      // Cleared after the first persist, so a second writeInstance updates the stored item instead
      // of inserting it again.
      mNewlyCreated = false;
   }

   /**
    * If mMutableItem is null, obtains a mutable version of the item and assigns that to mMutableItem.
    */
   public void prepareInstanceForWrite() throws EJBException {
      // Once obtained, the mutable version is kept, so repeated setters request it only once.
      if (mMutableItem == null) {
         mMutableItem = RJSupport.prepareInstanceForWrite(_PanelTargetElementHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.PanelTargetElement");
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
      return ServiceFrameworkHomes.reposImpl.mPanelTargetElementHome;
   }

   public EJBLocalHome _getBeanHome() {
      // The in-memory bean counterpart of this type. getEJBLocalHome returns the repository home.
      return ServiceFrameworkHomes.beanImpl.mPanelTargetElementHome;
   }

   public Object getPrimaryKey() {
      // The key is the repository id of mItem.
      return mItem.getRepositoryId();
   }

   public boolean isIdentical(EJBLocalObject obj) {
      if (obj instanceof _PanelTargetElement_ReposImpl) {
         // Only another wrapper of this class can be identical. Any other EJBLocalObject,
         // including a bean implementation, gives false.
         return RJSupport.isSameInstance(mItem, ((_PanelTargetElement_ReposImpl) obj).mItem);
      }
      return false;
   }

   /** Equal when both wrap equal repository items. */
   @Override
   public boolean equals(Object obj) {
      if (obj instanceof _PanelTargetElement_ReposImpl) {
         // equals and hashCode both delegate to mItem, so they stay consistent. Two wrappers over
         // equal items are equal, whatever their mutable state.
         return mItem.equals(((_PanelTargetElement_ReposImpl) obj).mItem);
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
      RJSupport.removeInstance(_PanelTargetElementHome_ReposImpl.sRepository, mMutableItem, "PanelTargetElement", "atg.svc.framework.repository.beans.PanelTargetElement");
   }

}
// end of GeneratedImpl class
