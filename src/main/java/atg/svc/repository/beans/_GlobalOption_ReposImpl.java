package atg.svc.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * <p>
 * This class implements the session bean methods whose behavior
 * need to be strictly tied to the needs of Repository Items.
 * In particular, in this case, it is the business methods of GlobalOption.  Attributes
 * need to be stored in a RepositoryItem.
 *
 */
public class _GlobalOption_ReposImpl extends _GlobalOption_Impl
  implements RepositoryItemWrapper, RJRepositoryObject {

  private static final long serialVersionUID = 1L;

  /*
   * Wrapped repository item and, once prepared for writing, its mutable form.
   */
  RepositoryItem mItem;
  /**
   * Null until prepareInstanceForWrite runs, unless the constructor got a newly created item that
   * is already mutable. Every typed setter writes through this field.
   */
  MutableRepositoryItem mMutableItem;

  /**
   * Passed to RJSupport.writeInstance and cleared after the first write, so later writes are not
   * treated as new.
   */
  boolean mNewlyCreated;

  /*
   * @see RepositoryItemWrapper#isNewlyCreated()
   */
  public boolean isNewlyCreated() { return mNewlyCreated; }

  /*
   * Called by RepositoryItemObjectFactory.
   */
  _GlobalOption_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created mutable item is used directly as the write target, so no separate prepare
    // step is needed. Otherwise writes go through the item obtained later by
    // prepareInstanceForWrite.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /*
   * Wraps an existing repository item.
   */
  _GlobalOption_ReposImpl(RepositoryItem pItem) {
    // Leaves mNewlyCreated false and mMutableItem null, so the first setter or write obtains a
    // mutable item.
    mItem = pItem;
  }

  @Override
  public String toString() {
    // Includes the wrapped item so log output identifies which repository item this wrapper holds.
    return super.toString() + "[item=" + mItem + "]";
  }

  /*
   * @see RepositoryItemWrapper#_getRepositoryItem()
   */
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }


  /*
   * @see GlobalOption#getPropertyValue(String)
   */
  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /*
   * @see GlobalOption#setPropertyValue(String, Object)
   */
  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

/*
 * Bean Properties
 */

  /*
   * @see GlobalOption#getAccessRight
   */
  public String getAccessRight()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "accessRight");
  }

  /*
   * @see GlobalOption#setAccessRight
   */
  public void setAccessRight(String value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "accessRight", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getAllowedValues
   */
  public String[] getAllowedValues()
    throws EJBException {
    return (String[]) RJSupport.getPropertyValue(mItem, "allowedValues");
  }

  /*
   * @see GlobalOption#setAllowedValues
   */
  public void setAllowedValues(String[] value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "allowedValues", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getDataType
   */
  public GlobalOptionDataType getDataType()
    throws EJBException {
    // The stored raw value is mapped back to a GlobalOptionDataType through the sInstanceByValue
    // lookup.
    return (GlobalOptionDataType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "dataType"),
    GlobalOptionDataType.sInstanceByValue,
    "atg.svc.repository.beans.GlobalOptionDataType",
    "dataType", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#setDataType
   */
  public void setDataType(GlobalOptionDataType value)
    throws EJBException {
    prepareInstanceForWrite();
    // A null enumeration is stored as null; otherwise its mValue is stored rather than the object
    // itself.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ?null
                                                              :value.mValue),
                               "dataType", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getDefaultValue
   */
  public String getDefaultValue()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "defaultValue");
  }

  /*
   * @see GlobalOption#setDefaultValue
   */
  public void setDefaultValue(String value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "defaultValue", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getId
   */
  public String getId()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  /*
   * @see GlobalOption#setId
   */
  public void setId(String value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getInfo
   */
  public Map getInfo()
    throws EJBException {
    return (Map) RJSupport.getPropertyValue(mItem, "info");
  }

  /*
   * @see GlobalOption#setInfo
   */
  public void setInfo(Map value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "info", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#isMultiValued
   */
  public boolean isMultiValued()
    throws EJBException {
    return RJSupport.toBoolean("atg.svc.repository.beans.GlobalOption","multiValued",RJSupport.getPropertyValue(mItem, "multiValued"));
  }

  /*
   * @see GlobalOption#getHasMultiValued
   */
  public boolean getHasMultiValued()
    throws EJBException {
    // Presence is derived from the stored value, so a null multiValued property means absent.
    // isMultiValued converts the same stored value with toBoolean.
    return (RJSupport.getPropertyValue(mItem, "multiValued") != null);
  }

  /*
   * @see GlobalOption#setMultiValued
   */
  public void setMultiValued(boolean value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "multiValued", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#setHasMultiValued
   */
  public void setHasMultiValued(boolean value)
    throws EJBException {
    // Only false has an effect, clearing the property to null. Presence can be set to true only by
    // storing a value through setMultiValued.
    if (!value) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem, null, "multiValued", "atg.svc.repository.beans.GlobalOption");
    }
  }

  /*
   * @see GlobalOption#getName
   */
  public String getName()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "name");
  }

  /*
   * @see GlobalOption#setName
   */
  public void setName(String value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "name", "atg.svc.repository.beans.GlobalOption");
  }

  /*
   * @see GlobalOption#getRawValue
   */
  public String getRawValue()
    throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "rawValue");
  }

  /*
   * @see GlobalOption#setRawValue
   */
  public void setRawValue(String value)
    throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "rawValue", "atg.svc.repository.beans.GlobalOption");
  }

  /**
   * Checks whether the underlying repository item is removed
   * @see GlobalOption#isRemoved
   * @return true if removed
   */
  @Override
  public boolean isRemoved() throws EJBException {
    return RJSupport.isRemoved(mItem);
  }

/*
 * Persistence related methods.
 */

  /*
   * Writes the item to the repository.
   */
  public void writeInstance() throws EJBException {
    // Ensures a mutable item exists before writing, even if no setter was called.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_GlobalOptionHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.repository.beans.GlobalOption");
    // Cleared after the write so a second writeInstance is not treated as a new item.
    mNewlyCreated = false;
  }

  /*
   * Obtains a mutable item if there is none yet.
   */
  public void prepareInstanceForWrite() throws EJBException {
    // Obtained at most once; later setters, writes and removes reuse the same mutable item, so
    // their changes accumulate on it.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_GlobalOptionHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.repository.beans.GlobalOption");
    }
  }

  /*
   * A bean is mutable only if there is a MutableRepositoryItem instance associated with it.
   */
  public boolean _isMutable() { return (mMutableItem != null); }

  /*
   * @see EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome() { return OptionHomes.reposImpl.mGlobalOptionHome; }

  /*
   * @see RJRepositoryObject#_getBeanHome()
   */
  public EJBLocalHome _getBeanHome() { return OptionHomes.beanImpl.mGlobalOptionHome; }

  /*
   * @see EJBLocalObject#getPrimaryKey()
   */
  public Object getPrimaryKey() { return mItem.getRepositoryId(); }

  /*
   * @see EJBLocalObject#isIdentical(EJBLocalObject)
   */
  public boolean isIdentical(EJBLocalObject obj) {
    // Only another repository-backed wrapper can be identical, judged by RJSupport.isSameInstance
    // on the wrapped items. Bean forms never are.
    if (obj instanceof _GlobalOption_ReposImpl) {
      return RJSupport.isSameInstance(mItem, ((_GlobalOption_ReposImpl)obj).mItem);
    }
    return false;
  }

  /*
   * @see Object#equals(Object)
   */
  @Override
  public boolean equals( Object obj ) {
    if (obj instanceof _GlobalOption_ReposImpl) {
      // equals and hashCode both delegate to mItem, which keeps them consistent. Comparing with a
      // bean form or null returns false.
      return mItem.equals(((_GlobalOption_ReposImpl)obj).mItem);
    }
    return false;
  }

  /*
   * @see Object#hashCode()
   */
  @Override
  public int hashCode() {
    return mItem.hashCode();
  }

  /**
   * Removes this item from its repository
   */
  public void remove() throws EJBException {
    // The removal goes through the mutable item, so one is obtained first if none is held yet.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_GlobalOptionHome_ReposImpl.sRepository, mMutableItem, "GlobalOption", "atg.svc.repository.beans.GlobalOption");
  }


}
