/*
 * Model behind a tree table tag. It holds the item list and a StateContainer, deals the items
 * across the state's columns in turn, and answers whether there are any items and whether all of
 * them are checked. setItems replaces null with an empty list, so the items are never null, while
 * the state can be swapped as a whole.
 */
package atg.svc.ui.treetable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The items a tree table shows, with its state. Items are dealt to the state's columns in turn,
 * the first item to column 0; an item is its own key in the check state.
 */
public class View
{
  List mItems = Collections.EMPTY_LIST;
  StateContainer mState = new StateContainer();

  /**
   * Get the items.
   * @return the items, in order
   */
  public List getItems()
  {
    return mItems;
  }

  /**
   * Set the items.
   * @param pItems the items, in order
   */
  public void setItems(List pItems)
  {
    // Null becomes an empty list, so the other methods never see null; a non-null list is kept as
    // given, not copied.
    mItems = pItems != null ? pItems : Collections.EMPTY_LIST;
  }

  /**
   * Get the state of the tree table.
   * @return the state
   */
  public StateContainer getState()
  {
    return mState;
  }

  /**
   * Set the state of the tree table.
   * @param pState the state
   */
  public void setState(StateContainer pState)
  {
    mState = pState;
  }

  /**
   * Return true if there are items.
   * @return true if there are items
   */
  public boolean getHasItems()
  {
    return !mItems.isEmpty();
  }

  /**
   * Get the items of one column: with 3 columns, column 0 holds items 0, 3, 6 and so on.
   * @param pColumn column index
   * @return the items of the column, in order
   */
  public Collection getItemsByColumn(int pColumn)
  {
    List items = new ArrayList();
    // With 7 items and 3 columns, column 0 gets items 0, 3 and 6, column 1 gets 1 and 4, and
    // column 2 gets 2 and 5. A column index at or past the item count gives an empty list.
    for (int i = pColumn; i < mItems.size(); i += mState.getColumns()) {
      items.add(mItems.get(i));
    }
    return items;
  }

  /**
   * Return true if there are items and every item is checked.
   * @return true if every item is checked
   */
  public boolean getAreAllKeysChecked()
  {
    CheckState checkState = mState.getCheckState();
    // An empty view is never all checked; items are matched against the check keys with equals,
    // since each item is its own key.
    return getHasItems() && checkState != null && checkState.getKeys().containsAll(mItems);
  }
}
