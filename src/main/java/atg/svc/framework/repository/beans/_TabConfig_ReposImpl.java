package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Wraps a RepositoryItem. Reads always go to mItem; writes go to mMutableItem, which is obtained
 * lazily on the first write.
 */
public class _TabConfig_ReposImpl extends _TabConfig_Impl
implements RepositoryItemWrapper, RJRepositoryObject{

  private static final long serialVersionUID = 1L;

  RepositoryItem mItem;
  MutableRepositoryItem mMutableItem;
  boolean mNewlyCreated;

  /** Indicates if this item was newly created. */
  public boolean
  isNewlyCreated ()
  {
    return mNewlyCreated;
  }

  _TabConfig_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created mutable item is already writable, so it is used directly and
    // prepareInstanceForWrite will not fetch another.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem)) {
      mMutableItem = (MutableRepositoryItem)mItem;
    }
  }

  /** Construct a _TabConfig_ReposImpl from RepositoryItem pItem. */
  _TabConfig_ReposImpl (RepositoryItem pItem)
  {
    // mNewlyCreated stays false and mMutableItem stays null; the first typed setter or
    // writeInstance obtains the mutable item.
    mItem = pItem;
  }

  public String toString ()
  {
    return super.toString () + "[item=" + mItem + "]";
  }

  /** Return the RepositoryItem that I wrap. */
  public RepositoryItem
  _getRepositoryItem ()
  {
    return mItem;
  }

  /** Return the value of propertyName. */
  public Object getPropertyValue (String propertyName)
  {
    return RJSupport.getPropertyValue (mItem, propertyName);
  }

  /** Set the value of propertyName to value. */
  public void setPropertyValue (String propertyName, Object value)
  throws EJBException{
    // This setter calls prepareInstanceForWrite, then writes through mMutableItem.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, value, propertyName, null);
  }

  public ConfigurationObjectConfigType
  getConfigType ()
  throws EJBException{
    // configType is stored as its raw value and mapped back to the enumeration through
    // sInstanceByValue.
    return (ConfigurationObjectConfigType) RJSupport.getEnumerationByValue (RJSupport.getPropertyValue (mItem, "configType"), ConfigurationObjectConfigType.sInstanceByValue, "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", "configType", "atg.svc.framework.repository.beans.TabConfig");
  }
  public void
  setConfigType (ConfigurationObjectConfigType value)
  throws EJBException{
    prepareInstanceForWrite();
    // A null enumeration is stored as null; otherwise its mValue is stored.
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject ((value == null ? null : value.mValue)), "configType", "atg.svc.framework.repository.beans.TabConfig");
  }
  public boolean
  isEnabledYn ()
  throws EJBException{
    return RJSupport.toBoolean ("atg.svc.framework.repository.beans.TabConfig", "enabledYn", RJSupport.getPropertyValue (mItem, "enabledYn"));
  }
  public void
  setEnabledYn (boolean value)
  throws EJBException{
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "enabledYn", "atg.svc.framework.repository.beans.TabConfig");
  }
  public String
  getId ()
  throws EJBException{
    return (String) RJSupport.getPropertyValue (mItem, "id");
  }
  public void
  setId (String value)
  throws EJBException{
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "id", "atg.svc.framework.repository.beans.TabConfig");
  }
  public String
  getTabId ()
  throws EJBException{
    return (String) RJSupport.getPropertyValue (mItem, "tabId");
  }
  public void
  setTabId (String value)
  throws EJBException{
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "tabId", "atg.svc.framework.repository.beans.TabConfig");
  }
  public String
  getUserId ()
  throws EJBException{
    return (String) RJSupport.getPropertyValue (mItem, "userId");
  }
  public void
  setUserId (String value)
  throws EJBException{
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "userId", "atg.svc.framework.repository.beans.TabConfig");
  }
  public boolean
  isVisibleYn ()
  throws EJBException{
    return RJSupport.toBoolean ("atg.svc.framework.repository.beans.TabConfig", "visibleYn", RJSupport.getPropertyValue (mItem, "visibleYn"));
  }
  public void
  setVisibleYn (boolean value)
  throws EJBException{
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "visibleYn", "atg.svc.framework.repository.beans.TabConfig");
  }
 
  /** Consult the wrapped RepositoryItem. */
  public boolean isRemoved ()
  throws EJBException{
    return RJSupport.isRemoved (mItem);
  }

  /** Write out the wrapped RepositoryItem. */
  public void writeInstance ()
  throws EJBException{
    prepareInstanceForWrite ();
    // The mNewlyCreated flag tells the repository whether to add the item or update it.
    RJSupport.writeInstance (_TabConfigHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.TabConfig");
    // Once written, the item is no longer new, so a later writeInstance is treated as an update.
    mNewlyCreated = false;
  }

  /** Prepare the mutable wrapped item for modification. */
  public void prepareInstanceForWrite ()
  throws EJBException{
    // Fetches the mutable item at most once; later writes reuse it.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite (_TabConfigHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.TabConfig");
    }
  }

  /** True if the underlying item is mutable. */
  public boolean _isMutable ()
  {
    // Stays false for a wrapper over a read item until the first write.
    return (mMutableItem != null);
  }

  /** Return the Local Home object for this EntityBean. */
  public EJBLocalHome getEJBLocalHome ()
  {
    return ServiceFrameworkHomes.reposImpl.mTabConfigHome;
  }

  /** Return the Local Home object of the bean implementation. */
  public EJBLocalHome _getBeanHome ()
  {
    return ServiceFrameworkHomes.beanImpl.mTabConfigHome;
  }

  /** Return the Primary Key object for this EntityBean */
  public Object getPrimaryKey ()
  {
    // The primary key is the repository ID, the same key the home's findByPrimaryKey and remove
    // accept.
    return mItem.getRepositoryId ();
  }

  /** Return true if obj wraps the same repository item as this object. */
  public boolean isIdentical (EJBLocalObject obj)
  {
    // Only another repository wrapper can be identical; a bean implementation never is.
    if (obj instanceof _TabConfig_ReposImpl) {
      return RJSupport.isSameInstance (mItem, ((_TabConfig_ReposImpl)obj).mItem);
    }
    return false;
  }

  /** Consult equals method on the underlying wrapped RepositoryItem. */
  public boolean equals (Object obj)
  {
    if (obj instanceof _TabConfig_ReposImpl) {
      // equals and hashCode both delegate to mItem, so they stay consistent with each other.
      return mItem.equals (((_TabConfig_ReposImpl)obj).mItem);
    }
    return false;
  }

  /** Consult hashCode method on the underlying wrapped RepositoryItem. */
  public int hashCode ()
  {
    return mItem.hashCode ();
  }

  /**
   * Removes this BeanObject from its Home. After calling this method,
   * no further use of this instance is allowed.
   */
  public void remove ()
  throws EJBException{
    // Removal needs the mutable item, so it is prepared first.
    prepareInstanceForWrite ();
    RJSupport.removeInstance (_TabConfigHome_ReposImpl.sRepository, mMutableItem, "TabConfig", "atg.svc.framework.repository.beans.TabConfig");
  }

}
