// Stand-in for the host platform's data-warehouse time loader. The project only holds it as a
// setting (ProcessorConfiguration) and calls none of its members.
package atg.reporting.datawarehouse.loader;

import atg.nucleus.GenericService;

/** Loads the time dimension of the data warehouse. */
public class TimeRepositoryLoader extends GenericService {
}
