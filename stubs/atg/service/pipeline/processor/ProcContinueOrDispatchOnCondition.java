// Stand-in for the host platform's conditional link: it returns CONTINUE, whose transition goes
// on to the next link of the chain, or, when its condition holds, DISPATCH, whose transition
// goes elsewhere.
package atg.service.pipeline.processor;

import atg.nucleus.GenericService;
import atg.service.pipeline.PipelineProcessor;
import atg.service.pipeline.PipelineResult;

/** A link that picks one of two ways on. */
public abstract class ProcContinueOrDispatchOnCondition extends GenericService implements PipelineProcessor {
  public static final int CONTINUE = 1;
  public static final int DISPATCH = 2;

  /** True when the chain is to take the dispatch transition. */
  protected abstract boolean isDispatch(Object pParam, PipelineResult pResult);

  public int runProcess(Object pParam, PipelineResult pResult) throws Exception {
    return isDispatch(pParam, pResult) ? DISPATCH : CONTINUE;
  }

  public int[] getRetCodes() {
    return new int[] {CONTINUE, DISPATCH};
  }
}
