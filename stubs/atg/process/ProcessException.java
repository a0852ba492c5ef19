// Stand-in for the host platform's scenario-process exception: an action failed.
package atg.process;

/** A scenario process step failed. */
public class ProcessException extends Exception {
  public ProcessException(String pMessage) { super(pMessage); }
}
