// Stand-in for the host platform's map view of a dynamic bean: a repository item, map or Java
// bean read as a map from its property names to their values, through DynamicBeans.
package atg.beans;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.beans.IntrospectionException;
import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A bean's properties as a map; a null bean is an empty map. */
public class DynamicBeanMap extends AbstractMap<String, Object> {
  private final Object mBean;
  private final boolean mNullForUnknownProperties;

  /**
   * The map of the bean. When pNullForUnknownProperties is true, a name that is no property of
   * the bean reads as null; otherwise reading it throws IllegalArgumentException.
   */
  public DynamicBeanMap(Object pBean, boolean pNullForUnknownProperties) {
    mBean = pBean;
    mNullForUnknownProperties = pNullForUnknownProperties;
  }

  /** The value of the property of that name. */
  public Object get(Object pPropertyName) {
    try {
      return DynamicBeans.getPropertyValue(mBean, String.valueOf(pPropertyName));
    } catch (PropertyNotFoundException exc) {
      if (mNullForUnknownProperties) return null;
      throw new IllegalArgumentException(exc.getMessage(), exc);
    }
  }

  /** Each property of the bean with its value. */
  public Set<Map.Entry<String, Object>> entrySet() {
    Map<String, Object> values = new LinkedHashMap<>();
    for (String name : propertyNames()) values.put(name, get(name));
    return values.entrySet();
  }

  private String[] propertyNames() {
    if (mBean == null) return new String[0];
    if (mBean instanceof Map) return ((Map<?, ?>) mBean).keySet().stream().map(String::valueOf).toArray(String[]::new);
    try {
      if (mBean instanceof RepositoryItem) return ((RepositoryItem) mBean).getItemDescriptor().getPropertyNames();
      return DynamicBeans.getBeanInfoFromType(mBean.getClass()).getPropertyNames();
    } catch (RepositoryException | IntrospectionException exc) {
      throw new IllegalStateException("Cannot list the properties of " + mBean, exc);
    }
  }
}
