/*
 * Row counterpart of HTMLTableCellModel, without contents: a row's iteration number, an
 * alternate-shading flag and CSS classes for the shaded and unshaded states. DisplayList renders
 * its rows without a row model, so these values matter only to code that builds one.
 */
package atg.web.taglib.ui.model;

public class HTMLTableRowModel extends BaseModel {

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/HTMLTableRowModel.java#2 $$Change: 768839 $";

  /**
   * Starts at 0, and the shading flag starts false. Neither value has a range check.
   */
  protected int mIterationNumber = 0;
  protected boolean mAlternateRowShading = false;
  // STYLING
  protected String mCssShadingOn = null;
  protected String mCssShadingOff = null;

  public boolean isAlternateRowShading() {
    return mAlternateRowShading;
  }

  public void setAlternateRowShading(boolean pAlternateRowShading) {
    mAlternateRowShading = pAlternateRowShading;
  }

  public String getCssShadingOff() {
    return mCssShadingOff;
  }

  public void setCssShadingOff(String pCssShadingOff) {
    mCssShadingOff = pCssShadingOff;
  }

  public String getCssShadingOn() {
    return mCssShadingOn;
  }

  public void setCssShadingOn(String pCssShadingOn) {
    mCssShadingOn = pCssShadingOn;
  }

  public int getIterationNumber() {
    return mIterationNumber;
  }

  public void setIterationNumber(int pIterationNumber) {
    mIterationNumber = pIterationNumber;
  }

}
