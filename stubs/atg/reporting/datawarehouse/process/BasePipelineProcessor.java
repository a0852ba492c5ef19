// Stand-in for the host platform's data-warehouse pipeline processor base: a component that a
// loader pipeline hands each record to, and that checks its settings when it starts.
package atg.reporting.datawarehouse.process;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.service.pipeline.PipelineResult;

/** One step of a data-warehouse loader pipeline. */
public abstract class BasePipelineProcessor extends GenericService {
  /** Processes the record; returns the pipeline's code for the next step (1 goes on). */
  public abstract int runProcess(Object pParam, PipelineResult pResult) throws Exception;

  /** Checks the settings; the component does not start when they are wrong. Nothing by default. */
  public void checkProperties() throws ServiceException {
  }

  public void doStartService() throws ServiceException {
    checkProperties();
  }
}
