/*
 * Presents a RepositoryItem as a FrameworkInstance. Each getter reads a named property from mItem
 * through RJSupport. Each setter first calls prepareInstanceForWrite, which obtains a mutable item
 * once and keeps it in mMutableItem, and then writes the value there. writeInstance saves through
 * the repository held statically by _FrameworkInstanceHome_ReposImpl and clears the newly-created
 * flag. Equality and hashing follow the wrapped item, while identity uses
 * RJSupport.isSameInstance.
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

public class _FrameworkInstance_ReposImpl extends _FrameworkInstance_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;


  /**
   * mItem is the source for every read; mMutableItem stays null until prepareInstanceForWrite
   * fills it, unless the constructor sets it for a newly created item.
   */
  RepositoryItem mItem;

  MutableRepositoryItem mMutableItem;

  /**
   * This flag is passed to RJSupport.writeInstance and cleared after a write, so only the first
   * successful write sees true.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }


  _FrameworkInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created mutable item needs no preparation, so it is used directly as the write
    // target and _isMutable is true at once.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  /**
   * This form leaves mNewlyCreated false and mMutableItem null, so the first write prepares a
   * mutable item.
   */
  _FrameworkInstance_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString()
  {
    // The wrapped item is appended to the default object text.
    return super.toString() + "[item=" + mItem + "]";
  }

  // region RepositoryItemWrapper

  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  // endregion

  public Object getPropertyValue(String propertyName)
  {
    // An untyped read by property name, with no cast or conversion.
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    // Like the typed setters, this prepares first, so mMutableItem is set before the value is
    // written.
    prepareInstanceForWrite();
    // Unlike the typed setters, this passes null for the interface name.
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

    public String getCurrentTabId()
      throws EJBException
    {
      // The stored value is cast to String, so a value of another type throws ClassCastException.
      return (String)
        RJSupport.getPropertyValue(mItem,
          "currentTabId");
    }

    public void setCurrentTabId(String value)
      throws EJBException
    {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value),
        "currentTabId",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public boolean isEnabledYn()
      throws EJBException
    {
      // The stored object is turned into a primitive boolean by RJSupport.toBoolean, which is
      // given the interface and property names.
      return RJSupport.toBoolean(
        "atg.svc.framework.repository.beans.FrameworkInstance",
        "enabledYn",
        RJSupport.getPropertyValue(mItem,
          "enabledYn"));
    }

    public void setEnabledYn(boolean value)
      throws EJBException
    {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value),
        "enabledYn",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public String getFrameworkId()
      throws EJBException
    {
      return (String)
        RJSupport.getPropertyValue(mItem,
          "frameworkId");
    }

    public void setFrameworkId(String value)
      throws EJBException
    {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value),
        "frameworkId",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public InstanceObjectInstanceType getInstanceType()
      throws EJBException
    {
      // The stored raw value is mapped back to the enum through
      // InstanceObjectInstanceType.sInstanceByValue.
      return (InstanceObjectInstanceType)
        RJSupport.getEnumerationByValue(
          RJSupport.getPropertyValue(mItem,
            "instanceType"),
          InstanceObjectInstanceType.sInstanceByValue,
            "atg.svc.framework.repository.beans.InstanceObjectInstanceType",
            "instanceType",
            "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public void setInstanceType(InstanceObjectInstanceType value)
      throws EJBException
    {
      prepareInstanceForWrite();
      // The enum's mValue is stored, or null for a null enum, so the getter's lookup by value
      // finds the same constant.
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject((value == null) ? null : value.mValue),
        "instanceType",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public String getPreviousTabId()
      throws EJBException
    {
      return (String)
        RJSupport.getPropertyValue(mItem,
          "previousTabId");
    }

    public void setPreviousTabId(String value)
      throws EJBException
    {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value),
        "previousTabId",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

    public List getTabIds()
      throws EJBException
    {
      // The list held by the item is returned as it is.
      return (List)
        RJSupport.getPropertyValue(mItem,
          "tabIds");
    }

    public void setTabIds(List value)
      throws EJBException
    {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value),
        "tabIds",
        "atg.svc.framework.repository.beans.FrameworkInstance");
    }

  public boolean isRemoved()
    throws EJBException
  {
    // Unlike the base class, removal state is asked of the wrapped item.
    return RJSupport.isRemoved(mItem);
  }
  
  public void writeInstance() throws EJBException
  {
    // Preparing first means a wrapper that was never written to still has a mutable item to save.
    prepareInstanceForWrite();
    RJSupport.writeInstance(
      _FrameworkInstanceHome_ReposImpl.sRepository, mMutableItem, 
      mNewlyCreated, "atg.svc.framework.repository.beans.FrameworkInstance");
    // The flag is cleared only after writeInstance returns; if it throws, the flag stays true.
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite() throws EJBException
  {
  // Only the first call fetches a mutable item, and later calls reuse it, so every setter writes
  // into the same item.
  if (mMutableItem == null)
    mMutableItem = RJSupport.prepareInstanceForWrite(
      _FrameworkInstanceHome_ReposImpl.sRepository, mItem, mMutableItem,
      "atg.svc.framework.repository.beans.FrameworkInstance");
  }

  public boolean _isMutable()
  {
    // This becomes true after any setter, write or remove, or at construction for a newly created
    // mutable item.
    return (mMutableItem != null);
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.reposImpl.mFrameworkInstanceHome;
  }
  
  public EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mFrameworkInstanceHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }


  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only another repository wrapper can match, compared on the wrapped items; a bean instance is
    // never identical.
    if (obj instanceof _FrameworkInstance_ReposImpl)
      return RJSupport.isSameInstance(mItem, 
        ((_FrameworkInstance_ReposImpl) obj).mItem);

    return false;
  }

  public boolean equals(Object obj)
  {
    // Equality goes by mItem.equals, and hashCode below uses mItem.hashCode, so the two stay
    // consistent.
    if (obj instanceof _FrameworkInstance_ReposImpl)
      return mItem.equals(((_FrameworkInstance_ReposImpl) obj).mItem);
    else
      return false;
  }

  public int hashCode()
  {
    return mItem.hashCode();
  }

  public void remove() throws EJBException
  {
    // Removal works on the mutable item, so it is prepared first, as for writes.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_FrameworkInstanceHome_ReposImpl.sRepository, 
      mMutableItem, "FrameworkInstance", "atg.svc.framework.repository.beans.FrameworkInstance");
  }
}
