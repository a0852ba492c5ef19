package atg.svc.ui.treetable;

import java.util.Collection;

/**
 * Functionality needed to perform expanding items in a tree table programmatically.
 *
 */
public interface Expandable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/Expandable.java#2 $$Change: 768842 $";

  //---------------------------------------
  // public methods
  //---------------------------------------

  /**
   * Return true if the item provided can be expanded, false otherwise.
   *
   * @param pItem data item
   * @return true if the item provided can be expanded, false otherwise.
   */
  public boolean getItemHasChildren(Object pItem);

  /**
   * Return depth for the item provided.
   *
   * @param pItem data item
   * @return depth for the item provided.
   */
  public int getItemDepth(Object pItem);

  /**
   * Expand the item provided by converting the item to a Collection of its child items.
   * @param pNode node to be expanded
   * @return a Collection of child items
   */
  public Collection expand(Object pNode);

}
