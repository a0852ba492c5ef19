/*
 * Base for the sortable header tags of a tree table. A subclass supplies the column key, and
 * getIsSorted compares that key with the sort key kept in the tree table's state container.
 * generateId builds the element id for this key from the tree table id, the column type and a
 * serialized Parameters object holding the key. The tag itself keeps no state, so initializeState
 * and resetState do nothing here.
 */
package atg.svc.taglib.treetable;

import atg.svc.ui.treetable.Parameters;
import atg.svc.ui.treetable.StateContainer;
import atg.svc.ui.util.Serializer;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base of the tree table tags that sort the items by their key.
 *
 */
public abstract class AbstractSortableTag extends
  TagSupport
{
  /**
   * Gets the key the items are sorted by when this tag is chosen.
   * @return The sort key.
   */
  public abstract String getKey();

  /**
   * Prepares the tag for the state of the tree table. The sort key is read from the state
   * container itself when rendering, so this base keeps nothing.
   * @param pStateContainer  The state container of the tree table.
   */
  protected void initializeState(StateContainer pStateContainer)
  {
  }

  /**
   * Returns true if the items are sorted by this tag's key.
   * @param pStateContainer  The state container of the tree table.
   * @return True if the items are sorted by this tag's key.
   */
  public boolean getIsSorted(StateContainer pStateContainer)
  {
    // False when the tag has no key or the table has no state, so an unsorted table or one without
    // a view marks no column as sorted; the strings must match exactly.
    return getKey() !=
        null &&
        pStateContainer !=
        null &&
        getKey().equals(pStateContainer.getSortKey());
  }

  /**
   * Generates an ID for the widget: the tree table ID, the column type and the serialized
   * parameters carrying the sort key.
   * @param pTreeTableId  The tree table ID.
   * @return The generated ID.
   * @exception IOException
   *   Thrown if the parameters cannot be serialized.
   */
  protected String generateId(String pTreeTableId)
    throws IOException
  {
    Parameters parameters =
      new Parameters(pTreeTableId);

    // The key is serialized with the parameters, so it has to be serializable, which a String is;
    // a null key serializes as null.
    parameters.setObject(getKey());

    // For tree table id t1 the result is t1, then ColumnTag.TYPE, then the Base64 text, joined by
    // colons. URL-safe Base64 has no colon, so the last part can be split off at the last colon.
    return pTreeTableId +
        ":" +
        ColumnTag.TYPE +
        ":" +
        Serializer.writeObject(parameters);
  }

  /**
   * Based on the current state, resets to the initial conditions.
   */
  protected void resetState()
  {
  }
}
