// Stand-in for the host platform's date service of a locale: the locale's short date pattern,
// parsed strictly.
package atg.core.i18n;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The date service of one locale, one instance a locale. */
public class SimpleI18NDateService implements I18NDateService {
  private static final Map<Locale, SimpleI18NDateService> sInstances = new ConcurrentHashMap<>();

  private final String mDatePattern;

  SimpleI18NDateService(Locale pLocale) {
    mDatePattern = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, pLocale)).toPattern();
  }

  /** The service of the locale; the JVM's default locale for null. */
  public static I18NDateService getInstance(Locale pLocale) {
    return sInstances.computeIfAbsent(pLocale != null ? pLocale : Locale.getDefault(), SimpleI18NDateService::new);
  }

  public String getDatePattern() {
    return mDatePattern;
  }

  public Date parseDate(String pDate) throws ParseException {
    SimpleDateFormat format = new SimpleDateFormat(mDatePattern);
    format.setLenient(false);
    return format.parse(pDate.trim());
  }
}
