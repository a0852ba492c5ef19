package atg.svc.ui.util;

import atg.nucleus.GenericService;

/**
 *  This class is only used to determine which menu items need to be shown in the utilities frame. 
 *  Just add any new menu items here as needed.
 */
public class UtilitiesMenuItems extends GenericService {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/ui/util/UtilitiesMenuItems.java#2 $$Change: 768842 $";

  /**
   * False by default, so the documentation link stays hidden unless configured on.
   */
  boolean showDocumentationLink = false; 

  public boolean getShowDocumentationLink()
  { return showDocumentationLink; }
  public void setShowDocumentationLink( boolean pParam )
  { showDocumentationLink = pParam; }
}
