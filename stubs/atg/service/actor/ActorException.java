// Stand-in for the host platform's actor exception.
package atg.service.actor;

/** An actor chain failed. */
public class ActorException extends Exception {
  public ActorException(String pMessage) { super(pMessage); }
}
