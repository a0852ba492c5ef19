// Stand-in for the host platform's scheduler component: it runs each job on a thread of its own
// pool when its schedule says it is due, then asks the schedule for the next time.
package atg.service.scheduler;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs scheduled jobs in-process. */
public class Scheduler extends GenericService {
  private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(2, runnable -> {
    Thread thread = new Thread(runnable, "Scheduler");
    thread.setDaemon(true);
    return thread;
  });
  private final Map<ScheduledJob, Future<?>> mJobs = new ConcurrentHashMap<>();

  /** Schedules the job's first run. */
  public void addScheduledJob(ScheduledJob pJob) {
    schedule(pJob, 0);
  }

  /** Cancels the job's next run. */
  public void removeScheduledJob(ScheduledJob pJob) {
    Future<?> next = mJobs.remove(pJob);
    if (next != null) next.cancel(false);
  }

  private void schedule(ScheduledJob pJob, long pLastJobTime) {
    long now = System.currentTimeMillis();
    long delay = Math.max(0, pJob.getSchedule().getNextJobTime(pLastJobTime, now) - now);
    mJobs.put(pJob, mExecutor.schedule(() -> run(pJob), delay, TimeUnit.MILLISECONDS));
  }

  private void run(ScheduledJob pJob) {
    long started = System.currentTimeMillis();
    try {
      pJob.getService().performScheduledTask(this, pJob);
    } catch (RuntimeException exc) {
      logError("Job " + pJob.getJobName() + " failed", exc);
    }
    if (mJobs.containsKey(pJob)) schedule(pJob, started);
  }

  public void doStopService() throws ServiceException {
    mJobs.clear();
    mExecutor.shutdownNow();
  }
}
