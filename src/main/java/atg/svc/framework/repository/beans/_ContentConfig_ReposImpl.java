package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

/**
 * Implementation of {@link ContentConfig} based on an
 * {@link atg.repository.RepositoryItem}.
 */
public class _ContentConfig_ReposImpl extends _ContentConfig_Impl implements
    RepositoryItemWrapper,
    RJRepositoryObject
{
  private static final long serialVersionUID = 1;

  /**
   * The underlying {@link RepositoryItem}.
   */
  RepositoryItem mItem;

  /**
   * Mutable version of mItem, set when it is newly created or has been
   * prepared for writing.
   */
  atg.repository.MutableRepositoryItem mMutableItem;

  /**
   * True if the underlying Repository Item is newly created.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /**
   * Constructor.
   */
  _ContentConfig_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    // A newly created item that is already mutable is used for writes directly. Otherwise
    // prepareInstanceForWrite obtains a mutable item on the first write.
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof atg.repository.MutableRepositoryItem))
      mMutableItem = (atg.repository.MutableRepositoryItem) mItem;
  }

  /**
   * Constructor.
   */
  _ContentConfig_ReposImpl(RepositoryItem pItem) {
    // This form leaves mNewlyCreated false and mMutableItem null, so the first write goes through
    // prepareInstanceForWrite.
    mItem = pItem;

  }

  /**
   * @see Object#toString()
   */
  @Override
  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * Direct access to the underlying repository item.
   */
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  /**
   * Generic property retrieval; ideally used only for dynamic or reflective
   * property access.
   */
  public Object getPropertyValue(String propertyName) {
    // Reads always go to mItem, never to mMutableItem.
    return atg.repository.tojava.runtime.RJSupport.getPropertyValue(mItem,
        propertyName);
  }

  /**
   * Generic property assignment; ideally used only for dynamic or reflective
   * property access.
   */
  public void setPropertyValue(String propertyName, Object value)
      throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        value, propertyName, null);
  }

  /**
   * Getter for property <code>body</code>.
   */
  public String getBody() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "body");
  }

  /**
   * Setter for property <code>body</code>.
   */
  public void setBody(String value) throws javax.ejb.EJBException {
    // Called first so that mMutableItem is set before the value is stored; every setter below
    // follows this order.
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "body",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>configType</code>.
   */
  public ConfigurationObjectConfigType getConfigType()
      throws javax.ejb.EJBException {
    // The repository holds the raw value, and sInstanceByValue maps it back to the enumeration
    // instance.
    return (ConfigurationObjectConfigType) atg.repository.tojava.runtime.RJSupport
        .getEnumerationByValue(atg.repository.tojava.runtime.RJSupport
            .getPropertyValue(mItem, "configType"),
            ConfigurationObjectConfigType.sInstanceByValue,
            "atg.svc.framework.repository.beans.ConfigurationObjectConfigType",
            "configType",
            "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Setter for property <code>configType</code>.
   */
  public void setConfigType(ConfigurationObjectConfigType value)
      throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    // The enumeration's mValue is stored rather than the enumeration object; a null stays null.
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(
        mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value == null ? null
            : value.mValue), "configType",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>contentId</code>.
   */
  public String getContentId() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "contentId");
  }

  /**
   * Setter for property <code>contentId</code>.
   */
  public void setContentId(String value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "contentId",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>enabledYn</code>.
   */
  public boolean isEnabledYn() throws javax.ejb.EJBException {
    // The stored value is converted through RJSupport.toBoolean rather than cast, unlike the
    // String getters.
    return atg.repository.tojava.runtime.RJSupport.toBoolean(
        "atg.svc.framework.repository.beans.ContentConfig",
        "enabledYn",
        atg.repository.tojava.runtime.RJSupport.getPropertyValue(mItem,
            "enabledYn"));
  }

  /**
   * Setter for property <code>enabledYn</code>.
   */
  public void setEnabledYn(boolean value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "enabledYn",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>id</code>.
   */
  public String getId() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "id");
  }

  /**
   * Setter for property <code>id</code>.
   */
  public void setId(String value) throws javax.ejb.EJBException {
    // This is an ordinary property write; getPrimaryKey reads mItem.getRepositoryId() instead.
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "id",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>mimeType</code>.
   */
  public String getMimeType() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "mimeType");
  }

  /**
   * Setter for property <code>mimeType</code>.
   */
  public void setMimeType(String value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "mimeType",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>otherContext</code>.
   */
  public String getOtherContext() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "otherContext");
  }

  /**
   * Setter for property <code>otherContext</code>.
   */
  public void setOtherContext(String value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "otherContext",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>url</code>.
   */
  public String getUrl() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "url");
  }

  /**
   * Setter for property <code>url</code>.
   */
  public void setUrl(String value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "url",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>urlYn</code>.
   */
  public boolean isUrlYn() throws javax.ejb.EJBException {
    return atg.repository.tojava.runtime.RJSupport.toBoolean(
        "atg.svc.framework.repository.beans.ContentConfig",
        "urlYn",
        atg.repository.tojava.runtime.RJSupport.getPropertyValue(mItem,
            "urlYn"));
  }

  /**
   * Setter for property <code>urlYn</code>.
   */
  public void setUrlYn(boolean value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "urlYn",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Getter for property <code>userId</code>.
   */
  public String getUserId() throws javax.ejb.EJBException {
    return (String) atg.repository.tojava.runtime.RJSupport.getPropertyValue(
        mItem, "userId");
  }

  /**
   * Setter for property <code>userId</code>.
   */
  public void setUserId(String value) throws javax.ejb.EJBException {
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue(mMutableItem,
        atg.repository.tojava.runtime.RJSupport.toObject(value), "userId",
        "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * Return true if this object has been deleted.
   */
  @Override
  public boolean isRemoved() throws javax.ejb.EJBException {
    // Asks the repository rather than returning the base class's constant false.
    return atg.repository.tojava.runtime.RJSupport.isRemoved(mItem);
  }

  /**
   * Write the underlying item back to the repository.
   */
  public void writeInstance() throws javax.ejb.EJBException {
    // Ensures a mutable item exists before the write. The current mNewlyCreated value tells
    // RJSupport whether this is the first write.
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.writeInstance(
        _ContentConfigHome_ReposImpl.sRepository, mMutableItem,
        mNewlyCreated,
        "atg.svc.framework.repository.beans.ContentConfig");
    mNewlyCreated = false; // no longer newly created
  }

  /**
   * Called by the setter methods above.
   */
  public void prepareInstanceForWrite() throws javax.ejb.EJBException {
    // The mutable item is obtained once and cached, and later writes reuse it.
    if (mMutableItem == null)
      mMutableItem = atg.repository.tojava.runtime.RJSupport
          .prepareInstanceForWrite(
              _ContentConfigHome_ReposImpl.sRepository, mItem,
              mMutableItem,
              "atg.svc.framework.repository.beans.ContentConfig");
  }

  /**
   * True if the underlying item has been made writable.
   */
  public boolean _isMutable() {
    // True from construction for a newly created mutable item; otherwise true only after the first
    // write or call to prepareInstanceForWrite.
    return (mMutableItem != null);
  }

  /**
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  @Override
  public javax.ejb.EJBLocalHome getEJBLocalHome() {
    // Repository objects report the repository home, while _getBeanHome gives the bean home for
    // the same type.
    return ServiceFrameworkHomes.reposImpl.mContentConfigHome;
  }

  /**
   * Select and return the bean home, appropriate to this object type, from
   * ServiceFrameworkHomes.
   */
  public javax.ejb.EJBLocalHome _getBeanHome() {
    return ServiceFrameworkHomes.beanImpl.mContentConfigHome;
  }

  /**
   * @see javax.ejb.EJBLocalObject#getPrimaryKey()
   */
  public Object getPrimaryKey() {
    // A null mItem throws NullPointerException here; sFactory never wraps null.
    return mItem.getRepositoryId();
  }

  /**
   * @see javax.ejb.EJBLocalObject#isIdentical(javax.ejb.EJBLocalObject)
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj) {
    // Only another repository-backed ContentConfig can match, so a bean-based one never does.
    if (obj instanceof atg.svc.framework.repository.beans._ContentConfig_ReposImpl)
      return atg.repository.tojava.runtime.RJSupport.isSameInstance(mItem,
          ((atg.svc.framework.repository.beans._ContentConfig_ReposImpl) obj).mItem);
    else
      return false;
  }

  /**
   * @see Object#equals(Object)
   */
  @Override
  public boolean equals(Object obj) {
    // equals and hashCode both delegate to mItem, which keeps them consistent, so change them
    // together.
    if (obj instanceof atg.svc.framework.repository.beans._ContentConfig_ReposImpl)
      return mItem
          .equals(((atg.svc.framework.repository.beans._ContentConfig_ReposImpl) obj).mItem);
    else
      return false;
  }

  /**
   * @see Object#hashCode()
   */
  @Override
  public int hashCode() {
    return mItem.hashCode();
  }

  /**
   * Remove the underlying item from the repository.
   */
  public void remove() throws javax.ejb.EJBException {
    // Removal works on the mutable item, so that item is prepared first.
    prepareInstanceForWrite();
    atg.repository.tojava.runtime.RJSupport.removeInstance(
        _ContentConfigHome_ReposImpl.sRepository, mMutableItem, "ContentConfig",
        "atg.svc.framework.repository.beans.ContentConfig");
  }
}
