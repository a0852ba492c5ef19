/*
 * Describes a container element on top of the base id, size and styling: its own container id,
 * whether it is visible and whether it is an iframe. The last three fields apply to the iframe
 * case and default to a blank page, no frame border and no scrolling. All values are stored as
 * given.
 */
package atg.web.taglib.ui.model;

public class HTMLContainerModel extends BaseModel {
   public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/HTMLContainerModel.java#2 $$Change: 768839 $";

   /**
    * Separate from the inherited mId, so one model can carry two distinct identifiers.
    */
   protected String mContainerId = null;  
   protected boolean mIframe = false;
   protected boolean mVisible = false;

   // IFRAME OPTIONS
   protected String mSrc = "about:blank";
   protected boolean mFrameBorder = false;
   protected String mScrolling = "no";

   public String getContainerId() {
      return mContainerId;
   }

   public void setContainerId(String pContainerId) {
      mContainerId = pContainerId;
   }

   public boolean isFrameBorder() {
      return mFrameBorder;
   }

   public void setFrameBorder(boolean pFrameBorder) {
      mFrameBorder = pFrameBorder;
   }

   public boolean isIframe() {
      return mIframe;
   }

   public void setIframe(boolean pIframe) {
      mIframe = pIframe;
   }

   public String getScrolling() {
      return mScrolling;
   }

   public void setScrolling(String pScrolling) {
      mScrolling = pScrolling;
   }

   public String getSrc() {
      return mSrc;
   }

   public void setSrc(String pSrc) {
      mSrc = pSrc;
   }

   public boolean isVisible() {
      return mVisible;
   }

   public void setVisible(boolean pVisible) {
      mVisible = pVisible;
   }    

}
