/*
 * Looks up the agent's ticketing messages in one resource bundle and formats them with their
 * arguments. The form without a locale takes the user locale of the current request and passes it
 * to the locale form. The locale form loads the bundle for that locale and passes it, together
 * with the bundle name, to ResourceUtils.
 */
package atg.svc.agent.ticketing;

import atg.core.util.ResourceUtils;
import atg.servlet.ServletUtil;

import java.util.Locale;

/** The agent's ticketing messages, from the bundle of this class's name, formatted with their arguments. */
public class Messages {
  /** The name of the bundle. */
  public static final String BUNDLE_NAME = "atg.svc.agent.ticketing.Messages";

  /**
   * @param pKey the key of the message
   * @param pArgs its arguments
   * @return the message in the current request user's locale
   */
  public static String getString(String pKey, String[] pArgs) {
    return getString(pKey, ServletUtil.getUserLocale(), pArgs);
  }

  /**
   * @param pKey the key of the message
   * @param pLocale the locale of the message
   * @param pArgs its arguments
   * @return the message; the key when the bundle lacks it
   */
  public static String getString(String pKey, Locale pLocale, String[] pArgs) {
    return ResourceUtils.getMsgResource(pKey, BUNDLE_NAME, ResourceUtils.getBundle(BUNDLE_NAME, pLocale), pArgs);
  }
}
