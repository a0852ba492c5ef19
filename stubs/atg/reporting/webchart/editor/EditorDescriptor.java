// Stand-in for the chart engine's editor descriptor, configured as a component: the request
// parameter that one editor of a chart sets, whether it is a chart parameter or a selection,
// whether the chart needs it, and the values it allows.
package atg.reporting.webchart.editor;

import java.util.Arrays;

import javax.servlet.ServletRequest;

/** One editor of a chart. */
public class EditorDescriptor {
  private String mName;
  private String mTitle;
  private boolean mSelection;
  private boolean mRequired;
  private String[] mValues = new String[0];

  /** The request parameter the editor reads, and its key in the params or selections map. */
  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }

  /** The editor's label. */
  public String getTitle() { return mTitle; }
  public void setTitle(String pTitle) { mTitle = pTitle; }

  /** True when the editor sets a selection, false when it sets a chart parameter. */
  public boolean isSelection() { return mSelection; }
  public void setSelection(boolean pSelection) { mSelection = pSelection; }

  /** True when the chart cannot be drawn without a value for this editor. */
  public boolean isRequired() { return mRequired; }
  public void setRequired(boolean pRequired) { mRequired = pRequired; }

  /** The values the editor allows; any value when empty. */
  public String[] getValues() { return mValues; }
  public void setValues(String[] pValues) { mValues = pValues; }

  /** The editor's value in the request; null when none is given. */
  public String getValue(ServletRequest pRequest) throws EditorException {
    String value = pRequest.getParameter(mName);
    if (value == null || value.isEmpty()) return null;
    if (mValues.length > 0 && !Arrays.asList(mValues).contains(value)) {
      throw new EditorException("Editor " + mName + " does not allow " + value);
    }
    return value;
  }
}
