// Stand-in for the host platform's performance-monitor exception: an operation ended that is not
// the one last started on the thread. Unchecked, since some callers catch it and some don't.
package atg.service.perfmonitor;

/** An operation was ended out of order. */
public class PerfStackMismatchException extends RuntimeException {
  public PerfStackMismatchException(String pMessage) {
    super(pMessage);
  }
}
