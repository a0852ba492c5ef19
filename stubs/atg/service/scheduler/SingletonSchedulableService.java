// Stand-in for the host platform's singleton schedulable service: a scheduled component whose
// task runs only while it holds its lock, so that two runs of it never overlap. The host's lock
// is shared by the servers of a cluster; this one is held within this JVM.
package atg.service.scheduler;

import java.util.concurrent.locks.ReentrantLock;

/** A scheduled component whose task runs under its lock. */
public abstract class SingletonSchedulableService extends SchedulableService {
  private final ReentrantLock mLock = new ReentrantLock();

  /** The work done each time the schedule is due and the lock is had. */
  public abstract void doScheduledTask(Scheduler pScheduler, ScheduledJob pJob);

  /** Runs the task if the lock can be taken, then releases it; else skips this run. */
  public void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob) {
    if (!acquireLock()) return;
    try {
      doScheduledTask(pScheduler, pJob);
    } finally {
      releaseLock();
    }
  }

  /** Takes the lock if no other run holds it; true when taken. */
  protected boolean acquireLock() {
    return mLock.tryLock();
  }

  /** Releases the lock taken by acquireLock. */
  protected void releaseLock() {
    mLock.unlock();
  }
}
