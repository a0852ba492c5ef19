// Stand-in for the host platform's calendar schedule: a job runs on the months, dates, days of
// the week, occurrences of that day in the month, hours and minutes given. Its text is
//   calendar <months> <dates> <daysOfWeek> <occurrences> <hours> <minutes>
// each a comma list or * for any: months 1-12, dates 1-31, days 1 (Sunday) to 7, occurrences
// 1-5 (the first to fifth such day of the month), hours 0-23, minutes 0-59.
package atg.service.scheduler;

import java.util.Arrays;
import java.util.Calendar;

/** Runs a job at the calendar times given. */
public class CalendarSchedule implements Schedule {
  private final int[][] mFields = new int[6][];

  /** A schedule from its text; an IllegalArgumentException when the text is not one. */
  public CalendarSchedule(String pText) {
    String[] parts = pText.trim().split("\\s+");
    if (parts.length != 7 || !"calendar".equals(parts[0])) throw new IllegalArgumentException("Not a calendar schedule: " + pText);
    for (int i = 0; i < 6; i++) {
      if (!"*".equals(parts[i + 1])) {
        mFields[i] = Arrays.stream(parts[i + 1].split(",")).mapToInt(Integer::parseInt).sorted().toArray();
      }
    }
  }

  /** The months (1-12), or null for every month. */
  public int[] getMonths() { return mFields[0]; }
  /** The dates of the month, or null for any date. */
  public int[] getDates() { return mFields[1]; }
  /** The days of the week (1 Sunday to 7), or null for any day. */
  public int[] getDaysOfWeek() { return mFields[2]; }
  /** Which of the month's such days (1 to 5), or null for each. */
  public int[] getOccurrences() { return mFields[3]; }
  /** The hours, or null for each hour. */
  public int[] getHours() { return mFields[4]; }
  /** The minutes, or null for each minute. */
  public int[] getMinutes() { return mFields[5]; }

  /** The first matching minute after the current time, looked for over the next eight years. */
  public long getNextJobTime(long pLastJobTime, long pCurrentTime) {
    Calendar time = Calendar.getInstance();
    time.setTimeInMillis(pCurrentTime);
    time.set(Calendar.SECOND, 0);
    time.set(Calendar.MILLISECOND, 0);
    time.set(Calendar.HOUR_OF_DAY, 0);
    time.set(Calendar.MINUTE, 0);
    for (int day = 0; day < 8 * 366; day++, time.add(Calendar.DATE, 1)) {
      if (!matches(getMonths(), time.get(Calendar.MONTH) + 1) || !matches(getDates(), time.get(Calendar.DATE))
          || !matches(getDaysOfWeek(), time.get(Calendar.DAY_OF_WEEK))
          || !matches(getOccurrences(), (time.get(Calendar.DATE) + 6) / 7)) continue;
      for (int hour = 0; hour < 24; hour++) {
        for (int minute = 0; minute < 60; minute++) {
          long at = time.getTimeInMillis() + (hour * 60L + minute) * 60000L;
          if (at > pCurrentTime && matches(getHours(), hour) && matches(getMinutes(), minute)) return at;
        }
      }
    }
    return -1;
  }

  private static boolean matches(int[] pValues, int pValue) {
    return pValues == null || Arrays.binarySearch(pValues, pValue) >= 0;
  }
}
