// Stand-in for the host platform's unchecked exception that wraps a source exception.
package atg.core.exception;

/** An unchecked exception carrying the exception that caused it. */
public class ContainerRuntimeException extends RuntimeException {
  public ContainerRuntimeException() { super(); }
  public ContainerRuntimeException(String pMessage) { super(pMessage); }
  public ContainerRuntimeException(Throwable pSource) { super(pSource); }
  public ContainerRuntimeException(String pMessage, Throwable pSource) { super(pMessage, pSource); }

  /** The exception wrapped, or null. */
  public Throwable getSourceException() { return getCause(); }
}
