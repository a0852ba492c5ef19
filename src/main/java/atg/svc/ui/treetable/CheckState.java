package atg.svc.ui.treetable;

/**
 * Class to hold check state for the TreeTable component.
 *
 */

public class CheckState extends KeyHolderState
  implements java.io.Serializable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -6263061615634735381L;

  //---------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/CheckState.java#2 $$Change: 768842 $";

}
