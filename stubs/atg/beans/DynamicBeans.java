// Stand-in for the host platform's dynamic bean access: property values of maps, repository
// items and JavaBeans, read by name.
package atg.beans;

import atg.repository.RepositoryItem;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Map;

/** Static property access over any kind of bean. */
public class DynamicBeans {
  /**
   * The value at a dotted property path, such as "address.city": each step reads a map's key, a
   * repository item's property or a JavaBean's getter. Null once a step gives null.
   */
  public static Object getSubPropertyValue(Object pBean, String pPropertyPath) throws PropertyNotFoundException {
    if (pPropertyPath == null) throw new PropertyNotFoundException("No property named");
    Object value = pBean;
    for (String name : pPropertyPath.split("\\.")) {
      if (value == null) return null;
      if (value instanceof Map) {
        value = ((Map) value).get(name);
      } else if (value instanceof RepositoryItem) {
        value = ((RepositoryItem) value).getPropertyValue(name);
      } else {
        try {
          PropertyDescriptor found = null;
          for (PropertyDescriptor property : Introspector.getBeanInfo(value.getClass()).getPropertyDescriptors()) {
            if (property.getName().equals(name) && property.getReadMethod() != null) found = property;
          }
          if (found == null) throw new PropertyNotFoundException(name + " is not a property of " + value.getClass().getName());
          value = found.getReadMethod().invoke(value);
        } catch (IntrospectionException | ReflectiveOperationException exc) {
          throw new PropertyNotFoundException(name + ": " + exc);
        }
      }
    }
    return value;
  }
}
