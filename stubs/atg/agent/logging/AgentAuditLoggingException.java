// Stand-in for the host platform's agent audit exception: an event could not be recorded.
package atg.agent.logging;

/** An agent event could not be recorded in the audit log. */
public class AgentAuditLoggingException extends Exception {
  public AgentAuditLoggingException(Throwable pCause) {
    super(pCause);
  }
}
