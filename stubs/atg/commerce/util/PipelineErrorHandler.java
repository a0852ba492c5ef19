// Stand-in for the host platform's pipeline error handler: told of each error a commerce
// operation met.
package atg.commerce.util;

/** Collects the errors of a commerce operation. */
public interface PipelineErrorHandler {
  void handlePipelineError(Object pError, String pErrorKey);
}
