package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Repository-backed implementation of PanelInstance.
 */
public class _PanelInstance_ReposImpl
  extends _PanelInstance_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{

  private static final long serialVersionUID = 1L;
  /**
   * The wrapped repository item. Once set, this member does not change
   * (though its state may change).
   */  
  RepositoryItem mItem;

  /**
   * Null until this instance is prepared for write in prepareInstanceForWrite(),
   * unless the instance was newly created from a mutable item.
   */
  MutableRepositoryItem mMutableItem;

  /**
   * Returns the newlyCreated.
   * @return boolean
   */
  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /**
   * Constructor
   * @param item 
   * @param newlyCreated 
   */
  _PanelInstance_ReposImpl(RepositoryItem item, boolean newlyCreated) {
    // A newly created mutable item becomes the write target at once, so prepareInstanceForWrite
    // will not fetch another one.
    mItem = item;
    mNewlyCreated = newlyCreated;
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  /**
   * Constructor
   * @param item
   */
  _PanelInstance_ReposImpl(RepositoryItem item) {
    // mNewlyCreated stays false and mMutableItem stays null until prepareInstanceForWrite runs.
    mItem = item;
  }

  /**
   * Boolean flag indicating that this object is newly created and has not yet
   * been written to the repository.
   */
  boolean mNewlyCreated;

  /**
   * 
   * @return String
   */
  public String toString() {
    return super.toString()+"[item="+mItem+"]";
  }
  
  /**
   * Returns the item.
   * @return RepositoryItem
   */
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  /**
   * Returns the property value of this object
   * @param propertyName
   * @return Object
   */
  public Object getPropertyValue(String propertyName) 
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /**
   * Sets the value of a property of this object
   * @param propertyName
   * @param value
   * @throws EJBException  
   */
  public void setPropertyValue(String propertyName, Object value)     throws EJBException 
  {
    // Like the typed setters, this calls prepareInstanceForWrite before writing to mMutableItem.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isAllowContentToggleYn() 
       */
  public boolean isAllowContentToggleYn() throws  EJBException   {
    // Getters always read from mItem. Setters always write to mMutableItem.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "allowContentToggleYn", RJSupport.getPropertyValue(mItem, "allowContentToggleYn"));
  }

  /**
   * Updates the property value for allowContentToggleYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setAllowContentToggleYn(boolean value) throws EJBException
  {
    // Prepare first so mMutableItem is non-null before the write below.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "allowContentToggleYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isAvailableYn() 
       */
  public boolean isAvailableYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "availableYn", RJSupport.getPropertyValue(mItem, "availableYn"));
  }

  /**
   * Updates the property value for availableYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setAvailableYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "availableYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isContentOpenYn() 
       */
  public boolean isContentOpenYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "contentOpenYn", RJSupport.getPropertyValue(mItem, "contentOpenYn"));
  }

  /**
   * Updates the property value for contentOpenYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setContentOpenYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "contentOpenYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#getCurrentPanelId() 
       */
  public String getCurrentPanelId() throws  javax.ejb.EJBException   {
    return (String) RJSupport.getPropertyValue(mItem, "currentPanelId");
  }

  /**
   * Updates the property value for currentPanelId.
   * @param value of type String
   * @throws EJBException
   */
  public void setCurrentPanelId(String value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "currentPanelId", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isEnabledYn() 
       */
  public boolean isEnabledYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
  }

  /**
   * Updates the property value for enabledYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setEnabledYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "enabledYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.InstanceObject#getInstanceType() 
       */
  public InstanceObjectInstanceType getInstanceType() throws  javax.ejb.EJBException   {
    // The item stores the raw value. sInstanceByValue maps it back to an
    // InstanceObjectInstanceType.
    return (InstanceObjectInstanceType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "instanceType"), 
      InstanceObjectInstanceType.sInstanceByValue, "atg.svc.framework.repository.beans.InstanceObjectInstanceType", "instanceType", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /**
   * Updates the property value for instanceType.
   * @param value of type InstanceObjectInstanceType
   * @throws EJBException
   */
  public void setInstanceType(InstanceObjectInstanceType value) throws EJBException
  {
    prepareInstanceForWrite();
    // The stored value is the enum's mValue, and a null argument stores null.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue),
      "instanceType", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#getPanelId() 
       */
  public String getPanelId() throws  javax.ejb.EJBException   {
    return (String) RJSupport.getPropertyValue(mItem, "panelId");
  }

  /**
   * Updates the property value for panelId.
   * @param value of type String
   * @throws EJBException
   */
  public void setPanelId(String value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "panelId", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isPanelOpenYn() 
       */
  public boolean isPanelOpenYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "panelOpenYn", RJSupport.getPropertyValue(mItem, "panelOpenYn"));
  }

  /**
   * Updates the property value for panelOpenYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setPanelOpenYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "panelOpenYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isTabHolderYn() 
       */
  public boolean isTabHolderYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "tabHolderYn", RJSupport.getPropertyValue(mItem, "tabHolderYn"));
  }

  /**
   * Updates the property value for tabHolderYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setTabHolderYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "tabHolderYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#getTabScrollIndex() 
       */
  public int getTabScrollIndex() throws  EJBException   {
    // Returns an int even when the property has no value. Call getHasTabScrollIndex first to tell
    // the two cases apart.
    return RJSupport.toInteger("atg.svc.framework.repository.beans.PanelInstance", "tabScrollIndex", RJSupport.getPropertyValue(mItem, "tabScrollIndex"));
  }

  /**
   * Indicates whether or not the tabScrollIndex property has a value.
   * @return boolean
   */
  public boolean getHasTabScrollIndex() throws EJBException {
    // A null stored value means the index is absent. Any other value, including 0, counts as
    // present.
    if (RJSupport.getPropertyValue(mItem, "tabScrollIndex") != null)
      return true;
    return false;
  }

  /**
   * Updates the property value for tabScrollIndex.
   * @param value of type int
   * @throws EJBException
   */
  public void setTabScrollIndex(int value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "tabScrollIndex", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /**
   * Clears the tabScrollIndex value when passed false.
   * @param value
   * @throws EJBException
   */
  public void setHasTabScrollIndex(boolean value) throws EJBException {
    // Passing true changes nothing. Only setTabScrollIndex gives the property a value.
    if (!value) {
      // Storing null clears the index. Prepare first so mMutableItem is non-null before the write.
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, null,
        "tabScrollIndex", "atg.svc.framework.repository.beans.PanelInstance");
    }
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#getTabbedPanelIds() 
       */
  public List getTabbedPanelIds() throws  javax.ejb.EJBException   {
    return (List) RJSupport.getPropertyValue(mItem, "tabbedPanelIds");
  }

  /**
   * Updates the property value for tabbedPanelIds.
   * @param value of type List
   * @throws EJBException
   */
  public void setTabbedPanelIds(List value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "tabbedPanelIds", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isTabbedYn() 
       */
  public boolean isTabbedYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "tabbedYn", RJSupport.getPropertyValue(mItem, "tabbedYn"));
  }

  /**
   * Updates the property value for tabbedYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setTabbedYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "tabbedYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelInstance#isVisibleYn() 
       */
  public boolean isVisibleYn() throws  EJBException   {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelInstance", "visibleYn", RJSupport.getPropertyValue(mItem, "visibleYn"));
  }

  /**
   * Updates the property value for visibleYn.
   * @param value of type boolean
   * @throws EJBException
   */
  public void setVisibleYn(boolean value) throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
      "visibleYn", "atg.svc.framework.repository.beans.PanelInstance");
  }

  /**
   * Indicates whether the underlying repository item has been removed.
   */
  public boolean isRemoved() throws EJBException {
    // Overrides the base version, which always returns false, with the repository item's own
    // state.
    return RJSupport.isRemoved(mItem);
  }

  /* (non-Javadoc)
   * @see atg.svc.framework.repository.beans.PanelInstance#writeInstance()
   */
  public void writeInstance() throws EJBException {
    // Prepare first so that an instance no setter has touched still has a mutable item to write.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_PanelInstanceHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.PanelInstance");
    // After the first successful write, later writes treat the item as existing rather than new.
    mNewlyCreated = false;
  }

  /* (non-Javadoc)
   * @see atg.svc.framework.repository.beans.PanelInstance#prepareInstanceForWrite()
   */
  public void prepareInstanceForWrite() throws EJBException {
    // Only the first call obtains a mutable item. Later calls reuse it, so writes made through
    // different setters reach the same item.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_PanelInstanceHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.PanelInstance");
    }
  }

  /* (non-Javadoc)
   * @see atg.svc.framework.repository.beans.PanelInstance#_isMutable()
   */
  public boolean _isMutable() {
    // True once prepareInstanceForWrite has run, or when the instance was built from a new mutable
    // item.
    return mMutableItem != null;
  }

  /**
   * Returns a "reposImpl" EJBLocalHome.
   */
  public EJBLocalHome getEJBLocalHome() {
    // This returns the repository-backed home, while _getBeanHome returns the in-memory bean home.
    return ServiceFrameworkHomes.reposImpl.mPanelInstanceHome;
  }

  /* (non-Javadoc)
   * @see atg.svc.framework.repository.beans.PanelInstance#_getBeanHome()
   */
  public EJBLocalHome _getBeanHome() {
    return ServiceFrameworkHomes.beanImpl.mPanelInstanceHome;
  }

  /**
   * Returns the primary key.
   * @return primary key
   */
  public Object getPrimaryKey() {
    // The primary key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj) {
    // An object of any other class, including an in-memory bean, is never identical, even with the
    // same field values.
    if (obj instanceof _PanelInstance_ReposImpl)
      return RJSupport.isSameInstance(mItem, ((_PanelInstance_ReposImpl) obj).mItem);
    return false;
  }

  public boolean equals(Object obj) {
    // equals and hashCode both go through mItem, so they stay consistent. mItem must be non-null.
    if (obj instanceof _PanelInstance_ReposImpl)
      return mItem.equals(((_PanelInstance_ReposImpl)obj).mItem);
    return false;
  }

  public int hashCode() {
    return mItem.hashCode();
  }

  /**
   * Removes the instance.
   */
  public void remove() throws EJBException {
    // Removal needs the mutable item, so prepare first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_PanelInstanceHome_ReposImpl.sRepository,
      mMutableItem, "PanelInstance",
      "atg.svc.framework.repository.beans.PanelInstance");
  }

} // end of class
