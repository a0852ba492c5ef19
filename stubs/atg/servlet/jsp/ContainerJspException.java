// Stand-in for the host platform's tag exception that carries a cause.
package atg.servlet.jsp;

import javax.servlet.jsp.JspException;

/** A JspException wrapping the exception that caused it. */
public class ContainerJspException extends JspException {
  public ContainerJspException(String pMessage) { super(pMessage); }
  public ContainerJspException(Throwable pCause) { super(pCause); }
  public ContainerJspException(String pMessage, Throwable pCause) { super(pMessage, pCause); }

  /** The wrapped exception. */
  public Throwable getSourceException() { return getCause(); }
}
