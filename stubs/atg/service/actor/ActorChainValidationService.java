// Stand-in for the host platform's actor-chain validation service: only the type of its
// messages, which validation callbacks receive.
package atg.service.actor;

/** Validates the input of actor chains. */
public class ActorChainValidationService {
  /** One finding of the validation. */
  public static class ActorChainValidationMessage {
  }
}
