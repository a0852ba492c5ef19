// Stand-in for the host platform's repository item: an id, its item descriptor and a map of
// property values, kept in memory by atg.adapter.gsa.GSARepository. Serialized, as in a JMS
// object message, it is a reference to the stored item, read back from its repository component.
package atg.repository;

import atg.nucleus.Nucleus;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** An item kept in memory. */
public class RepositoryItemImpl implements MutableRepositoryItem, Serializable {
  private static final long serialVersionUID = 1L;

  private String mId;
  private final ItemDescriptorImpl mDescriptor;
  private Map<String, Object> mValues = new HashMap<>();
  private boolean mTransient;
  private boolean mRemoved;
  private Set<String> mChangedProperties = new HashSet<>();

  public RepositoryItemImpl(String pId, ItemDescriptorImpl pDescriptor, boolean pTransient) {
    mId = pId;
    mDescriptor = pDescriptor;
    mTransient = pTransient;
  }

  public String getRepositoryId() {
    return mId;
  }

  public RepositoryItemDescriptor getItemDescriptor() {
    return mDescriptor;
  }

  public Repository getRepository() {
    return mDescriptor.getRepository();
  }

  public boolean isTransient() {
    return mTransient;
  }

  public void setTransient(boolean pTransient) {
    mTransient = pTransient;
  }

  /** True once the item has been removed from its repository. */
  public boolean isRemoved() throws RepositoryException {
    return mRemoved;
  }

  public void setRemoved(boolean pRemoved) {
    mRemoved = pRemoved;
  }

  /** The stored value, else the property's default; "id" is the repository id. */
  public Object getPropertyValue(String pPropertyName) {
    if ("id".equals(pPropertyName) && !mValues.containsKey("id")) return mId;
    ItemDescriptorImpl.PropertyDef property = mDescriptor.getProperty(pPropertyName);
    if (property == null) {
      throw new IllegalArgumentException("No property " + pPropertyName + " in " + mDescriptor.getItemDescriptorName());
    }
    Object value = mValues.containsKey(pPropertyName) ? mValues.get(pPropertyName) : property.getDefault();
    // A set, list or map property without values is empty, never null.
    if (value == null && "set".equals(property.getDataType())) return new HashSet<>();
    if (value == null && "list".equals(property.getDataType())) return new ArrayList<>();
    if (value == null && "map".equals(property.getDataType())) return new HashMap<>();
    if (value instanceof String && property.getItemType() != null) {
      value = mDescriptor.getRepository().findItem((String) value, property.getItemType());
    }
    return value;
  }

  /** Sets a value; the id of a transient item may be set, a stored item keeps its id. */
  public void setPropertyValue(String pPropertyName, Object pValue) {
    if ("id".equals(pPropertyName)) {
      if (Objects.equals(pValue, mId)) return;
      if (!mTransient) throw new IllegalArgumentException("The id of stored item " + mId + " cannot change");
      mId = (String) pValue;
      return;
    }
    if (mDescriptor.getProperty(pPropertyName) == null) {
      throw new IllegalArgumentException("No property " + pPropertyName + " in " + mDescriptor.getItemDescriptorName());
    }
    mValues.put(pPropertyName, pValue);
    mChangedProperties.add(pPropertyName);
  }

  /** The properties set since the last call, which forgets them. */
  public Set<String> takeChangedProperties() {
    Set<String> changed = mChangedProperties;
    mChangedProperties = new HashSet<>();
    return changed;
  }

  /** A writable copy with copies of its collections and arrays. */
  public RepositoryItemImpl copy() {
    RepositoryItemImpl copy = new RepositoryItemImpl(mId, mDescriptor, mTransient);
    for (Map.Entry<String, Object> entry : mValues.entrySet()) {
      copy.mValues.put(entry.getKey(), copyValue(entry.getValue()));
    }
    return copy;
  }

  /** Takes over the values of a changed copy. */
  public void takeValues(RepositoryItemImpl pCopy) {
    if (pCopy != this) mValues = pCopy.copy().mValues;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object copyValue(Object pValue) {
    if (pValue instanceof Set) return new HashSet((Set) pValue);
    if (pValue instanceof Collection) return new ArrayList((Collection) pValue);
    if (pValue instanceof Map) return new HashMap((Map) pValue);
    if (pValue != null && pValue.getClass().isArray()) {
      Object copy = Array.newInstance(pValue.getClass().getComponentType(), Array.getLength(pValue));
      System.arraycopy(pValue, 0, copy, 0, Array.getLength(pValue));
      return copy;
    }
    return pValue;
  }

  /** Items are equal when they are the same item of the same repository. */
  public boolean equals(Object pOther) {
    if (!(pOther instanceof RepositoryItemImpl)) return false;
    RepositoryItemImpl other = (RepositoryItemImpl) pOther;
    return Objects.equals(mId, other.mId) && getRepository() == other.getRepository()
        && mDescriptor.getRoot() == other.mDescriptor.getRoot();
  }

  public int hashCode() {
    return Objects.hashCode(mId);
  }

  public String toString() {
    return mDescriptor.getItemDescriptorName() + ":" + mId;
  }

  private Object writeReplace() throws ObjectStreamException {
    return new StoredItem(mDescriptor.getRepository().getAbsoluteName(), mDescriptor.getItemDescriptorName(), mId);
  }

  /** The serialized form of an item: its repository component, item descriptor and id. */
  private static class StoredItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String mRepository;
    private final String mDescriptor;
    private final String mId;

    StoredItem(String pRepository, String pDescriptor, String pId) {
      mRepository = pRepository;
      mDescriptor = pDescriptor;
      mId = pId;
    }

    private Object readResolve() throws ObjectStreamException {
      try {
        return ((Repository) Nucleus.getGlobalNucleus().resolveName(mRepository)).getItem(mId, mDescriptor);
      } catch (RepositoryException exc) {
        throw new InvalidObjectException("Cannot read item " + mId + " of " + mRepository + ": " + exc.getMessage());
      }
    }
  }
}
