// Stand-in for the host platform's array sorter: sorts beans by a list of their properties, each
// ascending (+) or descending (-); texts by the locale's collation, numbers by value, and beans
// missing a value after the others.
package atg.service.util;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/** Sorts an array of beans by their properties. */
public class SortArray {
  private Object[] mInputArray;
  private Locale mLocale = Locale.getDefault();
  private String[] mSortProperties = new String[0];
  private String mSortDirections = "";

  public void setInputArray(Object[] pInputArray) { mInputArray = pInputArray; }
  public void setLocale(Locale pLocale) { mLocale = pLocale; }
  public void setSortProperties(String[] pSortProperties) { mSortProperties = pSortProperties; }

  /** One character a sort property: + ascending, - descending; missing ones are ascending. */
  public void setSortDirections(String pSortDirections) { mSortDirections = pSortDirections; }

  /** A sorted copy of the input array, of the input's array type. */
  public Object[] getOutputArray() {
    Object[] output = mInputArray.clone();
    Collator collator = Collator.getInstance(mLocale == null ? Locale.getDefault() : mLocale);
    Comparator<Object> comparator = (a, b) -> 0;
    for (int i = 0; i < mSortProperties.length; i++) {
      String property = mSortProperties[i];
      boolean descending = i < mSortDirections.length() && mSortDirections.charAt(i) == '-';
      comparator = comparator.thenComparing((a, b) -> compare(value(a, property), value(b, property), collator, descending));
    }
    Arrays.sort(output, comparator);
    return output;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static int compare(Object pLeft, Object pRight, Collator pCollator, boolean pDescending) {
    if (pLeft == null || pRight == null) return pLeft == pRight ? 0 : pLeft == null ? 1 : -1;
    int order;
    if (pLeft instanceof Number && pRight instanceof Number) {
      order = Double.compare(((Number) pLeft).doubleValue(), ((Number) pRight).doubleValue());
    } else if (pLeft instanceof String || pRight instanceof String) {
      order = pCollator.compare(pLeft.toString(), pRight.toString());
    } else {
      order = ((Comparable) pLeft).compareTo(pRight);
    }
    return pDescending ? -order : order;
  }

  private static Object value(Object pBean, String pProperty) {
    try {
      return DynamicBeans.getPropertyValue(pBean, pProperty);
    } catch (PropertyNotFoundException exc) {
      return null;
    }
  }
}
