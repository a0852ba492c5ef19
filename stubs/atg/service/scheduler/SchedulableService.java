// Stand-in for the host platform's schedulable service: a component that, once started, has its
// scheduler run performScheduledTask on its schedule, until it stops.
package atg.service.scheduler;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

/** A component run by a scheduler. */
public abstract class SchedulableService extends GenericService {
  private Scheduler mScheduler;
  private Schedule mSchedule;
  private ScheduledJob mJob;

  public Scheduler getScheduler() { return mScheduler; }
  public void setScheduler(Scheduler pScheduler) { mScheduler = pScheduler; }

  public Schedule getSchedule() { return mSchedule; }
  public void setSchedule(Schedule pSchedule) { mSchedule = pSchedule; }

  /** The work done each time the schedule is due. */
  public abstract void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob);

  /** Starts the component, then adds its job to the scheduler when both are configured. */
  public void startService() throws ServiceException {
    super.startService();
    if (mScheduler != null && mSchedule != null) {
      mJob = new ScheduledJob(getAbsoluteName(), mSchedule, this);
      mScheduler.addScheduledJob(mJob);
    }
  }

  /** Removes the component's job from the scheduler, then stops it. */
  public void stopService() throws ServiceException {
    if (mJob != null) mScheduler.removeScheduledJob(mJob);
    mJob = null;
    super.stopService();
  }
}
