// Stand-in for the host platform's pipeline result: what a pipeline run hands to each processor
// to record its outcome; the processors here record nothing.
package atg.service.pipeline;

/** The outcome of a pipeline run. */
public interface PipelineResult {
}
