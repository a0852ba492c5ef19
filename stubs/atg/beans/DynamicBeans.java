// Stand-in for the host platform's dynamic bean access: properties read and written alike on
// repository items, maps and Java beans.
package atg.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Map;

/** Reads and writes the properties of any kind of bean. */
public class DynamicBeans {
  private DynamicBeans() {
  }

  /** The bean info of a Java class. */
  public static DynamicBeanInfo getBeanInfoFromType(Class<?> pClass) throws IntrospectionException {
    return new ClassBeanInfo(pClass);
  }

  /** The bean info of the bean's class. */
  public static DynamicBeanInfo getBeanInfo(Object pBean) throws IntrospectionException {
    // Always gives the bean info of the bean's Java class in this stub, even for a repository
    // item, unlike the platform, where the bean info of a repository item is its item descriptor.
    return getBeanInfoFromType(pBean.getClass());
  }

  /** The property's value: an item's property, a map's entry or a bean's getter. */
  public static Object getPropertyValue(Object pBean, String pPropertyName) throws PropertyNotFoundException {
    try {
      if (pBean instanceof RepositoryItem) {
        try {
          return ((RepositoryItem) pBean).getPropertyValue(pPropertyName);
        } catch (IllegalArgumentException exc) {
          // not an item property: the item's own bean property, such as itemDisplayName
        }
      }
      if (pBean instanceof Map) return ((Map<?, ?>) pBean).get(pPropertyName);
      return invoke(pBean, pPropertyName, accessor(pBean, pPropertyName, true));
    } catch (IllegalArgumentException exc) {
      throw notFound(pBean, pPropertyName);
    }
  }

  /**
   * The value at a dotted property path, such as "address.city", each step read as
   * getPropertyValue reads it. Null once a step gives null.
   */
  public static Object getSubPropertyValue(Object pBean, String pPropertyPath) throws PropertyNotFoundException {
    if (pPropertyPath == null) throw new PropertyNotFoundException("No property named");
    Object value = pBean;
    for (String name : pPropertyPath.split("\\.")) {
      if (value == null) return null;
      value = getPropertyValue(value, name);
    }
    return value;
  }

  /** Sets the property: an item's property, a map's entry or a bean's setter. */
  @SuppressWarnings("unchecked")
  public static void setPropertyValue(Object pBean, String pPropertyName, Object pValue) throws PropertyNotFoundException {
    try {
      if (pBean instanceof MutableRepositoryItem) {
        ((MutableRepositoryItem) pBean).setPropertyValue(pPropertyName, pValue);
      } else if (pBean instanceof Map) {
        ((Map<String, Object>) pBean).put(pPropertyName, pValue);
      } else {
        invoke(pBean, pPropertyName, accessor(pBean, pPropertyName, false), pValue);
      }
    } catch (IllegalArgumentException exc) {
      throw notFound(pBean, pPropertyName);
    }
  }

  /** Sets the last property of a dotted path, such as a.b.c, reached through the others. */
  public static void setSubPropertyValue(Object pBean, String pPropertyPath, Object pValue) throws PropertyNotFoundException {
    int dot = pPropertyPath.lastIndexOf('.');
    Object bean = pBean;
    if (dot > 0) {
      for (String name : pPropertyPath.substring(0, dot).split("\\.")) bean = getPropertyValue(bean, name);
    }
    setPropertyValue(bean, pPropertyPath.substring(dot + 1), pValue);
  }

  private static Method accessor(Object pBean, String pPropertyName, boolean pRead) throws PropertyNotFoundException {
    if (pBean == null) throw notFound(null, pPropertyName);
    try {
      for (PropertyDescriptor property : Introspector.getBeanInfo(pBean.getClass()).getPropertyDescriptors()) {
        Method method = pRead ? property.getReadMethod() : property.getWriteMethod();
        if (property.getName().equals(pPropertyName) && method != null) return method;
      }
    } catch (IntrospectionException exc) {
      // no property found
    }
    throw notFound(pBean, pPropertyName);
  }

  private static Object invoke(Object pBean, String pPropertyName, Method pMethod, Object... pArguments)
      throws PropertyNotFoundException {
    try {
      return pMethod.invoke(pBean, pArguments);
    } catch (ReflectiveOperationException exc) {
      throw notFound(pBean, pPropertyName);
    }
  }

  private static PropertyNotFoundException notFound(Object pBean, String pPropertyName) {
    return new PropertyNotFoundException("No property " + pPropertyName + " in " + pBean);
  }
}
