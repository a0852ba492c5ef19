/*
 * Presents a repository item as a FrameworkConfig. Getters read properties from mItem, while
 * setters, writeInstance and remove first call prepareInstanceForWrite so that mMutableItem holds
 * a writable item. That writable item is set in the constructor for new mutable items; otherwise
 * it is obtained on the first write from RJSupport, using the home's static repository.
 * writeInstance then stores the changes with the new-item flag and clears the flag, and equality
 * and hashing follow the wrapped item.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;

/**
 * _FrameworkConfig_ReposImpl is the repository implementation of the FrameworkConfig interface,
 * wrapping a repository item.
 */
public class _FrameworkConfig_ReposImpl extends _FrameworkConfig_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Item that every getter reads from; equals, hashCode and getPrimaryKey dereference it, so it
   * must be non-null for those calls.
   */
  RepositoryItem mItem;
  /**
   * Writable form of the item. It stays null until the constructor or prepareInstanceForWrite
   * assigns it, and _isMutable reports whether it is set.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance and cleared after the first write.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated() { return mNewlyCreated; }
  /**
   * Example: the factory wraps a transient MutableRepositoryItem, so mNewlyCreated is true and
   * mMutableItem = mItem, and prepareInstanceForWrite later skips the helper call.
   */
  _FrameworkConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
    {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }
  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first write goes through the helper
   * in prepareInstanceForWrite.
   */
  _FrameworkConfig_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }
  public String toString()
  {
    return super.toString() + "[item=" + mItem + "]";
  }
  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }
  public Object getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }
  /**
   * Passes null as the interface class name, unlike the typed setters below.
   */
  public void setPropertyValue(String propertyName, Object value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }
  public ConfigurationObjectConfigType getConfigType() throws javax.ejb.EJBException
  {
    // Maps the stored raw value back to its enumeration instance through
    // ConfigurationObjectConfigType.sInstanceByValue.
    return (ConfigurationObjectConfigType)
      RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "configType"),
                                      ConfigurationObjectConfigType.sInstanceByValue,
                                      "atg.svc.framework.repository.beans.ConfigurationObjectConfigType",
                                      "configType", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public void setConfigType(ConfigurationObjectConfigType value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    // Stores the enumeration's mValue, or null when value is null, which mirrors the lookup in
    // getConfigType.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "configType", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public String getCurrentTabId() throws javax.ejb.EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "currentTabId");
  }
  public void setCurrentTabId(String value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "currentTabId", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public boolean isEnabledYn() throws javax.ejb.EJBException
  {
    // The helper converts the stored value to a primitive boolean and is given the interface and
    // property names.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.FrameworkConfig", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
  }
  public void setEnabledYn(boolean value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    // The primitive is boxed through RJSupport.toObject before it is stored.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "enabledYn", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public String getFrameworkId() throws javax.ejb.EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "frameworkId");
  }
  public void setFrameworkId(String value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "frameworkId", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public String getId() throws javax.ejb.EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }
  public void setId(String value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public List getTabIds() throws javax.ejb.EJBException
  {
    return (List) RJSupport.getPropertyValue(mItem, "tabIds");
  }
  public void setTabIds(List value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "tabIds", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public String getUserId() throws javax.ejb.EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "userId");
  }
  public void setUserId(String value) throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "userId", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
  public boolean isRemoved() throws javax.ejb.EJBException
  {
    // The removal state comes from the item rather than from the false default in the base class.
    return RJSupport.isRemoved(mItem);
  }
  public void writeInstance() throws javax.ejb.EJBException
  {
    // Order matters: first prepare so that mMutableItem is set, then write with the current
    // new-item flag, then clear the flag so that a second writeInstance is not sent as new.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_FrameworkConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.FrameworkConfig");
    mNewlyCreated = false;
  }
  public void prepareInstanceForWrite() throws javax.ejb.EJBException
  {
    // Only the first write asks the helper for a writable item, and later calls reuse it. The
    // helper is given the static sRepository, so the repository home must already have been
    // constructed.
    if (mMutableItem == null)
    {
      mMutableItem = RJSupport.prepareInstanceForWrite(_FrameworkConfigHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.FrameworkConfig");
    }
  }
  public boolean _isMutable()
  {
    return mMutableItem != null;
  }
  /**
   * The local home is the repository home and _getBeanHome gives the in-memory one, the reverse of
   * _FrameworkConfig_BeanImpl.
   */
  public javax.ejb.EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.reposImpl.mFrameworkConfigHome;
  }
  public javax.ejb.EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mFrameworkConfigHome;
  }
  public Object getPrimaryKey()
  {
    return mItem.getRepositoryId();
  }
  /**
   * Only another repository wrapper can be identical, and only when the helper judges both items
   * to be the same instance.
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj)
  {
    if (obj instanceof _FrameworkConfig_ReposImpl)
      return RJSupport.isSameInstance(mItem, ((_FrameworkConfig_ReposImpl) obj).mItem);
    else
      return false;
  }
  /**
   * equals and hashCode both delegate to mItem, so the two stay consistent.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof _FrameworkConfig_ReposImpl)
      return mItem.equals(((_FrameworkConfig_ReposImpl) obj).mItem);
    else
      return false;
  }
  public int hashCode()
  {
    return mItem.hashCode();
  }
  /**
   * Removes the writable item through the helper; afterwards isRemoved asks the helper about
   * mItem.
   */
  public void remove() throws javax.ejb.EJBException
  {
    prepareInstanceForWrite();
    RJSupport.removeInstance(_FrameworkConfigHome_ReposImpl.sRepository, mMutableItem, "FrameworkConfig", "atg.svc.framework.repository.beans.FrameworkConfig");
  }
}
