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
 * This class handles access to the repository item that this object wraps.
 */
public class _InstanceObject_ReposImpl
  extends _InstanceObject_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;


  /**
   * The item that this object wraps.
   */
  RepositoryItem mItem;

  /**
   * The MutableRepositoryItem version of mItem - null until it is prepared for write.
   */
  MutableRepositoryItem mMutableItem;

  /**
   * Whether or not this repository item was returned from a create() call.
   * If true, then this instance has not yet been written.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /**
   * Creates a RepositoryObject for the given RepositoryItem.
   *
   * @param pItem  the RepositoryItem that this object wraps
   * @param pNewlyCreated  whether or not the given item was newly created
   */
  _InstanceObject_ReposImpl(RepositoryItem pItem,
  boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // Only a newly created item is used as its own writable copy. An existing item gets a mutable
    // copy later, through prepareInstanceForWrite.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem)) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /**
   * Creates a RepositoryObject for an existing RepositoryItem.
   *
   * @param pItem  the RepositoryItem that this object wraps
   */
  _InstanceObject_ReposImpl(RepositoryItem pItem)
  {
    // An existing item: mNewlyCreated stays false and mMutableItem stays null until the first
    // write prepares it.
    mItem = pItem;
  }

  /**
   * Returns useful info about this Repository Object.
   */
  @Override
  public String toString()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * Returns the underlying RepositoryItem.
   */
  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  public Object getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value)
  throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  /**
   * Returns true if this instance is enabled.
   */
  public boolean isEnabledYn()
  throws EJBException
  {
    return RJSupport.toBoolean(
        "atg.svc.framework.repository.beans.InstanceObject",
        "enabledYn",
        RJSupport.getPropertyValue(
            mItem,
            "enabledYn"));
  }

  /**
   * Sets whether or not this instance is enabled.
   *
   * @see #isEnabledYn
   */
  public void setEnabledYn(boolean value)
  throws EJBException
  {
    // The mutable item must be obtained first, because the property is written to mMutableItem and
    // not to mItem.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(
        mMutableItem,
        RJSupport.toObject(value),
        "enabledYn",
        "atg.svc.framework.repository.beans.InstanceObject");
  }

  /**
   * Returns the Instance Type of this instance.
   */
  public InstanceObjectInstanceType getInstanceType()
  throws EJBException
  {
    // The stored raw value is mapped back to its enumeration constant through sInstanceByValue.
    return
        (InstanceObjectInstanceType)
            RJSupport.getEnumerationByValue(
                RJSupport.getPropertyValue(
                    mItem,
                    "instanceType"),
                InstanceObjectInstanceType.sInstanceByValue,
                "atg.svc.framework.repository.beans.InstanceObjectInstanceType",
                "instanceType",
                "atg.svc.framework.repository.beans.InstanceObject");
  }

  /**
   * Sets the Instance Type of this instance.
   *
   * @see #getInstanceType
   */
  public void setInstanceType(InstanceObjectInstanceType value)
  throws EJBException
  {
    prepareInstanceForWrite();
    // A null type is stored as null. Otherwise the enumeration's raw mValue is stored, not the
    // enumeration object.
    RJSupport.setPropertyValue(
        mMutableItem,
        RJSupport.toObject(value == null ? null : value.mValue),
        "instanceType",
        "atg.svc.framework.repository.beans.InstanceObject");
  }

  /**
   * Returns true if this instance has been removed.
   */
  @Override
  public boolean isRemoved()
  throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

  /**
   * Writes any changes of this instance to the repository.
   */
  public void writeInstance()
  throws EJBException
  {
    prepareInstanceForWrite();
    // mNewlyCreated is passed along so the write can handle an item that has never been stored
    // differently from an existing one.
    RJSupport.writeInstance(
        _InstanceObjectHome_ReposImpl.sRepository,
        mMutableItem,
        mNewlyCreated,
        "atg.svc.framework.repository.beans.InstanceObject");
    // Once we write the instance, we're no longer newly created
    mNewlyCreated = false;
  }

  /**
   * Grabs a mutable version of this instance if it does not have one yet.
   */
  public void prepareInstanceForWrite()
  throws EJBException
  {
    // Calling this more than once is harmless. Once a mutable item exists it is reused, so all
    // edits made through it build up until writeInstance.
    if (mMutableItem == null) {
      mMutableItem =
              RJSupport.prepareInstanceForWrite(
                  _InstanceObjectHome_ReposImpl.sRepository,
                  mItem,
                  mMutableItem,
                  "atg.svc.framework.repository.beans.InstanceObject");
    }
  }

  /**
   * Returns true if this instance is mutable.
   */
  public boolean _isMutable()
  {
    // True once the item has been prepared for write, or if it was created new as a
    // MutableRepositoryItem.
    return mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    // The repository-backed home. _getBeanHome returns the plain bean home for the same type.
    return ServiceFrameworkHomes.reposImpl.mInstanceObjectHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mInstanceObjectHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the repository id of the wrapped item.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only another repository-backed wrapper can be identical. The wrapped items are then compared
    // through RJSupport.
    if (obj instanceof _InstanceObject_ReposImpl) {
      return RJSupport.isSameInstance(mItem, ((_InstanceObject_ReposImpl) obj).mItem);
    } else {
      return false;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj instanceof _InstanceObject_ReposImpl) {
      // equals and hashCode both go to the wrapped item, so they stay consistent. mItem must be
      // non-null.
      return mItem.equals(((_InstanceObject_ReposImpl) obj).mItem);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode()
  {
    return mItem.hashCode();
  }

  /**
   * Removes this instance.
   */
  public void remove()
  throws EJBException
  {
    // Removal works on the mutable item, so that item is prepared first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(
        _InstanceObjectHome_ReposImpl.sRepository,
        mMutableItem,
        "InstanceObject",
        "atg.svc.framework.repository.beans.InstanceObject");
  }

}
