/*
 * Wraps one repository item as a PanelConfig bean, with a typed getter and setter for each stored
 * property, all going through RJSupport. Reads always use the wrapped item, mItem. Writes use a
 * mutable view, mMutableItem, which prepareInstanceForWrite fetches once and then reuses.
 * writeInstance commits that view and tells RJSupport whether the item is new, and remove deletes
 * it through the same view. Equality, hashing and the primary key all come from the wrapped item.
 */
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

public class _PanelConfig_ReposImpl extends _PanelConfig_Impl
  implements RepositoryItemWrapper, RJRepositoryObject {
    private static final long serialVersionUID = 1L;

  // Instance variables
  RepositoryItem mItem;
  /**
   * Writable view of the item. It stays null until prepareInstanceForWrite fetches it, unless the
   * constructor for new items could reuse the item itself; _isMutable reports whether it is set.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to writeInstance so RJSupport knows whether the item is new, and cleared after the
   * first successful write.
   */
  boolean mNewlyCreated;
  
  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }
  
  /**
   * A new item that is already a MutableRepositoryItem becomes its own writable view, so
   * prepareInstanceForWrite does not fetch another. In every other case the view stays null.
   */
  _PanelConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if(mNewlyCreated) {
      if (mItem instanceof MutableRepositoryItem) {
          mMutableItem = (MutableRepositoryItem) mItem;
      }
    }
  }

  /**
   * Used for existing items: mNewlyCreated keeps its default of false, and the writable view is
   * fetched on the first write.
   */
  _PanelConfig_ReposImpl(RepositoryItem pItem) {
    mItem = pItem;
  }
  
  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  // Get a property
  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  // Set a property
  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    // This must run first, or mMutableItem may still be null. Unlike the typed setters, this call
    // passes no bean type name.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  public boolean isAvailableYn() throws EJBException {
    // The raw stored value, together with the bean and property names, goes to RJSupport.toBoolean
    // to become a primitive.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "availableYn",
                                  RJSupport.getPropertyValue(mItem, "availableYn"));
  }
  public void setAvailableYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "availableYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public ConfigurationObjectConfigType getConfigType() throws EJBException {
    // The raw stored value is looked up in ConfigurationObjectConfigType.sInstanceByValue, which
    // turns it back into an enumeration instance.
    return (ConfigurationObjectConfigType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "configType"),
                                           ConfigurationObjectConfigType.sInstanceByValue,
                                           "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", "configType",
                                           "atg.svc.framework.repository.beans.PanelConfig");
  }
  public void setConfigType(ConfigurationObjectConfigType value) throws EJBException {
    prepareInstanceForWrite();
      // A null enumeration is stored as null; otherwise its raw mValue is stored, which is the key
      // the getter looks up again.
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value==null ? null : value.mValue), "configType", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isContentOpenYn() throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "contentOpenYn",
                                  RJSupport.getPropertyValue(mItem, "contentOpenYn"));
  }
  public void setContentOpenYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "contentOpenYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public String getCurrentPanelId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "currentPanelId");
  }
  public void setCurrentPanelId(String value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "currentPanelId", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isEnabledYn() throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "enabledYn",
                                  RJSupport.getPropertyValue(mItem, "enabledYn"));
  }
  public void setEnabledYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public String getId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }
  public void setId(String value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public String getPanelId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "panelId");
  }
  public void setPanelId(String value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "panelId", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isPanelOpenYn() throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "panelOpenYn",
                                  RJSupport.getPropertyValue(mItem, "panelOpenYn"));
  }
  public void setPanelOpenYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "panelOpenYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public int getTabScrollIndex() throws EJBException {
    // The int return cannot show that no value is stored, so callers check getHasTabScrollIndex
    // for that.
    return RJSupport.toInteger("atg.svc.framework.repository.beans.PanelConfig", "tabScrollIndex",
                                  RJSupport.getPropertyValue(mItem, "tabScrollIndex"));
  }
  /**
   * Checks presence directly on the raw value. For example, after setHasTabScrollIndex(false) this
   * returns false.
   */
  public boolean getHasTabScrollIndex() throws EJBException {
    return RJSupport.getPropertyValue(mItem, "tabScrollIndex") != null;
  }
  public void setTabScrollIndex(int value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "tabScrollIndex", "atg.svc.framework.repository.beans.PanelConfig");
  }
  public void setHasTabScrollIndex(boolean value) throws EJBException {
    // Only false has an effect: it clears the property to null. True does nothing here, since a
    // value only becomes present through setTabScrollIndex.
    if (value==false) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, null, "tabScrollIndex", "atg.svc.framework.repository.beans.PanelConfig");
    }
  }

  public List getTabbedPanelIds() throws EJBException {
    return (List)RJSupport.getPropertyValue(mItem, "tabbedPanelIds");
  }
  public void setTabbedPanelIds(List value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "tabbedPanelIds", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isTabbedYn() throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "tabbedYn",
                                  RJSupport.getPropertyValue(mItem, "tabbedYn"));
  }
  public void setTabbedYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "tabbedYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public String getUserId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "userId");
  }
  public void setUserId(String value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "userId", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isVisibleYn() throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelConfig", "visibleYn",
                                  RJSupport.getPropertyValue(mItem, "visibleYn"));
  }
  public void setVisibleYn(boolean value) throws EJBException {
    prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "visibleYn", "atg.svc.framework.repository.beans.PanelConfig");
  }

  public boolean isRemoved() throws EJBException {
    return RJSupport.isRemoved(mItem);
  }

  public void writeInstance()
    throws EJBException
  {
      // The view is prepared first so that a new wrapper that was never changed still has a
      // mutable item to commit.
      prepareInstanceForWrite();
      RJSupport.writeInstance(_PanelConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,
                              "atg.svc.framework.repository.beans.PanelConfig");
      // Cleared only after the commit returns, so later writes treat the item as existing. If
      // writeInstance throws, the flag stays true.
      mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // The view is fetched only once, so every setter edits the same mutable object until it is
    // committed.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_PanelConfigHome_ReposImpl.sRepository, mItem, mMutableItem,
                                                       "atg.svc.framework.repository.beans.PanelConfig");
    }
  }

  public boolean _isMutable()
  {
    return (mMutableItem != null);
  }

  public EJBLocalHome getEJBLocalHome() {
    // Returns the repository-backed home, while _getBeanHome returns the plain bean home.
    return ServiceFrameworkHomes.reposImpl.mPanelConfigHome;
  }

  public EJBLocalHome _getBeanHome() {
    return ServiceFrameworkHomes.beanImpl.mPanelConfigHome;
  }

  public Object getPrimaryKey() {
    // The repository id of the wrapped item serves as the primary key.
    return mItem.getRepositoryId();
  }

  // Identical when both wrappers refer to the same repository item.
  public boolean isIdentical(EJBLocalObject obj) {
    // Identity is decided by RJSupport.isSameInstance, while equals below relies on mItem.equals.
    if (obj instanceof _PanelConfig_ReposImpl)
      return RJSupport.isSameInstance(mItem, ((_PanelConfig_ReposImpl)obj).mItem);
    return false;
  }

  public boolean equals(Object obj) {
    if (obj instanceof _PanelConfig_ReposImpl)
      return mItem.equals(((_PanelConfig_ReposImpl)obj).mItem);
    return false;
  }

  public int hashCode() {
    // Hashes the wrapped item, which keeps hashCode consistent with equals.
    return mItem.hashCode();
  }

  public void remove()
    throws EJBException
  {
      // Removal also needs the mutable view, and it passes "PanelConfig" as the item descriptor
      // name.
      prepareInstanceForWrite();
      RJSupport.removeInstance(_PanelConfigHome_ReposImpl.sRepository, mMutableItem,
                               "PanelConfig", "atg.svc.framework.repository.beans.PanelConfig");
    }

}
