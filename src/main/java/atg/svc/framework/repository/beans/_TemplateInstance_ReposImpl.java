package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

/**
 *  _TemplateInstance_ReposImpl class is the Repository Object class for the TemplateInstance Bean.
 */
public class _TemplateInstance_ReposImpl extends _TemplateInstance_Impl 
implements RepositoryItemWrapper, RJRepositoryObject 
{
  /**
   * Serialization version of the repository wrapper.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The RepositoryItem associated with the TemplateInstance
   */
  RepositoryItem mItem;

  /**
   * Reference to the associated MutableReposItem or null if the repository item is not mutable.
   */
  MutableRepositoryItem mMutableItem;

  /**
   * Indicate that the object corresponds to an item that will be written to the repository for the first time.
   */
  boolean mNewlyCreated;

  /**
   * Return true if the Object refers to an item that will be written to the repository for the first time.
   * 
   * @return boolean
   */
  public boolean isNewlyCreated() 
  {
    return mNewlyCreated;
  }

  /**
   * TemplateInstance constructor.
   * 
   * @param pItem
   * @param pNewlyCreated
   */
  _TemplateInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) 
  {
    // The wrapped item is never replaced, so equals, hashCode and getPrimaryKey stay fixed for the
    // life of the wrapper.
    mItem = pItem;

    mNewlyCreated = pNewlyCreated;
    // Only a new item that is already mutable can be written at once. Any other item waits for
    // prepareInstanceForWrite.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
      mMutableItem = (MutableRepositoryItem)mItem;
    }
  }

  /**
   * Constructor wrapping an existing repository item.
   * 
   * @param pItem
   */
  _TemplateInstance_ReposImpl(RepositoryItem pItem) 
  {
    // This constructor leaves mNewlyCreated false and mMutableItem null. The first write then goes
    // through prepareInstanceForWrite and is treated as an update.
    mItem = pItem;
  }

  /**
   * Override Object.toString()
   */
  public String toString ()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * Methods from RepositoryItemWrapper.
   */
  
  /**
   * Accessor for an Object's Repository Item.
   * 
   * @return RepositoryItem
   */
  public RepositoryItem _getRepositoryItem() 
  {
    return mItem;
  }

  /**
   * Return the value of a property.
   * 
   * @param propertyName
   * @return Object
   */
  public Object getPropertyValue(String propertyName) 
  {
    return RJSupport.getPropertyValue (mItem, propertyName);
  }

  /**
   * Set and save the value of a property.
   * 
   * @param propertyName
   * @param value
   */
  public void setPropertyValue(String propertyName, Object value) throws javax.ejb.EJBException {
    // Like the typed setters, this calls prepareInstanceForWrite first so that mMutableItem is not
    // null when the value is set.
    prepareInstanceForWrite ();
    RJSupport.setPropertyValue (mMutableItem, value, propertyName, null);
  }

  /**
   * Implementation of EnterpriseBean property enabledYn.
   * 
   * @return boolean
   */
  public boolean isEnabledYn() throws javax.ejb.EJBException  {
    // The stored value goes through RJSupport.toBoolean, which is named with this type and
    // property.
    return RJSupport.toBoolean ("atg.svc.framework.repository.beans.TemplateInstance","enabledYn", RJSupport.getPropertyValue (mItem, "enabledYn"));
  }

  /**
   * Implementation of EnterpriseBean property enabledYn.
   * 
   * @param value
   */
  public void setEnabledYn(boolean value) throws javax.ejb.EJBException  {
    // This must run first so that mMutableItem is not null when the value is set.
    prepareInstanceForWrite ();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "enabledYn", "atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Implementation of EnterpriseBean property instanceType.
   * 
   * @return InstanceObjectInstanceType
   */
  public InstanceObjectInstanceType getInstanceType() throws javax.ejb.EJBException  {
    // The stored raw value is turned back into the enumeration through
    // InstanceObjectInstanceType.sInstanceByValue.
    return (InstanceObjectInstanceType)RJSupport.getEnumerationByValue (RJSupport.getPropertyValue (mItem, "instanceType"), atg.svc.framework.repository.beans.InstanceObjectInstanceType.sInstanceByValue, "atg.svc.framework.repository.beans.InstanceObjectInstanceType","instanceType","atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Implementation of EnterpriseBean property instanceType.
   * 
   * @param value
   */
  public void setInstanceType(InstanceObjectInstanceType value) throws javax.ejb.EJBException  {
    prepareInstanceForWrite ();
    // Only the enumeration's mValue is stored, and null is stored as null. The getter maps the raw
    // value back.
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject ((value == null) ? null : value.mValue), "instanceType", "atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Implementation of EnterpriseBean property otherContext.
   * 
   * @return String
   */
  public String getOtherContext() throws javax.ejb.EJBException  {
    return (String)RJSupport.getPropertyValue (mItem, "otherContext");
  }

  /**
   * Implementation of EnterpriseBean property otherContext.
   * 
   * @param value
   */
  public void setOtherContext(String value) throws javax.ejb.EJBException  {
    prepareInstanceForWrite ();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "otherContext", "atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Implementation of EnterpriseBean property templateId.
   * 
   * @return String
   */
  public String getTemplateId() throws javax.ejb.EJBException  {
    return (String)RJSupport.getPropertyValue (mItem, "templateId");
  }

  /**
   * Implementation of EnterpriseBean property templateId.
   * 
   * @param value
   */
  public void setTemplateId(String value) throws javax.ejb.EJBException  {
    prepareInstanceForWrite ();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "templateId", "atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Implementation of EnterpriseBean property url.
   * 
   * @return String
   */
  public String getUrl() throws javax.ejb.EJBException  {
    return (String)RJSupport.getPropertyValue (mItem, "url");
  }

  /**
   * Implementation of EnterpriseBean property url.
   * 
   * @param value
   */
  public void setUrl(String value) throws javax.ejb.EJBException  {
    prepareInstanceForWrite ();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "url", "atg.svc.framework.repository.beans.TemplateInstance");
  }

  /**
   * Return true if the underlying repository item is considered removed.
   * 
   * @return boolean
   */
  public boolean isRemoved() throws javax.ejb.EJBException
  {
    return RJSupport.isRemoved (mItem);
  }
  
  /**
   * Implementation of EnterpriseBean method writeInstance.
   */
  public void writeInstance() throws javax.ejb.EJBException 
  {
    // This must run first so that a wrapper created from an existing item has a mutable item to
    // write.
    prepareInstanceForWrite ();

    RJSupport.writeInstance (_TemplateInstanceHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.svc.framework.repository.beans.TemplateInstance");
    // Cleared only after RJSupport.writeInstance returns, so later writes on this wrapper are not
    // flagged as new. If the write throws, the flag stays set.
    mNewlyCreated = false;
  }

  /**
   * RepositoryObject method prepareInstanceForWrite.
   */
  public void prepareInstanceForWrite() throws javax.ejb.EJBException 
  {
    // Runs at most once per wrapper. Later calls reuse the mutable item that is already held.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite (_TemplateInstanceHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.svc.framework.repository.beans.TemplateInstance");
    }
  }

  /**
   * Returns true if the Instance can be modified, i.e. if the instance provided 
   * access to a mutable repository item and of it's write methods can be called.
 * @return true if this write method can be called on this instance
   */
  public boolean _isMutable() 
  {
    // False for a wrapper of an existing item until its first write or an explicit
    // prepareInstanceForWrite.
    return mMutableItem != null;
  }

  /**
   * Returns the EJB Local Home of the object.
   * 
   * @return EJBLocalHome
   */
  public javax.ejb.EJBLocalHome getEJBLocalHome() 
  {
    // For a repository wrapper, its own home is the repository home. _getBeanHome gives the
    // session home.
    return ServiceFrameworkHomes.reposImpl.mTemplateInstanceHome;
  }

  /**
   * Returns the EJB Local Home of a Bean for this same object.
   * 
   * @return EJBLocalHome
   */
  public javax.ejb.EJBLocalHome _getBeanHome()
  {
    return ServiceFrameworkHomes.beanImpl.mTemplateInstanceHome;
  }


  /**
   * For repository instances, this method will return the repository id of the instance.
   * 
   * @return Object
   */
  public Object getPrimaryKey() 
  {
    // The repository id serves as the primary key, the same key findByPrimaryKey and the home's
    // remove accept.
    return mItem.getRepositoryId ();
  }

  /**
   * Return true if the two EJBObjects are identical, that is to say that if one
   * was passed to a Repository method adding the other to the result set
   * should have no effect.
   * 
   * @param obj
   * @return boolean
   */
  public boolean isIdentical(javax.ejb.EJBLocalObject obj) 
  {
    if (obj instanceof _TemplateInstance_ReposImpl) {
      // Only another repository wrapper can be identical. RJSupport.isSameInstance compares the
      // two items.
      return RJSupport.isSameInstance (mItem, ((_TemplateInstance_ReposImpl)obj).mItem);
    }
    return false;
  }

  /**
   * Override Object's equals() method and return true if the underlying repository items are the same.
   * 
   * @param obj
   * @return boolean
   */
  public boolean equals(Object obj) 
  {
    if (obj instanceof _TemplateInstance_ReposImpl) {
      // Equality depends only on the wrapped items. Two wrappers of one item are equal whatever
      // their newly-created or mutable state.
      return ((Object) mItem).equals (((_TemplateInstance_ReposImpl)obj).mItem);
    }
    return false;
  }

  /**
   * Override Object's hashCode() method to return the hashCode on the associated repository item.
   * 
   * @return int
   */
  public int hashCode() 
  {
    // Matches equals by hashing the same item. A null item throws NullPointerException.
    return mItem.hashCode ();
  }

  /**
   * Remove the underlying repository item.
   */
  public void remove() throws javax.ejb.EJBException 
  {
    // Removal needs the mutable item, so it is prepared first, just as for writes.
    prepareInstanceForWrite ();
    RJSupport.removeInstance (_TemplateInstanceHome_ReposImpl.sRepository, mMutableItem, "TemplateInstance", "atg.svc.framework.repository.beans.TemplateInstance");
  }
}
