/*
 * Serializable holder of one tree table's state. View reads it to deal items into columns and to
 * test whether all items are checked, and AbstractSortableTag reads it to mark the sorted column.
 * No value is checked here, so callers must keep the rules stated on each setter.
 */
package atg.svc.ui.treetable;

import java.io.Serializable;

/**
 * The state of one tree table: how many columns its items are laid out in, which items are
 * checked and which column key it is sorted by.
 */
public class StateContainer
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * View.getItemsByColumn steps through the items by this value, so it must stay at least 1; at 0
   * that loop would never advance.
   */
  int mColumns = 1;
  /**
   * Null until set; while it is null, View.getAreAllKeysChecked returns false.
   */
  CheckState mCheckState = null;
  /**
   * AbstractSortableTag.getIsSorted compares it with equals, so it must match a column key
   * exactly.
   */
  String mSortKey = null;

  /**
   * Get the number of columns the items are laid out in; 1 by default.
   * @return the number of columns
   */
  public int getColumns()
  {
    return mColumns;
  }

  /**
   * Set the number of columns the items are laid out in.
   * @param pColumns number of columns, at least 1
   */
  public void setColumns(int pColumns)
  {
    mColumns = pColumns;
  }

  /**
   * Get the check state, or null before one is set.
   * @return the check state
   */
  public CheckState getCheckState()
  {
    return mCheckState;
  }

  /**
   * Set the check state.
   * @param pCheckState the check state
   */
  public void setCheckState(CheckState pCheckState)
  {
    mCheckState = pCheckState;
  }

  /**
   * Get the key of the column the items are sorted by, or null when unsorted.
   * @return the sort column key
   */
  public String getSortKey()
  {
    return mSortKey;
  }

  /**
   * Set the key of the column the items are sorted by.
   * @param pSortKey the sort column key
   */
  public void setSortKey(String pSortKey)
  {
    mSortKey = pSortKey;
  }
}
