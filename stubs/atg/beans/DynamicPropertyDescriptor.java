// Stand-in for the host platform's dynamic property descriptor: a property's name and type, and
// the bean info of the values it holds.
package atg.beans;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;

/** Describes one property of a dynamic bean. */
public class DynamicPropertyDescriptor extends FeatureDescriptor {
  private final Class<?> mPropertyType;

  /** A property of the name holding values of the type; a null type is unknown. */
  public DynamicPropertyDescriptor(String pName, Class<?> pPropertyType) {
    setName(pName);
    mPropertyType = pPropertyType;
  }

  /** A copy of another descriptor. */
  public DynamicPropertyDescriptor(DynamicPropertyDescriptor pOriginal) {
    this(pOriginal.getName(), pOriginal.getPropertyType());
    setDisplayName(pOriginal.getDisplayName());
    setShortDescription(pOriginal.getShortDescription());
  }

  public Class<?> getPropertyType() {
    return mPropertyType;
  }

  /** The bean info of the property's values, from its type; null when the type is unknown. */
  public DynamicBeanInfo getPropertyBeanInfo() {
    try {
      return mPropertyType == null ? null : DynamicBeans.getBeanInfoFromType(mPropertyType);
    } catch (IntrospectionException exc) {
      return null;
    }
  }
}
