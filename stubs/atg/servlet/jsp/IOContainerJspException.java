// Stand-in for the host platform's tag exception wrapping an IOException.
package atg.servlet.jsp;

import java.io.IOException;

/** A tag exception caused by output that could not be written. */
public class IOContainerJspException extends ContainerJspException {
  public IOContainerJspException(IOException pCause) { super(pCause); }
}
