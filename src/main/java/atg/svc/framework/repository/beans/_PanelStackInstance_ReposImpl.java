package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * _PanelStackInstance repository implementation
 */
public class _PanelStackInstance_ReposImpl
extends _PanelStackInstance_Impl
implements RepositoryItemWrapper,
  RJRepositoryObject
{
  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

  /**
   * Repository item that this object is wrapping
   */
  RepositoryItem mItem;

  /**
   * Mutable item if this item is mutable
   */
  MutableRepositoryItem mMutableItem;

  /**
   * If this item was just created
   */
  boolean mNewlyCreated;

  /**
   * If this item was just created
   */
  public boolean isNewlyCreated(){
    return mNewlyCreated;
  }

  /**
   * Constructor
   */
  _PanelStackInstance_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated){
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A wrapper starts writable only for a new mutable item. Otherwise mMutableItem stays null
    // until prepareInstanceForWrite runs.
    if(mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem)mItem;
  }

  /**
   * Constructor
   */
  _PanelStackInstance_ReposImpl(RepositoryItem pItem){
    // This form leaves mNewlyCreated false and mMutableItem null, so the first write goes through
    // prepareInstanceForWrite and writeInstance treats the item as existing.
    mItem = pItem;
  }

  /**
   * Returns a string representation of this object.
   */
  public String toString(){
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * Returns item that this object is wrapping
   */
  public RepositoryItem _getRepositoryItem(){
    return mItem;
  }

  /**
   * Returns a property of this item.
   */
  public Object getPropertyValue(String propertyName){
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /**
   * Sets a property of this item.
   */
  public void setPropertyValue(String propertyName, Object value)
  throws EJBException {
    // The mutable item is prepared first, as in every typed setter.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  /**
   * Enabled Y N.
   */
  public boolean isEnabledYn()
  throws EJBException {
    // Getters always read mItem, never mMutableItem.
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelStackInstance",
      "enabledYn",
      RJSupport.getPropertyValue(mItem, "enabledYn"));
  }

  /**
   * Enabled Y N.
   */
  public void setEnabledYn(boolean value)
  throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
      RJSupport.toObject(value),
      "enabledYn",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Instance type.
   */
  public InstanceObjectInstanceType getInstanceType()
  throws EJBException {
    return (InstanceObjectInstanceType)
      RJSupport.getEnumerationByValue(
        RJSupport.getPropertyValue(mItem, "instanceType"),
        InstanceObjectInstanceType.sInstanceByValue,
        "atg.svc.framework.repository.beans.InstanceObjectInstanceType",
        "instanceType",
        "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Instance type.
   */
  public void setInstanceType(InstanceObjectInstanceType value)
  throws EJBException {
    prepareInstanceForWrite();
    // The enum is stored by its mValue, with null kept as null. getInstanceType maps the stored
    // value back through sInstanceByValue.
    RJSupport.setPropertyValue(mMutableItem,
      RJSupport.toObject(value==null?null:value.mValue),
      "instanceType",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Panel stack id.
   */
  public String getPanelStackId()
  throws EJBException {
    return (String)
      RJSupport.getPropertyValue(mItem, "panelStackId");
  }

  /**
   * Panel stack id.
   */
  public void setPanelStackId(String value)
  throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
      RJSupport.toObject(value),
      "panelStackId",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Panel target elements.
   */
  public List getPanelTargetElements()
  throws EJBException {
    // Stored items come back wrapped through the PanelTargetElement repository factory.
    return RJSupport.getRepositoryItemListPropertyValue(mItem, "panelTargetElements",
      _PanelTargetElementHome_ReposImpl.sFactory,
      PanelTargetElement.class);
  }

  /**
   * Panel target elements.
   */
  public void setPanelTargetElements(List value)
  throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue(
      mMutableItem, value, "panelTargetElements",
      "atg.svc.framework.repository.beans.PanelStackInstance",
      PanelTargetElement.class);
  }

  /**
   * Tab affinity Y N.
   */
  public boolean isTabAffinityYn()
  throws EJBException {
    return RJSupport.toBoolean("atg.svc.framework.repository.beans.PanelStackInstance",
      "tabAffinityYn",
      RJSupport.getPropertyValue(mItem, "tabAffinityYn"));
  }

  /**
   * Tab affinity Y N.
   */
  public void setTabAffinityYn(boolean value)
  throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
      RJSupport.toObject(value),
      "tabAffinityYn",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Target map.
   */
  public Map getTargetMap()
  throws EJBException {
    return (Map)
      RJSupport.getPropertyValue(mItem, "targetMap");
  }

  /**
   * Target map.
   */
  public void setTargetMap(Map value)
  throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
      RJSupport.toObject(value),
      "targetMap",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }

  /**
   * Returns whether the wrapped repository item has been removed.
   */
  public boolean isRemoved()
  throws EJBException {
    return RJSupport.isRemoved(mItem);
  }

  /**
   * Saves changes made to this object to the repository If the object has
   * just been created then it creates a new item in the repository.
   */
  public void writeInstance()
  throws EJBException {
    prepareInstanceForWrite();
    // If this throws, mNewlyCreated stays set, so a retry still treats the item as new.
    RJSupport.writeInstance(
      _PanelStackInstanceHome_ReposImpl.sRepository,
      mMutableItem, mNewlyCreated,
      "atg.svc.framework.repository.beans.PanelStackInstance");
    // This is cleared only after a successful write, so later writes save changes to the existing
    // item instead of creating another.
    mNewlyCreated = false;
  }

  /**
   * Prepares this object for changes.
   */
  public void prepareInstanceForWrite()
  throws EJBException {
    // The mutable item is fetched once and reused for every later write on this wrapper.
    if(mMutableItem == null){
      mMutableItem = RJSupport.prepareInstanceForWrite(
        _PanelStackInstanceHome_ReposImpl.sRepository, mItem, mMutableItem,
        "atg.svc.framework.repository.beans.PanelStackInstance");
    }
  }

  /**
   * Returns whether this object is mutable.
   */
  public boolean _isMutable(){
    // This is true once prepareInstanceForWrite has run, or from the start for a new mutable item.
    return mMutableItem != null;
  }

  /**
   * Returns this object's home.
   */
  public EJBLocalHome getEJBLocalHome(){
    return ServiceFrameworkHomes.reposImpl.mPanelStackInstanceHome;
  }

  /**
   * Returns this object's home from the bean implementation.
   */
  public EJBLocalHome _getBeanHome(){
    return ServiceFrameworkHomes.beanImpl.mPanelStackInstanceHome;
  }

  /**
   * Returns this object's primary key.
   */
  public Object getPrimaryKey(){
    // The repository id is the primary key; mItem must not be null.
    return mItem.getRepositoryId();
  }

  /**
   * Tests whether the specified object wraps the same repository item.
   */
  public boolean isIdentical(EJBLocalObject obj){
    if(obj instanceof _PanelStackInstance_ReposImpl){
      // This compares the wrapped items through RJSupport, unlike equals, which uses the item's
      // own equals. Bean objects never match.
      return RJSupport.isSameInstance(mItem,
        ((_PanelStackInstance_ReposImpl)obj).mItem);
    } else {
      return false;
    }
  }

  /**
   * Two RepositoryItemWrappers are equal if their repository items are
   * equal
   */
  public boolean equals(Object obj){
    if (obj instanceof _PanelStackInstance_ReposImpl) {
      // equals and hashCode both defer to mItem, so wrappers of the same item agree in hash
      // collections. A null mItem throws NullPointerException.
      return mItem.equals(((_PanelStackInstance_ReposImpl) obj).mItem);
    } else {
      return false;
    }
  }

  /**
   * Returns the hashcode of the wrapped repository item.
   */
  public int hashCode() {
    return mItem.hashCode();
  }

  /**
   * Removes an item from the home.
   */
  public void remove()
  throws EJBException {
    // Removal needs the mutable item, so the wrapper is prepared first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(
      _PanelStackInstanceHome_ReposImpl.sRepository,
      mMutableItem,
      "PanelStackInstance",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }
}
