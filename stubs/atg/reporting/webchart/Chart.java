// Stand-in for the chart engine's chart descriptor, configured as a component: its id and title,
// its editors, and the data it is drawn from (a comma-separated file on the configuration path,
// the columns that are its dimensions and the columns that are its measures).
package atg.reporting.webchart;

import atg.reporting.webchart.editor.EditorDescriptor;

/** A chart that pages can list, describe and link to. */
public class Chart {
  private String mId;
  private String mTitle;
  private EditorDescriptor[] mEditors = new EditorDescriptor[0];
  private String mDataFile;
  private String[] mDimensions = new String[0];
  private String[] mMeasures = new String[0];

  /** The chart's id, as pages name it. */
  public String getId() { return mId; }
  public void setId(String pId) { mId = pId; }

  public String getTitle() { return mTitle; }
  public void setTitle(String pTitle) { mTitle = pTitle; }

  /** The editors that set the chart's parameters and selections. */
  public EditorDescriptor[] getEditors() { return mEditors; }
  public void setEditors(EditorDescriptor[] pEditors) { mEditors = pEditors; }

  /** The data file, a path on the configuration path whose first line names the columns. */
  public String getDataFile() { return mDataFile; }
  public void setDataFile(String pDataFile) { mDataFile = pDataFile; }

  /** The columns the chart's cubes are broken down by. */
  public String[] getDimensions() { return mDimensions; }
  public void setDimensions(String[] pDimensions) { mDimensions = pDimensions; }

  /** The columns summed, one cube each. */
  public String[] getMeasures() { return mMeasures; }
  public void setMeasures(String[] pMeasures) { mMeasures = pMeasures; }
}
