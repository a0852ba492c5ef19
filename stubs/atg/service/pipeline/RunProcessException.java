// Stand-in for the host platform's pipeline failure: a processor of a chain threw.
package atg.service.pipeline;

/** A chain could not run to its end. */
public class RunProcessException extends Exception {
  public RunProcessException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
