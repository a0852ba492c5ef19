// Stand-in for the host platform's schedule: when a scheduled job runs next.
package atg.service.scheduler;

/** Says when a job is due. */
public interface Schedule {
  /**
   * The time the job runs next, in milliseconds since the epoch, given the time it last ran (0
   * before its first run) and the time now.
   */
  long getNextJobTime(long pLastJobTime, long pCurrentTime);
}
