package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Repository-backed implementation of the PanelStackConfig interface.
 */
public class _PanelStackConfig_ReposImpl extends _PanelStackConfig_Impl
  implements RepositoryItemWrapper, RJRepositoryObject {

// -----------------------------------------------------------------------------
  // Fields

  /** Serial version UID */
  private static final long serialVersionUID = 1L;

  /** The wrapped RepositoryItem instance. */
  atg.repository.RepositoryItem mItem;

  /** The wrapped mutable RepositoryItem instance */
  atg.repository.MutableRepositoryItem mMutableItem;

  /** newlyCreated flag */
  boolean mNewlyCreated;

  //--------------------------------------------------------------------------
  // Methods

  /**
   * @return Whether this object instance is newly created
   */
  public boolean isNewlyCreated() {
    return mNewlyCreated;
  };

  //--------------------------------------------------------------------------

  /** Constructor */
  _PanelStackConfig_ReposImpl(atg.repository.RepositoryItem pItem,
                              boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // Only a newly created item that is already mutable is written to directly. In every other
    // case mMutableItem stays null until prepareInstanceForWrite obtains a mutable item.
    if (mNewlyCreated && mItem instanceof atg.repository.MutableRepositoryItem) {
      mMutableItem = (atg.repository.MutableRepositoryItem) mItem;
    }
  }

  //--------------------------------------------------------------------------

  /**
   * Constructor wrapping an existing repository item.
   */
  _PanelStackConfig_ReposImpl(atg.repository.RepositoryItem pItem) {
    // This constructor leaves mNewlyCreated false and mMutableItem null, so the first setter,
    // writeInstance or remove triggers prepareInstanceForWrite.
    mItem = pItem;
  }

  /**
   * Returns a string representation of this object.
   */
  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  /** A convenience method, which enables local objects to access the item which is wrapped by */
  // this object
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  //--------------------------------------------------------------------------

  /**
   * Returns the value of the requested property.
   */
  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /**
   * Sets the value of the requested property. Property should point to a
   * MutableRepositoryItem which is editable.
   */
  public void setPropertyValue(String propertyName, Object value)
    throws EJBException {
    // Like the typed setters, this calls prepareInstanceForWrite first, so mMutableItem is
    // non-null before it is written.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  //--------------------------------------------------------------------------
  // Persistent properties

  /**
   * @return "The configuration type. Existing values are: default, override"
   */
  public ConfigurationObjectConfigType getConfigType()
    throws EJBException {
    // The stored raw value is mapped back to its ConfigurationObjectConfigType constant through
    // the by-value table. The names passed identify the property and bean.
    return
      ((ConfigurationObjectConfigType)
       RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "configType"),
                                       ConfigurationObjectConfigType.sInstanceByValue,
                                       "atg.svc.framework.repository.beans.ConfigurationObjectConfigType",
                                       "configType",
                                       "atg.svc.framework.repository.beans.PanelStackConfig"));
  }

  /**
   * @param pConfigType The configType to set.
   */
  public void setConfigType(ConfigurationObjectConfigType pConfigType)
    throws EJBException {
    // Every typed setter prepares first, so mMutableItem is non-null before it is written.
    prepareInstanceForWrite();
    // A null config type is stored as null instead of dereferencing mValue.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((pConfigType == null) ? null : pConfigType.mValue), "configType", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * @return "Y if this is enabled"
   */
  public boolean isEnabledYn()
    throws EJBException {
    // The stored property value is converted to a primitive boolean. The bean and property names
    // go along with it.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelStackConfig", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
  }

  /**
   * @param pEnabledYn The enabledYn to set.
   */
  public void setEnabledYn(boolean pEnabledYn)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pEnabledYn), "enabledYn", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * @return "Unique id for this object"
   */
  public java.lang.String getId()
    throws EJBException {
    // The id is read as a repository property, which is separate from getPrimaryKey, which asks
    // the item for its repository id.
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * @param pId The id to set.
   */
  public void setId(java.lang.String pId)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pId), "id", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * @return "A list of panels associated with this panelstack and user. The IDs in this list will be arranged in the order they appear on screen."
   */
  public List getPanelIds()
    throws EJBException {
    return (List) RJSupport.getPropertyValue(mItem, "panelIds");
  }

  /**
   * @param pPanelIds The panelIds to set.
   */
  public void setPanelIds(List pPanelIds)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pPanelIds), "panelIds", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * @return "The panel stack definition ID"
   */
  public java.lang.String getPanelStackId()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "panelStackId");
  }

  /**
   * @param pPanelStackId The panelStackId to set.
   */
  public void setPanelStackId(java.lang.String pPanelStackId)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pPanelStackId), "panelStackId", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * @return "User ID. Used in searching for a panelstack config for a given user."
   */
  public java.lang.String getUserId()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "userId");
  }

  /**
   * @param pUserId The userId to set.
   */
  public void setUserId(java.lang.String pUserId)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pUserId), "userId", "atg.svc.framework.repository.beans.PanelStackConfig");;
  }

  //--------------------------------------------------------------------------

  /**
   * Returns whether the repository item has been removed in some external operation.
   */
  public boolean isRemoved()
    throws EJBException {
    return RJSupport.isRemoved(mItem);
  }

  //--------------------------------------------------------------------------

  /**
   * Inserts this item into repository.
   */
  public void writeInstance()
    throws EJBException {
    // The write needs the mutable item, so it is obtained here if no setter has run yet.
    prepareInstanceForWrite();

    // The newly-created flag is passed through, so the same call serves a first write and later
    // writes.
    RJSupport.writeInstance(_PanelStackConfigHome_ReposImpl.sRepository,
                            mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.PanelStackConfig");

    // The flag is cleared only after the write returns. If the write throws, the object still
    // counts as newly created.
    mNewlyCreated = false;
  }

  /**
   * First converts from a non-mutable to a mutable item prior to inserting
   * into repository.
   */
  public void prepareInstanceForWrite()
    throws EJBException {
    // The conversion happens at most once, and the mutable item is reused for all later writes.
    // mMutableItem is always null when it is passed here.
    if (mMutableItem == null) {
      mMutableItem =
        RJSupport.prepareInstanceForWrite(_PanelStackConfigHome_ReposImpl.sRepository,
                                          mItem, mMutableItem, "atg.svc.framework.repository.beans.PanelStackConfig");
    }
  }

  /**
   * Determines if the underlying RepositoryItem instance is mutable
   */
  public boolean _isMutable() {
    // This is true once a write has been prepared, or when a newly created mutable item was
    // wrapped at construction.
    return (mMutableItem != null);
  }

  /**
   * Returns the LocalHome interface for the repository finders.
   *
   * @return LocalHome interface to the repository finders
   */
  public EJBLocalHome getEJBLocalHome() {
    // This is the repository-backed home. _getBeanHome returns the in-memory bean home for the
    // same type.
    return ServiceFrameworkHomes.reposImpl.mPanelStackConfigHome;
  }

  /**
   * Returns the LocalHome interface for the bean finders.
   *
   * @return LocalHome interface to the bean finders
   */
  public EJBLocalHome _getBeanHome() {
    return ServiceFrameworkHomes.beanImpl.mPanelStackConfigHome;
  }

  /** Return the primary key object for this entity bean */
  public Object getPrimaryKey() {
    // The key comes from the wrapped item, not from the mutable one.
    return mItem.getRepositoryId();
  }

  /**
   * @return True if enterprise beans' identities are the same, false otherwise.
   */
  public boolean isIdentical(EJBLocalObject obj) {
    // Identity is decided on the wrapped items. Wrappers of any other class are never identical.
    if (obj instanceof _PanelStackConfig_ReposImpl) {
      return RJSupport.isSameInstance(mItem, ((_PanelStackConfig_ReposImpl)obj).mItem);
    }
    else {
      return false;
    }
  }

  /**
   * @return True if the wrapped repository items are equal, false otherwise.
   */
  public boolean equals(Object obj) {
    // Equality and hashCode both delegate to mItem, so equal wrappers hash alike.
    if (obj instanceof _PanelStackConfig_ReposImpl) {
      return (mItem.equals(((_PanelStackConfig_ReposImpl)obj).mItem));
    }
    else {
      return false;
    }
  }

  /** return the hash code for the RepositoryItem */
  public int hashCode() {
    return mItem.hashCode();
  }

  /**
   * Delete this item from the repository.
   */
  public void remove()
    throws EJBException {
    // Removal goes through the mutable item, so one is prepared first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_PanelStackConfigHome_ReposImpl.sRepository,
                             mMutableItem, "PanelStackConfig", "atg.svc.framework.repository.beans.PanelStackConfig");
  }

  //--------------------------------------------------------------------------
}
