package atg.svc.taglib.treetable;

import atg.svc.ui.treetable.StateContainer;
import atg.svc.ui.treetable.View;

/**
 * Interface for a tree table control bar implementation.
 *
 */
public abstract interface ControlBar
{
  /**
   * Control bar implementations expose their tree table's id, view and state container through
   * this interface. getImplementation returns the object that implements it.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/ControlBar.java#2 $$Change: 768842 $";

  /**
   * Gets the implementing object of the control bar.
   *
   * @return The implementing object of the control bar.
   */
  public abstract Object getImplementation();

  /**
   * Gets the state container associated with the control bar.
   *
   * @return The state container associated with the control bar.
   */
  public abstract StateContainer getStateContainer();

  /**
   * Gets the tree table ID associated with the control bar.
   *
   * @return The tree table ID associated with the control bar.
   */
  public abstract String getTreeTableId();

  /**
   * Gets the view object associated with the control bar.
   *
   * @return The view object associated with the control bar.
   */
  public abstract View getView();
}
