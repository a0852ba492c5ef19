// Stand-in for the host platform's locale date service: the date pattern of a locale and the
// parsing of dates written in it.
package atg.core.i18n;

import java.text.ParseException;
import java.util.Date;

/** Dates as written in one locale. */
public interface I18NDateService {
  /** The locale's short date pattern, in the form of java.text.SimpleDateFormat. */
  String getDatePattern();

  /** The date written in the pattern; ParseException when it does not match. */
  Date parseDate(String pDate) throws ParseException;
}
