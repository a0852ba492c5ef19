/*
 * Wraps a UserOption repository item so that bean-style getters and setters read and write its
 * named properties through RJSupport. Getters read from mItem. Each setter first calls
 * prepareInstanceForWrite, which gets a mutable item once and keeps it in mMutableItem, then
 * writes to that item. writeInstance saves the mutable item through the home's shared repository,
 * passing whether the item is newly created, and then clears that flag. Primary key, identity,
 * equality and hash code all come from the wrapped item.
 */
package atg.svc.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Repository implementation of UserOption.  It is used to communicate
 * with the UserOption repository item.
 */ 
public class _UserOption_ReposImpl extends _UserOption_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1;

  /**
   * The item that getters, getPrimaryKey, equals and hashCode work from.
   */
  RepositoryItem mItem;
  /**
   * mMutableItem stays null until the first write unless the constructor is given a newly created
   * mutable item. mNewlyCreated is passed to writeInstance so the save can tell a new item from an
   * existing one.
   */
  MutableRepositoryItem mMutableItem;    boolean mNewlyCreated;
  
  /**
   * Stays true until a writeInstance call completes, because the flag is cleared only after the
   * save returns.
   */
  public boolean isNewlyCreated ()
  {
    return mNewlyCreated;
  }  _UserOption_ReposImpl (RepositoryItem pItem,
                             boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created item that is already mutable is used directly, so prepareInstanceForWrite
    // will not ask the repository for a writable copy.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }


  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first write goes through
   * prepareInstanceForWrite to get a mutable item.
   */
  _UserOption_ReposImpl (RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString ()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  public Object getPropertyValue (String propertyName)
  {
    // Generic access by property name, for properties that have no typed getter here.
    return RJSupport.getPropertyValue(mItem,propertyName);
  }

  public void setPropertyValue (String propertyName, Object value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // Unlike the typed setters, which pass the UserOption interface name, this one passes null as
    // the last argument.
    RJSupport.setPropertyValue(this.mMutableItem, value,
                               propertyName,
                               null);
  }

  public String getAccessRight ()
    throws EJBException
  {
    // The stored value is cast to String, so a value of another type causes a ClassCastException.
    return (String) RJSupport.getPropertyValue (mItem, "accessRight");
  }

  public void setAccessRight (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "accessRight",
                               "atg.svc.repository.beans.UserOption");
  }

  public String[] getAllowedValues ()
    throws EJBException
  {
    return (String[]) RJSupport.getPropertyValue (mItem, "allowedValues");
  }

  public void setAllowedValues (String[] value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "allowedValues",
                               "atg.svc.repository.beans.UserOption");
  }

  public UserOptionDataType getDataType ()
    throws EJBException
  {
    // The stored value is the enumeration's raw value. It is turned back into a UserOptionDataType
    // by looking it up in UserOptionDataType.sInstanceByValue.
    return (UserOptionDataType) RJSupport.getEnumerationByValue(
		RJSupport.getPropertyValue(mItem, "dataType"),
		UserOptionDataType.sInstanceByValue,
		"atg.svc.repository.beans.UserOptionDataType",
		"dataType",
		"atg.svc.repository.beans.UserOption");
  }

  public void setDataType (UserOptionDataType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // Stores the enumeration's mValue rather than the object itself, or null for a null argument,
    // so that getDataType's lookup by value finds the same instance again.
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject((value == null)?null:
				value.mValue),
                               "dataType",
                               "atg.svc.repository.beans.UserOption");
  }

  public String getDefaultValue ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "defaultValue");
  }

  public void setDefaultValue (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "defaultValue",
                               "atg.svc.repository.beans.UserOption");
  }

  public String getId ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "id");
  }

  public void setId (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "id",
                               "atg.svc.repository.beans.UserOption");
  }

  public java.util.Map getInfo ()
    throws EJBException
  {
    return (java.util.Map) RJSupport.getPropertyValue (mItem, "info");
  }

  public void setInfo (java.util.Map value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "info",
                               "atg.svc.repository.beans.UserOption");
  }

  public boolean isMultiValued ()
    throws EJBException
  {
    // The stored value is converted through RJSupport.toBoolean. Use getHasMultiValued to tell an
    // unset property apart from one that was set.
    return RJSupport.toBoolean(
		"atg.svc.repository.beans.UserOption", "multiValued",
		RJSupport.getPropertyValue (mItem, "multiValued"));
  }

  public boolean getHasMultiValued ()
    throws EJBException
  {
    // True only when the multiValued property holds a non-null value.
    return (RJSupport.getPropertyValue (mItem, "multiValued") != null);
  }

  public void setMultiValued (boolean value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "multiValued",
                               "atg.svc.repository.beans.UserOption");
  }

  public void setHasMultiValued (boolean value)
    throws EJBException
  {
    // Passing false clears the property to null. Passing true does nothing; the property becomes
    // set only through setMultiValued.
    if (! value) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
                               null,
                               "multiValued",
                               "atg.svc.repository.beans.UserOption");
    }
  }

  public String getName ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "name");
  }

  public void setName (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "name",
                               "atg.svc.repository.beans.UserOption");
  }

  public String getRawValue ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "rawValue");
  }

  public void setRawValue (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "rawValue",
                               "atg.svc.repository.beans.UserOption");
  }

  public String getUserId ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "userId");
  }

  public void setUserId (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "userId",
                               "atg.svc.repository.beans.UserOption");
  }

  /**
   * Indicates if this repository item has been removed from the
   * repository.
   * @return true if this instance has been removed from the repository
   * and false otherwise.
   * @exception EJBException if something goes wrong
   */
  public boolean isRemoved ()
    throws EJBException
  {
    return RJSupport. isRemoved(mItem);
  }

  /**
   * Saves this instance into the repository.
   * @exception EJBException if a problem occurs.
   */
  public void writeInstance ()
    throws EJBException
  {
    // Ensures mMutableItem is non-null before it is handed to the repository.
    prepareInstanceForWrite();
    RJSupport.writeInstance(
      _UserOptionHome_ReposImpl.sRepository,
      mMutableItem,
      this.mNewlyCreated,
      "atg.svc.repository.beans.UserOption");
    // After a save succeeds, later saves pass false and so treat the item as existing. If the save
    // throws, the flag stays true.
    mNewlyCreated = false;
  }

  /**
   * Creates a mutable copy of the repository item (if necessary).
   * @exception EJBException if a problem occurs.
   */
  public void prepareInstanceForWrite ()
    throws EJBException
  {
    // The guard means the mutable item is fetched once and reused by every later setter,
    // writeInstance and remove call.
    if (mMutableItem == null) {
      mMutableItem =
        RJSupport.prepareInstanceForWrite(
          _UserOptionHome_ReposImpl.sRepository,
          mItem,
          this.mMutableItem,
          "atg.svc.repository.beans.UserOption");
    }
  }

  public boolean _isMutable ()
  {
    // True after the first write, or from construction with a newly created mutable item.
    return mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome ()
  {
    // Returns the repository-backed home from UserOptionHomes, while _getBeanHome returns the
    // bean-implementation home.
    return atg.svc.repository.beans.UserOptionHomes.reposImpl.mUserOptionHome;
  }

  public EJBLocalHome _getBeanHome ()
  {
    return atg.svc.repository.beans.UserOptionHomes.beanImpl.mUserOptionHome;
  }

  public Object getPrimaryKey ()
  {
    // The primary key is the wrapped item's repository id, read directly from the item rather than
    // through the "id" property.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical (EJBLocalObject obj)
  {
    // Any object that is not this wrapper type, including null, is never identical. For two
    // wrappers, RJSupport decides whether they hold the same item.
    if ( obj instanceof _UserOption_ReposImpl ) {
      return RJSupport.isSameInstance(mItem,
                                ((_UserOption_ReposImpl)obj).mItem);
    }
    return false;
  }

  public boolean equals (Object obj)
  {
    if ( obj instanceof _UserOption_ReposImpl ) {
      // Delegates to the wrapped items' equals, matching hashCode below, so two wrappers of equal
      // items act as one key in hash collections.
      return mItem.equals(((_UserOption_ReposImpl)obj).mItem);
    }
    return false;
  }

  public int hashCode ()
  {
    return mItem.hashCode();
  }

  /**
   * Removes an instance from the repository.
   * @exception EJBException if something goes wrong in the repository.
   */
  public void remove ()
    throws EJBException
  {
    // Removal needs the mutable item, so one is prepared first. The item descriptor name
    // "UserOption" is passed together with the interface name.
    prepareInstanceForWrite();
    RJSupport.removeInstance(
      _UserOptionHome_ReposImpl.sRepository,
      mMutableItem,
      "UserOption",
      "atg.svc.repository.beans.UserOption");
  }
}
