// Stand-in for the host platform's actor-chain validation callback: the validation service calls
// it before it validates; by default it does nothing.
package atg.service.actor;

import atg.nucleus.GenericService;

import java.util.List;
import java.util.Map;

/** Work done around an actor chain's validation. */
public class GenericActorChainValidationServiceCallback extends GenericService {
  /** Called before validation, with the results gathered so far; what it returns is handed on. */
  public Object preValidate(Map<String, List<ActorChainValidationService.ActorChainValidationMessage>> pValidationResults)
      throws ActorException {
    return null;
  }
}
