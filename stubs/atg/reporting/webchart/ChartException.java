// Stand-in for the chart engine's exception: a chart that is not configured or whose data cannot
// be read.
package atg.reporting.webchart;

/** Thrown when the chart engine cannot do what it is asked. */
public class ChartException extends Exception {
  public ChartException(String pMessage) { super(pMessage); }
  public ChartException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
