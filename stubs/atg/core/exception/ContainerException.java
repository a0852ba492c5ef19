// Stand-in for the host platform's checked exception that wraps a source exception.
package atg.core.exception;

/** A checked exception carrying the exception that caused it. */
public class ContainerException extends Exception {
  public ContainerException() { super(); }
  public ContainerException(String pMessage) { super(pMessage); }
  public ContainerException(Throwable pSource) { super(pSource); }
  public ContainerException(String pMessage, Throwable pSource) { super(pMessage, pSource); }

  /** The exception wrapped, or null. */
  public Throwable getSourceException() { return getCause(); }
}
