package atg.svc.ui.treetable;

/**
 * Class to hold expand state for the TreeTable component.
 *
 */
public class ExpandState extends KeyHolderState
  implements java.io.Serializable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  //-------------------------------------
  /**
   * Serial version UID
   */
  private static final long serialVersionUID = -1344264728204593689L;
  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/ExpandState.java#2 $$Change: 768842 $";

}
