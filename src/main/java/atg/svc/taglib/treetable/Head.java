package atg.svc.taglib.treetable;

/**
 * Interface for a tree table head implementation.
 *
 */
public interface Head
{
  /**
   * Gets the tree table the head belongs to.
   * @return The tree table.
   */
  public TreeTable getTreeTable();

  /**
   * Returns true if the column headers show even when there are no items.
   * @return True if the column headers always show.
   */
  public boolean getAlwaysShowHeader();
}
