// Stand-in for the host platform's performance monitor: each thread keeps a stack of started
// operations; ending one that is not on top of the stack is a PerfStackMismatchException.
package atg.service.perfmonitor;

import java.util.ArrayDeque;
import java.util.Deque;

/** Tracks the operations running on each thread. */
public class PerformanceMonitor {
  private static final ThreadLocal<Deque<String>> sStack = ThreadLocal.withInitial(ArrayDeque::new);

  /** Monitoring is always on in the stand-in host. */
  public static boolean isEnabled() {
    return true;
  }

  /** Starts an operation with no parameter. */
  public static void startOperation(String pOperation) {
    startOperation(pOperation, null);
  }

  public static void startOperation(String pOperation, String pParameter) {
    sStack.get().push(pOperation + ":" + pParameter);
  }

  /** Ends the operation on top of the stack; any other is a mismatch and leaves the stack as it was. */
  public static void endOperation(String pOperation, String pParameter) throws PerfStackMismatchException {
    Deque<String> stack = sStack.get();
    String operation = pOperation + ":" + pParameter;
    if (!operation.equals(stack.peek())) {
      throw new PerfStackMismatchException("Ended " + operation + " but the running operation is " + stack.peek());
    }
    stack.pop();
  }

  /** Ends the operation with no parameter. */
  public static void endOperation(String pOperation) throws PerfStackMismatchException {
    endOperation(pOperation, null);
  }

  /** Drops the operation, wherever it stands on the stack. */
  public static void cancelOperation(String pOperation, String pParameter) {
    sStack.get().removeFirstOccurrence(pOperation + ":" + pParameter);
  }
}
