// Stand-in for the host platform's bean info of a Java class: the class's bean properties, as
// the JDK's introspector finds them.
package atg.beans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

/** The dynamic bean info of a Java class. */
public class ClassBeanInfo implements DynamicBeanInfo {
  private final Class<?> mBeanClass;
  private final Map<String, DynamicPropertyDescriptor> mProperties = new LinkedHashMap<>();

  public ClassBeanInfo(Class<?> pBeanClass) throws IntrospectionException {
    mBeanClass = pBeanClass;
    for (PropertyDescriptor property : Introspector.getBeanInfo(pBeanClass, Object.class).getPropertyDescriptors()) {
      mProperties.put(property.getName(), new DynamicPropertyDescriptor(property.getName(), property.getPropertyType()));
    }
  }

  public DynamicBeanDescriptor getBeanDescriptor() {
    return new DynamicBeanDescriptor(mBeanClass);
  }

  public DynamicPropertyDescriptor[] getPropertyDescriptors() {
    return mProperties.values().toArray(new DynamicPropertyDescriptor[0]);
  }

  public boolean hasProperty(String pPropertyName) {
    return mProperties.containsKey(pPropertyName);
  }

  public String[] getPropertyNames() {
    return mProperties.keySet().toArray(new String[0]);
  }

  public DynamicPropertyDescriptor getPropertyDescriptor(String pPropertyName) {
    return mProperties.get(pPropertyName);
  }

  public boolean isInstance(Object pObject) {
    return mBeanClass.isInstance(pObject);
  }

  public boolean areInstances(DynamicBeanInfo pDynamicBeanInfo) {
    return pDynamicBeanInfo instanceof ClassBeanInfo && mBeanClass.isAssignableFrom(((ClassBeanInfo) pDynamicBeanInfo).mBeanClass);
  }
}
