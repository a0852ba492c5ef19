// Stand-in for the host platform's commerce exception: a commerce operation failed.
package atg.commerce;

import atg.core.exception.ContainerException;

/** A commerce operation failed. */
public class CommerceException extends ContainerException {
  public CommerceException(String pMessage) { super(pMessage); }
  public CommerceException(Throwable pSource) { super(pSource); }
  public CommerceException(String pMessage, Throwable pSource) { super(pMessage, pSource); }
}
