// Stand-in for the host platform's resource-bundle helpers: messages looked up by key and
// formatted with their arguments.
package atg.core.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Static message helpers. */
public class ResourceUtils {
  /** The bundle in the default locale. */
  public static ResourceBundle getBundle(String pBundleName) {
    return ResourceBundle.getBundle(pBundleName);
  }

  public static ResourceBundle getBundle(String pBundleName, Locale pLocale) {
    return ResourceBundle.getBundle(pBundleName, pLocale);
  }

  /** The message of the key; the key itself when the bundle lacks it. */
  public static String getMsgResource(String pKey, String pBundleName, ResourceBundle pBundle) {
    return getMsgResource(pKey, pBundleName, pBundle, null);
  }

  /** The message of the key formatted with the arguments; the key itself when the bundle lacks it. */
  public static String getMsgResource(String pKey, String pBundleName, ResourceBundle pBundle, Object[] pArgs) {
    String message;
    try {
      ResourceBundle bundle = pBundle != null ? pBundle : getBundle(pBundleName);
      message = bundle.getString(pKey);
    } catch (MissingResourceException | NullPointerException exc) {
      return pKey;
    }
    return pArgs == null ? message : MessageFormat.format(message, pArgs);
  }

  /** A message for the user: the same lookup. */
  public static String getUserMsgResource(String pKey, String pBundleName, ResourceBundle pBundle) {
    return getMsgResource(pKey, pBundleName, pBundle, null);
  }

  public static String getUserMsgResource(String pKey, String pBundleName, ResourceBundle pBundle, Object[] pArgs) {
    return getMsgResource(pKey, pBundleName, pBundle, pArgs);
  }
}
