// Stand-in for the host platform's periodic schedule: a job that runs every period, the first
// time one period after it is scheduled.
package atg.service.scheduler;

/** Runs a job at a fixed period. */
public class PeriodicSchedule implements Schedule {
  private final long mPeriod;

  /** A schedule of the period, in milliseconds. */
  public PeriodicSchedule(long pPeriod) {
    mPeriod = pPeriod;
  }

  public long getPeriod() {
    return mPeriod;
  }

  public long getNextJobTime(long pLastJobTime, long pCurrentTime) {
    return (pLastJobTime == 0 ? pCurrentTime : pLastJobTime) + mPeriod;
  }

  public String toString() {
    return "every " + mPeriod + " msec";
  }
}
