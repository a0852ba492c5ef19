/*
 * Wraps one stored CellConfig repository item and reads and writes its properties through
 * RJSupport. Reads always go to the original item. Writes first call prepareInstanceForWrite,
 * which obtains a mutable item once and keeps it, so every later setter, writeInstance and remove
 * work on that same mutable copy. The mutable item is obtained through the static repository held
 * by the CellConfig repository home, so that home must be set up before any write. Equality,
 * hashing and the primary key all come from the wrapped item, not from this wrapper.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _CellConfig_ReposImpl
       extends _CellConfig_Impl
       implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;

  /**
   * The item as it was found or created; every getter reads from it, and equals, hashCode and
   * getPrimaryKey delegate to it.
   */
  RepositoryItem        mItem;
  /**
   * Stays null until the first write unless the constructor got a newly created mutable item;
   * _isMutable reports exactly whether it is set.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so the first write can treat the item as new; cleared once
   * that write returns.
   */
  boolean               mNewlyCreated;

  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }

  /**
   * A new item that is already mutable is used directly for writes, so prepareInstanceForWrite
   * never has to fetch a mutable copy of it.
   */
  _CellConfig_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
      mMutableItem = (MutableRepositoryItem)mItem;
    }
  }

  /**
   * Used for items that already exist: the item counts as not new and has no mutable copy, so the
   * first setter call fetches one.
   */
  _CellConfig_ReposImpl (RepositoryItem pItem)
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
   * Unlike the typed setters, this generic setter passes null instead of the CellConfig class name
   * to RJSupport.
   */
  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  public String getCellId()
    throws EJBException
  {
    return ((String) RJSupport.getPropertyValue(mItem, "cellId"));
  }

  public void setCellId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
                               "cellId", "atg.svc.framework.repository.beans.CellConfig");
  }

  public boolean isCellOpenYn()
    throws EJBException
  {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.CellConfig", "cellOpenYn", RJSupport.getPropertyValue(mItem, "cellOpenYn"));
  }

  public void setCellOpenYn(boolean value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
                               "cellOpenYn", "atg.svc.framework.repository.beans.CellConfig");
  }

  /**
   * The raw stored value is looked up in ConfigurationObjectConfigType.sInstanceByValue to return
   * the matching enumeration instance.
   */
  public ConfigurationObjectConfigType getConfigType()
    throws EJBException
  {
    return ((ConfigurationObjectConfigType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "configType"), ConfigurationObjectConfigType.sInstanceByValue, "atg.svc.framework.repository.beans.ConfigurationObjectConfigType", "configType", "atg.svc.framework.repository.beans.CellConfig"));
  }

  /**
   * Only the enumeration's mValue is stored, and a null argument stores null.
   */
  public void setConfigType(ConfigurationObjectConfigType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value==null?null:value.mValue),
                               "configType", "atg.svc.framework.repository.beans.CellConfig");
  }

  public boolean isEnabledYn()
    throws EJBException
  {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.CellConfig", "enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
  }

  public void setEnabledYn(boolean value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
                               "enabledYn", "atg.svc.framework.repository.beans.CellConfig");
  }

  public String getId()
    throws EJBException
  {
    return ((String) RJSupport.getPropertyValue(mItem, "id"));
  }

  public void setId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
                               "id", "atg.svc.framework.repository.beans.CellConfig");
  }

  public String getUserId()
    throws EJBException
  {
    return ((String) RJSupport.getPropertyValue(mItem, "userId"));
  }

  public void setUserId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
                               "userId", "atg.svc.framework.repository.beans.CellConfig");
  }

  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

  /**
   * mNewlyCreated is cleared only after the write returns; if RJSupport throws, the flag stays set
   * and the next attempt again passes true.
   */
  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.writeInstance(_CellConfigHome_ReposImpl.sRepository,
                            mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.CellConfig");
    mNewlyCreated = false;
  }

  /**
   * The null check caches the mutable item: after the first call, later writes reuse it instead of
   * asking the repository again.
   */
  public void prepareInstanceForWrite()
    throws EJBException
  {
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_CellConfigHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.CellConfig");
    }
  }

  public boolean _isMutable()
  {
    return mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.reposImpl.mCellConfigHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mCellConfigHome;
  }

  /**
   * The key is the wrapped item's repository id, not a field of this object.
   */
  public Object getPrimaryKey()
  {
    return mItem.getRepositoryId();
  }

  /**
   * isIdentical compares the items through RJSupport.isSameInstance, while equals below uses the
   * item's own equals; both return false for any other wrapper type.
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    if (obj instanceof _CellConfig_ReposImpl)
    {
      return RJSupport.isSameInstance(mItem, ((_CellConfig_ReposImpl)obj).mItem);
    }
    else
    {
      return false;
    }
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof _CellConfig_ReposImpl)
    {
      return mItem.equals(((_CellConfig_ReposImpl)obj).mItem);
    }
    else
    {
      return false;
    }
  }

  public int hashCode()
  {
    return mItem.hashCode();
  }

  /**
   * Removes the mutable copy from the repository under the CellConfig item descriptor name,
   * fetching that copy first if needed.
   */
  public void remove()
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.removeInstance(_CellConfigHome_ReposImpl.sRepository,
                             mMutableItem, "CellConfig", 
                             "atg.svc.framework.repository.beans.CellConfig");
  }
        
}
