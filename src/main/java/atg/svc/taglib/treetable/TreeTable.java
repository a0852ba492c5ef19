package atg.svc.taglib.treetable;

import atg.svc.ui.treetable.StateContainer;
import atg.svc.ui.treetable.View;

import java.util.Map;

/**
 * Interface for a tree table implementation: the tag that the head, column, body, field and check
 * box tags nest in.
 *
 */
public interface TreeTable
{
  /**
   * Gets the tree table ID.
   * @return The tree table ID.
   */
  public String getTreeTableId();

  /**
   * Gets the view object of the tree table.
   * @return The view object.
   */
  public View getView();

  /**
   * Gets the state container of the tree table.
   * @return The state container.
   */
  public StateContainer getStateContainer();

  /**
   * Gets the operation being rendered; an empty string for a whole page.
   * @return The operation name.
   */
  public String getOperation();

  /**
   * Sets a page variable.
   * @param pScope  page, request, session or application.
   * @param pName  The variable name.
   * @param pValue  The value.
   */
  public void setAttribute(String pScope, String pName, Object pValue);

  /**
   * Gets the percent widths of the columns by column key.
   * @return The percent widths by column key.
   */
  public Map getColumnPercentWidths();
}
