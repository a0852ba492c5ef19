// Stand-in for the host platform's layered bundle loader: the plain JDK bundle lookup.
package atg.core.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/** Loads resource bundles. */
public class LayeredResourceBundle {
  public static ResourceBundle getBundle(String pBaseName, Locale pLocale) {
    return ResourceBundle.getBundle(pBaseName, pLocale);
  }
}
