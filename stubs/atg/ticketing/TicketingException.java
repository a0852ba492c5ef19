// Stand-in for the host platform's ticketing exception.
package atg.ticketing;

import atg.core.exception.ContainerException;

/** A ticketing operation failed. */
public class TicketingException extends ContainerException {
  public TicketingException(String pMessage) { super(pMessage); }
  public TicketingException(Throwable pSource) { super(pSource); }
  public TicketingException(String pMessage, Throwable pSource) { super(pMessage, pSource); }
}
