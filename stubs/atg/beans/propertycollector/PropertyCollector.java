// Stand-in for the host platform's property collector: follows a dotted property path from a
// bean (repository items, maps and Java beans alike, as atg.beans.DynamicBeans reads them); a
// collection or array met before the path's end is followed through each of its elements, so one
// path can collect several properties.
package atg.beans.propertycollector;

import atg.beans.DynamicBeans;
import atg.beans.DynamicPropertyDescriptor;
import atg.beans.PropertyNotFoundException;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Collects the properties at the end of a path. */
public class PropertyCollector {
  /** The properties at the end of the path from the bean. */
  public List<CollectedProperty> getPropertyValues(Object pBean, String pPropertyPath) throws PropertyCollectorException {
    List<CollectedProperty> collected = new ArrayList<>();
    collect(pBean, "", pPropertyPath.split("\\."), 0, collected);
    return collected;
  }

  private void collect(Object pBean, String pPath, String[] pNames, int pIndex, List<CollectedProperty> pCollected)
      throws PropertyCollectorException {
    if (pBean == null) return;
    String name = pNames[pIndex];
    String path = pPath.isEmpty() ? name : pPath + "." + name;
    Object value;
    try {
      value = DynamicBeans.getPropertyValue(pBean, name);
    } catch (PropertyNotFoundException exc) {
      throw new PropertyCollectorException("Cannot read " + path, exc);
    }
    if (pIndex == pNames.length - 1) {
      pCollected.add(new CollectedProperty(pBean, name, path, value, descriptor(pBean, name)));
      return;
    }
    if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
    if (value instanceof Collection) {
      int i = 0;
      for (Object element : (Collection<?>) value) collect(element, path + "[" + i++ + "]", pNames, pIndex + 1, pCollected);
    } else {
      collect(value, path, pNames, pIndex + 1, pCollected);
    }
  }

  private static DynamicPropertyDescriptor descriptor(Object pBean, String pName) throws PropertyCollectorException {
    if (!(pBean instanceof RepositoryItem)) return null;
    try {
      return ((RepositoryItem) pBean).getItemDescriptor().getPropertyDescriptor(pName);
    } catch (RepositoryException exc) {
      throw new PropertyCollectorException("Cannot describe " + pName, exc);
    }
  }
}
