/*
 * Checks that the total-time step turns a call's start and end dates into a whole-second duration.
 * It resolves the step from the component container, runs it on a plain map, and reads the result
 * back from the same map.
 */
package atg.svc.reporting.datawarehouse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The loader pipeline's step sets a call's total time from its start and end dates. */
class TotalTimeCalculatorPipelineProcessorTest {
  @Test
  void totalCallTimeInSecondsFromStartAndEndDates() throws Exception {
    TotalTimeCalculatorPipelineProcessor step = (TotalTimeCalculatorPipelineProcessor)
        Web.nucleus().resolveName("/atg/svc/reporting/datawarehouse/TotalTimeCalculatorPipelineProcessor");
    Map<String, Object> call = new HashMap<>();
    call.put("startDate", new Date(1000000));
    // The end is 125999 ms after the start, so the expected 125 shows the seconds are truncated,
    // not rounded, and stored as a Long.
    call.put("endDate", new Date(1000000 + 125999));
    assertEquals(1, step.runProcess(call, null));
    assertEquals(125L, call.get("totalCallTimeSeconds"));
  }
}
