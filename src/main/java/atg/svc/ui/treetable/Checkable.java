package atg.svc.ui.treetable;

import java.util.Collection;

/**
 * Functionality needed to perform checking of items in a tree table programmatically.
 *
 */
public interface Checkable
{
  //---------------------------------------
  // static members
  //---------------------------------------

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/treetable/Checkable.java#2 $$Change: 768842 $";

  //---------------------------------------
  // bean properties
  //---------------------------------------

  /**
   * Get the all item keys checked flag.
   * @return all item keys checked flag
   */
  public boolean getAreAllKeysChecked();
  
  //---------------------------------------
  // public methods
  //---------------------------------------

  /**
   * Merge the check state of the given items with the already checked keys.
   *
   * @param pCheckedItems collection of items specifying an alteration to checked keys values.
   */
  public void checkMerge(Collection pCheckedItems);

  /**
   * Try to check an item.
   * @param pItem data item to attempt to check
   */
  public void check(Object pItem);

  /**
   * Check all items.
   */
  public void checkAll();

}
