package atg.svc.taglib.treetable;

/**
 * Interface for a tree table column implementation.
 *
 */
public abstract interface Column
{
  /**
   * CheckBoxTag finds enclosing columns through this interface and reaches the tree table through
   * getHead.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/UI/src/taglibs/svc-uiTaglib/classes/atg/svc/taglib/treetable/Column.java#2 $$Change: 768842 $";

  /**
   * Gets the head associated with a column.
   *
   * @return The head associated with the column.
   */
  public abstract Head getHead();
}
