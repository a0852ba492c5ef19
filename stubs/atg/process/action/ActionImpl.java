// Stand-in for the host platform's base of scenario actions: the scenario host creates an action
// of the class its registration names, initializes it with the registration's parameters, and
// executes it for each message that reaches it.
package atg.process.action;

import atg.process.ProcessException;
import atg.process.ProcessExecutionContext;

import java.util.Map;

/** A scenario action. */
public abstract class ActionImpl {
  /** Takes the parameters of the action's registration. */
  public abstract void initialize(Map pParameters) throws ProcessException;

  /** Runs the action on the context's message, as the scenario host does. */
  public void execute(ProcessExecutionContext pContext) throws ProcessException {
    executeAction(pContext);
  }

  /** The action's work. */
  protected abstract void executeAction(ProcessExecutionContext pContext) throws ProcessException;
}
