// Stand-in for the chart engine's editor exception: a request value that the editor does not
// allow.
package atg.reporting.webchart.editor;

/** Thrown when an editor cannot read its value from the request. */
public class EditorException extends Exception {
  public EditorException(String pMessage) { super(pMessage); }
}
