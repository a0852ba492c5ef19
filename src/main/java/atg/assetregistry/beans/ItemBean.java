/*
 * Base bean that wraps one repository item. Reads go to that item, and writes go to a writable
 * copy that prepareInstanceForWrite takes before the first change; writeInstance then adds or
 * updates it. The static helpers convert between items and beans and choose the subclass from the
 * item's descriptor and "type" property.
 */
package atg.assetregistry.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.ejb.EJBException;

/**
 * Base of the asset registry beans: a bean over one item of the asset registry repository.
 * Getters read the item; setters change its writable form, which writeInstance stores.
 */
abstract class ItemBean {
  RepositoryItem mItem;
  /**
   * Null for a stored item until prepareInstanceForWrite supplies the writable form.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * True until the first writeInstance, which tells RJSupport to add the item rather than update
   * it.
   */
  boolean mNewlyCreated;

  ItemBean(RepositoryItem pItem) {
    mItem = pItem;
    // A transient item is new and not yet stored, and it is already writable, so it serves as its
    // own writable form.
    mNewlyCreated = pItem.isTransient();
    if (mNewlyCreated) {
      mMutableItem = (MutableRepositoryItem) pItem;
    }
  }

  /** The bean over a registry, folder or asset item; null for null. */
  static Object bean(RepositoryItem pItem) {
    if (pItem == null) {
      return null;
    }
    String descriptor;
    try {
      descriptor = pItem.getItemDescriptor().getItemDescriptorName();
    }
    catch (RepositoryException exc) {
      // The lookup failure is rethrown unchecked, so getters that call bean need no throws clause.
      throw new EJBException(exc);
    }
    if (AssetRegistryHomes.REGISTRY.equals(descriptor)) {
      return new RegistryImpl(pItem);
    }
    if (AssetRegistryHomes.FOLDER.equals(descriptor)) {
      return new FolderImpl(pItem);
    }
    // Reached only for items that are neither registries nor folders; for asset items the stored
    // type picks the class.
    Object type = pItem.getPropertyValue("type");
    if ("registryAsset".equals(type)) {
      return new RegistryAssetImpl(pItem);
    }
    if ("repositoryAsset".equals(type)) {
      return new RepositoryAssetImpl(pItem);
    }
    // Every other type, and a missing type, becomes a path-based asset.
    return new PathBasedAssetImpl(pItem);
  }

  /** The beans over a collection of items, in its order. */
  static Set beans(Object pItems) {
    // The LinkedHashSet keeps the collection's order, and because equals compares items it drops
    // repeated items.
    Set beans = new LinkedHashSet();
    if (pItems != null) {
      for (Object item : (Collection) pItems) {
        beans.add(bean((RepositoryItem) item));
      }
    }
    return beans;
  }

  /** The item behind a bean; null for null. */
  static RepositoryItem item(Object pBean) {
    // A non-null argument must be an ItemBean; anything else fails the cast.
    return pBean == null ? null : ((ItemBean) pBean).mItem;
  }

  /** The items behind a set of beans. */
  static Set items(Set pBeans) {
    // Null stays null, so the property is set to null rather than to an empty set.
    if (pBeans == null) {
      return null;
    }
    Set items = new LinkedHashSet();
    for (Object bean : pBeans) {
      items.add(item(bean));
    }
    return items;
  }

  Object get(String pPropertyName) {
    return mItem.getPropertyValue(pPropertyName);
  }

  void set(String pPropertyName, Object pValue) {
    // The writable form must exist before RJSupport is given mMutableItem to change.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, pValue, pPropertyName, getClass().getName());
  }

  /** The repository id. */
  public String getId() {
    return mItem.getRepositoryId();
  }

  /** Sets the id of a bean that is not stored yet. */
  public void setId(String pId) {
    set("id", pId);
  }

  public String getName() {
    return (String) get("name");
  }

  public void setName(String pName) {
    set("name", pName);
  }

  /** Adds a new item to the repository, or stores the changes of an existing one. */
  public void writeInstance() {
    prepareInstanceForWrite();
    RJSupport.writeInstance(mItem.getRepository(), mMutableItem, mNewlyCreated, getClass().getName());
    // After the first write, later writes store changes to the existing item instead of adding it
    // again.
    mNewlyCreated = false;
  }

  /** Takes the writable form of the item, once. */
  public void prepareInstanceForWrite() {
    mMutableItem = RJSupport.prepareInstanceForWrite(mItem.getRepository(), mItem, mMutableItem, getClass().getName());
  }

  /** Beans are equal when their items are. */
  public boolean equals(Object pObject) {
    return pObject instanceof ItemBean && mItem.equals(((ItemBean) pObject).mItem);
  }

  /**
   * Hashes the item, which keeps it consistent with equals.
   */
  public int hashCode() {
    return mItem.hashCode();
  }

  public String toString() {
    return getClass().getSimpleName() + "[item=" + mItem + "]";
  }
}
