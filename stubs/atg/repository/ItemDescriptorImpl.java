// Stand-in for the host platform's item descriptor: its properties (data type, item type,
// default), an optional super-type, and the attributes the definition file gives it.
package atg.repository;

import atg.adapter.gsa.GSARepository;

import java.beans.BeanDescriptor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The description of a kind of item in an in-memory repository. */
public class ItemDescriptorImpl implements RepositoryItemDescriptor {
  private final String mName;
  private final GSARepository mRepository;
  private final ItemDescriptorImpl mSuperType;
  private final Map<String, PropertyDef> mProperties = new LinkedHashMap<>();
  private final BeanDescriptor mBeanDescriptor = new BeanDescriptor(Object.class);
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

  public BeanDescriptor getBeanDescriptor() {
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
  }
}
