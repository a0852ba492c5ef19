/*
 * Table-level settings on top of the base id, size and styling: border width, cell padding and
 * cell spacing, all starting at 0.
 */
package atg.web.taglib.ui.model;

public class HTMLTableModel extends BaseModel {

   public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/HTMLTableModel.java#2 $$Change: 768839 $";

   // SPACING
   protected int mBorder = 0;
   protected int mCellPadding = 0;
   protected int mCellSpacing = 0;

   public HTMLTableModel() {
   }

   /**
    * Sets the three common fields in one call. DisplayList uses the no-argument form and calls the
    * setters instead.
    */
   public HTMLTableModel(String pId, String pWidth, String pHeight) {
      mId = pId;  
      mWidth = pWidth;
      mHeight = pHeight;
   }

   public int getBorder() {
      return mBorder;
   }

   public void setBorder(int pBorder) {
      mBorder = pBorder;
   }

   public int getCellPadding() {
      return mCellPadding;
   }

   public void setCellPadding(int pCellPadding) {
      mCellPadding = pCellPadding;
   }

   public int getCellSpacing() {
      return mCellSpacing;
   }

   public void setCellSpacing(int pCellSpacing) {
      mCellSpacing = pCellSpacing;
   }   

}
