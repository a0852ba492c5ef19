// Stand-in for the host platform's pipeline processor: one link's work in a pipeline chain.
package atg.service.pipeline;

/** Does one step of a chain and returns the code that picks the next link. */
public interface PipelineProcessor {
  /** Processes the chain's parameter; errors go to the result. */
  int runProcess(Object pParam, PipelineResult pResult) throws Exception;

  /** The codes runProcess may return. */
  int[] getRetCodes();
}
