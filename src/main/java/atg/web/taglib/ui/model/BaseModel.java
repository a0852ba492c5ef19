/*
 * Base for the table, row, cell, column and container models: an id, a width and a height kept as
 * text, plus a CSS class and an inline style. Every field starts null, and setters store values as
 * given, with no parsing or checks.
 */
package atg.web.taglib.ui.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

   public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/BaseModel.java#2 $$Change: 768839 $";

   protected String mId = null;  

   /**
    * Kept as strings, so a value such as 100% passes through the model unchanged.
    */
   protected String mWidth = null;
   protected String mHeight = null;

   protected String mCss = null;
   protected String mStyle = null;

   public String getId() {
      return mId;
   }

   public void setId(String pId) {
      mId = pId;
   }

   public String getCss() {
      return mCss;
   }

   public void setCss(String pCss) {
      mCss = pCss;
   }

   public String getHeight() {
      return mHeight;
   }

   public void setHeight(String pHeight) {
      mHeight = pHeight;
   }

   public String getWidth() {
      return mWidth;
   }

   public void setWidth(String pWidth) {
      mWidth = pWidth;
   }  

   public String getStyle() {
      return mStyle;
   }

   public void setStyle(String pStyle) {
      mStyle = pStyle;
   }

}
