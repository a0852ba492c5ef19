// Stand-in for the host platform's item descriptor: its properties (data type, item type,
// default), an optional super-type, and the attributes the definition file gives it. Listeners
// on it are told of changes to its items and its sub-types' items.
package atg.repository;

import atg.adapter.gsa.GSARepository;
import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The description of a kind of item in an in-memory repository. */
public class ItemDescriptorImpl implements RepositoryItemDescriptor {
  private final String mName;
  private final GSARepository mRepository;
  private final ItemDescriptorImpl mSuperType;
  private final Map<String, PropertyDef> mProperties = new LinkedHashMap<>();
  private final DynamicBeanDescriptor mBeanDescriptor = new DynamicBeanDescriptor(Object.class);
  private final Map<String, DynamicPropertyDescriptor> mPropertyDescriptors = new ConcurrentHashMap<>();
  private final List<PropertiesChangedListener> mListeners = new CopyOnWriteArrayList<>();
  private String mSubTypeProperty;
  private String mSubTypeValue;

  public ItemDescriptorImpl(String pName, GSARepository pRepository, ItemDescriptorImpl pSuperType) {
    mName = pName;
    mRepository = pRepository;
    mSuperType = pSuperType;
    mBeanDescriptor.setName(pName);
    if (pSuperType != null) {
      mProperties.putAll(pSuperType.mProperties);
      mSubTypeProperty = pSuperType.mSubTypeProperty;
    }
  }

  public String getItemDescriptorName() {
    return mName;
  }

  public GSARepository getRepository() {
    return mRepository;
  }

  public RepositoryView getRepositoryView() throws RepositoryException {
    return mRepository.getView(mName);
  }

  public DynamicBeanDescriptor getBeanDescriptor() {
    return mBeanDescriptor;
  }

  public ItemDescriptorImpl getSuperType() {
    return mSuperType;
  }

  /** The top of the super-type chain; items of a chain share one id space. */
  public ItemDescriptorImpl getRoot() {
    return mSuperType == null ? this : mSuperType.getRoot();
  }

  /** True for this descriptor and its sub-types. */
  public boolean isA(ItemDescriptorImpl pDescriptor) {
    return this == pDescriptor || mSuperType != null && mSuperType.isA(pDescriptor);
  }

  /** The property naming an item's sub-type, and this sub-type's value of it. */
  public String getSubTypeProperty() { return mSubTypeProperty; }
  public void setSubTypeProperty(String pSubTypeProperty) { mSubTypeProperty = pSubTypeProperty; }
  public String getSubTypeValue() { return mSubTypeValue; }
  public void setSubTypeValue(String pSubTypeValue) { mSubTypeValue = pSubTypeValue; }

  public PropertyDef getProperty(String pName) {
    return mProperties.get(pName);
  }

  public void addProperty(PropertyDef pProperty) {
    mProperties.put(pProperty.getName(), pProperty);
  }

  /** All properties, inherited ones included. */
  public List<PropertyDef> getProperties() {
    return new ArrayList<>(mProperties.values());
  }

  /** The descriptor of the property, the same object on each call; null when there is none. */
  public DynamicPropertyDescriptor getPropertyDescriptor(String pName) {
    return hasProperty(pName) ? mPropertyDescriptors.computeIfAbsent(pName, n -> new RepositoryPropertyDescriptor(n, getProperty(n).isCascadeDelete())) : null;
  }

  public DynamicPropertyDescriptor[] getPropertyDescriptors() {
    List<DynamicPropertyDescriptor> descriptors = new ArrayList<>();
    for (String name : mProperties.keySet()) descriptors.add(getPropertyDescriptor(name));
    return descriptors.toArray(new DynamicPropertyDescriptor[0]);
  }

  public boolean hasProperty(String pName) {
    return mProperties.containsKey(pName);
  }

  public String[] getPropertyNames() {
    return mProperties.keySet().toArray(new String[0]);
  }

  /** True for items of this descriptor and its sub-types. */
  public boolean isInstance(Object pObject) {
    return pObject instanceof RepositoryItemImpl && ((ItemDescriptorImpl) ((RepositoryItemImpl) pObject).getItemDescriptor()).isA(this);
  }

  public boolean areInstances(DynamicBeanInfo pDynamicBeanInfo) {
    return pDynamicBeanInfo instanceof ItemDescriptorImpl && ((ItemDescriptorImpl) pDynamicBeanInfo).isA(this);
  }

  public void addPropertiesChangedListener(PropertiesChangedListener pListener) {
    mListeners.add(pListener);
  }

  public void removePropertiesChangedListener(PropertiesChangedListener pListener) {
    mListeners.remove(pListener);
  }

  /**
   * Tells the listeners of this descriptor and of its super-types that the item's properties have
   * changed; each gets the new values keyed by its own descriptor's property descriptors.
   */
  public void firePropertiesChanged(RepositoryItem pItem, Collection<String> pPropertyNames) {
    if (!mListeners.isEmpty()) {
      Map<DynamicPropertyDescriptor, Object> changed = new LinkedHashMap<>();
      for (String name : pPropertyNames) {
        if (hasProperty(name)) changed.put(getPropertyDescriptor(name), pItem.getPropertyValue(name));
      }
      PropertiesChangedEvent event = new PropertiesChangedEvent(mName, changed);
      for (PropertiesChangedListener listener : mListeners) listener.propertiesChanged(event);
    }
    if (mSuperType != null) mSuperType.firePropertiesChanged(pItem, pPropertyNames);
  }

  public String toString() {
    return mName;
  }

  /** One property: its name, data type, referenced item type and default. */
  public static class PropertyDef {
    private final String mName;
    private final String mDataType;
    private final String mItemType;
    private final Object mDefault;
    private boolean mCascadeUpdate;
    private boolean mCascadeDelete;

    public PropertyDef(String pName, String pDataType, String pItemType, Object pDefault) {
      mName = pName;
      mDataType = pDataType;
      mItemType = pItemType;
      mDefault = pDefault;
    }

    public String getName() { return mName; }
    public String getDataType() { return mDataType; }
    /** The descriptor of a referenced item, or of the items in a collection; null for values. */
    public String getItemType() { return mItemType; }
    public Object getDefault() { return mDefault; }
    /** True when adding or updating an item adds the new items this property refers to. */
    public boolean isCascadeUpdate() { return mCascadeUpdate; }
    public void setCascadeUpdate(boolean pCascadeUpdate) { mCascadeUpdate = pCascadeUpdate; }
    /** True when the definition gives the property cascade="delete". */
    public boolean isCascadeDelete() { return mCascadeDelete; }
    public void setCascadeDelete(boolean pCascadeDelete) { mCascadeDelete = pCascadeDelete; }
  }
}
