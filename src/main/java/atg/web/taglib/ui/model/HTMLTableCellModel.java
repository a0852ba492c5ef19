/*
 * Carries what one table cell needs: its contents, its position in the list, whether alternate row
 * shading is on, and CSS classes for the shaded and unshaded states. DisplayList fills the id, the
 * shading flag, the iteration number and, when a property is named, the contents. It leaves both
 * shading classes null.
 */
package atg.web.taglib.ui.model;

public class HTMLTableCellModel extends BaseModel {
   public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/HTMLTableCellModel.java#2 $$Change: 768839 $";
   /**
    * Stays 0 unless set; DisplayList sets it from 1 upward, one per item.
    */
   protected int mIterationNumber = 0;
   protected boolean mAlternateRowShading = false;   
   protected String mContents = null;

   // STYLING
   protected String mCssShadingOn = null;
   protected String mCssShadingOff = null;

   public boolean isAlternateRowShading() {
      return mAlternateRowShading;
   }

   public void setAlternateRowShading(boolean pAlternateRowShading) {
      mAlternateRowShading = pAlternateRowShading;
   }

   public String getContents() {
      return mContents;
   }

   public void setContents(String pContents) {
      mContents = pContents;
   }

   public int getIterationNumber() {
      return mIterationNumber;
   }

   public void setIterationNumber(int pIterationNumber) {
      mIterationNumber = pIterationNumber;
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

}
