// Stand-in for the host platform's pipeline result: what a pipeline run hands to each processor
// to record its errors under a key.
package atg.service.pipeline;

import java.util.Map;

/** The outcome of a pipeline run. */
public interface PipelineResult {
  /** Records an error under the key. */
  void addError(Object pKey, Object pError);

  /** True once an error is recorded. */
  boolean hasErrors();

  /** The errors by key. */
  Map<Object, Object> getErrorMap();
}
