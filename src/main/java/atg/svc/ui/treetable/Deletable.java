package atg.svc.ui.treetable;

import java.util.Collection;

/**
 * Functionality needed to perform deleting items in a tree table programmatically.
 *
 */
public interface Deletable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/Deletable.java#2 $$Change: 768842 $";

  //---------------------------------------
  // public methods
  //---------------------------------------

  /**
   * Delete selected items.
   * @param pDeletedItems collection of items to delete
   */
  public void delete(Collection pDeletedItems);

  /**
   * Delete an item.
   * @param pItem data item to attempt to delete
   */
  public void deleteItem(Object pItem);

}
