// Stand-in for the host platform's pipeline manager: the component that runs processor chains.
// The project only holds it as a setting (ProcessorConfiguration) and calls none of its members.
package atg.service.pipeline;

import atg.nucleus.GenericService;

/** Runs chains of pipeline processors. */
public class PipelineManager extends GenericService {
}
