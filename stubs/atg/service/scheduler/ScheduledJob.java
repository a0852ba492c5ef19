// Stand-in for the host platform's scheduled job: a schedulable service and its schedule, as
// the scheduler runs it.
package atg.service.scheduler;

/** A service run by the scheduler on a schedule. */
public class ScheduledJob {
  private final String mJobName;
  private final Schedule mSchedule;
  private final SchedulableService mService;

  public ScheduledJob(String pJobName, Schedule pSchedule, SchedulableService pService) {
    mJobName = pJobName;
    mSchedule = pSchedule;
    mService = pService;
  }

  public String getJobName() {
    return mJobName;
  }

  public Schedule getSchedule() {
    return mSchedule;
  }

  /** The service whose performScheduledTask runs when the job is due. */
  public SchedulableService getService() {
    return mService;
  }
}
