/*
 * Carries the PipelineResult of a failed chain run next to the message, so a caller that catches
 * it can read the errors the chain recorded.
 */
package atg.commerce.csr.returns;

import atg.service.pipeline.PipelineResult;

/** A pipeline chain run for a return recorded errors. */
public class PipelineErrorReturnException extends ReturnException {
  private final PipelineResult mPipelineResult;

  public PipelineErrorReturnException(String pMessage, PipelineResult pPipelineResult) {
    super(pMessage);
    mPipelineResult = pPipelineResult;
  }

  /** The chain's result, with its errors. */
  public PipelineResult getPipelineResult() {
    return mPipelineResult;
  }
}
