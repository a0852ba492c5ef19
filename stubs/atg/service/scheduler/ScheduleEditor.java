// Stand-in for the host platform's schedule property editor: a configured schedule such as
// "every 10 minutes" (units msec, seconds, minutes, hours) becomes a PeriodicSchedule.
package atg.service.scheduler;

import java.beans.PropertyEditorSupport;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads schedules from configuration text. */
public class ScheduleEditor extends PropertyEditorSupport {
  /**
   * Only "every N unit" text matches here; the calendar schedules that the host platform's editor
   * also reads throw instead.
   */
  private static final Pattern PERIODIC = Pattern.compile("every\\s+(\\d+)\\s+(msec|sec|second|min|minute|hour)s?");

  public void setAsText(String pText) {
    Matcher matcher = PERIODIC.matcher(pText.trim().toLowerCase());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a schedule: " + pText);
    long count = Long.parseLong(matcher.group(1));
    switch (matcher.group(2)) {
      case "msec": setValue(new PeriodicSchedule(count)); break;
      case "sec": case "second": setValue(new PeriodicSchedule(TimeUnit.SECONDS.toMillis(count))); break;
      case "min": case "minute": setValue(new PeriodicSchedule(TimeUnit.MINUTES.toMillis(count))); break;
      default: setValue(new PeriodicSchedule(TimeUnit.HOURS.toMillis(count)));
    }
  }
}
