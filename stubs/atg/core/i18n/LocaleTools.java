// Stand-in for the host platform's locale tools: the locale that the current user's values are
// formatted in, which here is the current request's user locale.
package atg.core.i18n;

import atg.servlet.ServletUtil;

import java.util.Locale;

/** Finds the locales that apply to the current user. */
public class LocaleTools {
  private static final LocaleTools sInstance = new LocaleTools();

  /** The shared instance. */
  public static LocaleTools getInstance() {
    return sInstance;
  }

  /** The helper giving the locale in which the current user's values are formatted. */
  public LocaleHelper getUserFormattingLocaleHelper() {
    return ServletUtil::getUserLocale;
  }

  /** The helper giving the current user's locale, the request's user locale. */
  public LocaleHelper getUserLocaleHelper() {
    return ServletUtil::getUserLocale;
  }

  /** Gives a locale. */
  public interface LocaleHelper {
    /** The locale. */
    Locale getLocale();
  }
}
