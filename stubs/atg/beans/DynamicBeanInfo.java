// Stand-in for the host platform's dynamic bean info: the properties of a kind of bean, be it a
// Java class or a repository item descriptor.
package atg.beans;

/** Describes the properties of a kind of bean. */
public interface DynamicBeanInfo {
  DynamicBeanDescriptor getBeanDescriptor();

  DynamicPropertyDescriptor[] getPropertyDescriptors();

  boolean hasProperty(String pPropertyName);

  String[] getPropertyNames();

  /** The property's descriptor, or null when there is no such property. */
  DynamicPropertyDescriptor getPropertyDescriptor(String pPropertyName);

  /** True when the object is a bean of this kind. */
  boolean isInstance(Object pObject);

  /** True when every bean of the other kind is also of this kind. */
  boolean areInstances(DynamicBeanInfo pDynamicBeanInfo);
}
