/*
 * Orders beans by a property path or by the beans themselves, putting nulls first and falling back
 * to text comparison for mixed types.
 */
package atg.caf.taglib.util;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;

import java.util.Comparator;

/**
 * Orders beans by the value of one property, a dotted path: comparable values by their natural
 * order, other values by their text; null values first. With no property, the beans themselves
 * are compared.
 */
public class BeanPropertyComparator implements Comparator {
  private final String mProperty;

  /** A comparator on the property; null compares the beans themselves. */
  public BeanPropertyComparator(String pProperty) {
    mProperty = pProperty;
  }

  /** @throws IllegalArgumentException when a bean has no such property */
  public int compare(Object pFirst, Object pSecond) {
    Object first = value(pFirst);
    Object second = value(pSecond);
    // Nulls come first: (null, null) gives 0, (null, x) gives -1 and (x, null) gives 1.
    if (first == null || second == null) return first == null ? (second == null ? 0 : -1) : 1;
    // The class check keeps compareTo away from a value of another class; for example, Integer 5
    // and String "10" fall through to text comparison.
    if (first instanceof Comparable && first.getClass().isInstance(second)) return ((Comparable) first).compareTo(second);
    // As text, "5" sorts after "10", because '5' is greater than '1'.
    return first.toString().compareTo(second.toString());
  }

  private Object value(Object pBean) {
    if (mProperty == null) return pBean;
    try {
      return DynamicBeans.getSubPropertyValue(pBean, mProperty);
    } catch (PropertyNotFoundException exc) {
      // Wrapped unchecked because Comparator.compare cannot throw checked exceptions.
      throw new IllegalArgumentException(exc.getMessage(), exc);
    }
  }
}
