// Stand-in for the host platform's string helpers: the ones the project calls.
package atg.core.util;

import java.util.ArrayList;
import java.util.List;

/** Static string helpers. */
public class StringUtils {
  /** True for null or "". */
  public static boolean isEmpty(String pString) {
    return pString == null || pString.length() == 0;
  }

  /** True for null, "" or white space alone. */
  public static boolean isBlank(String pString) {
    return pString == null || pString.trim().length() == 0;
  }

  /** The parts between the separator, empty parts dropped; null for null or empty text. */
  public static String[] splitStringAtString(String pString, String pSeparator) {
    if (isEmpty(pString)) return null;
    List<String> parts = new ArrayList<>();
    int start = 0;
    int at;
    while ((at = pString.indexOf(pSeparator, start)) >= 0) {
      if (at > start) parts.add(pString.substring(start, at));
      start = at + pSeparator.length();
    }
    if (start < pString.length()) parts.add(pString.substring(start));
    return parts.toArray(new String[0]);
  }

  /** The parts between the character, empty parts dropped; null for null or empty text. */
  public static String[] splitStringAtCharacter(String pString, char pSeparator) {
    return splitStringAtString(pString, String.valueOf(pSeparator));
  }

  /** The values joined by the separator; null for null. */
  public static String makeList(String[] pValues, String pSeparator) {
    return pValues == null ? null : String.join(pSeparator, pValues);
  }

  /** How often pFind occurs in pString. */
  public static int numOccurrences(String pString, String pFind) {
    int count = 0;
    for (int at = pString.indexOf(pFind); at >= 0; at = pString.indexOf(pFind, at + pFind.length())) {
      count++;
    }
    return count;
  }

  /** pString with every pFind replaced by pReplacement. */
  public static String replace(String pString, char pFind, String pReplacement) {
    return pString == null ? null : pString.replace(String.valueOf(pFind), pReplacement);
  }

  public static String replace(String pString, String pFind, String pReplacement) {
    return pString == null ? null : pString.replace(pFind, pReplacement);
  }
}
