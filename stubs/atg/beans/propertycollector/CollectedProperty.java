// Stand-in for the host platform's collected property: one value found at the end of a property
// path, with the bean that holds it.
package atg.beans.propertycollector;

import atg.beans.DynamicPropertyDescriptor;

/** A property found by a PropertyCollector. */
public class CollectedProperty {
  private final Object mParent;
  private final String mPropertyName;
  private final String mPropertyPath;
  private final Object mPropertyValue;
  private final DynamicPropertyDescriptor mPropertyDescriptor;

  public CollectedProperty(Object pParent, String pPropertyName, String pPropertyPath, Object pPropertyValue,
                           DynamicPropertyDescriptor pPropertyDescriptor) {
    mParent = pParent;
    mPropertyName = pPropertyName;
    mPropertyPath = pPropertyPath;
    mPropertyValue = pPropertyValue;
    mPropertyDescriptor = pPropertyDescriptor;
  }

  /** The bean holding the property. */
  public Object getParent() { return mParent; }

  /** The property's name in its parent. */
  public String getPropertyName() { return mPropertyName; }

  /** The path from the bean collected from, elements of collections by index, such as a[0].b. */
  public String getPropertyPath() { return mPropertyPath; }

  public Object getPropertyValue() { return mPropertyValue; }

  /** The parent's descriptor of the property: a repository property descriptor for an item. */
  public DynamicPropertyDescriptor getPropertyDescriptor() { return mPropertyDescriptor; }
}
