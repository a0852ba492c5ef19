// Stand-in for the host platform's item change event: the item descriptor listened on, and the
// new values of the changed properties keyed by their property descriptors.
package atg.repository;

import atg.beans.DynamicPropertyDescriptor;

import java.util.Map;

/** Properties of an item have changed. */
public class PropertiesChangedEvent {
  private final String mItemDescriptorName;
  private final Map<DynamicPropertyDescriptor, Object> mProperties;

  public PropertiesChangedEvent(String pItemDescriptorName, Map<DynamicPropertyDescriptor, Object> pProperties) {
    mItemDescriptorName = pItemDescriptorName;
    mProperties = pProperties;
  }

  /** The item descriptor whose listeners are told: the item's own or one of its super-types. */
  public String getItemDescriptorName() {
    return mItemDescriptorName;
  }

  /** The changed properties' new values, keyed by the descriptors of that item descriptor. */
  public Map<DynamicPropertyDescriptor, Object> getProperties() {
    return mProperties;
  }
}
