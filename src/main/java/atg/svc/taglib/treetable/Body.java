package atg.svc.taglib.treetable;

/**
 * Interface for a tree table body implementation.
 *
 */
public interface Body
{
  /**
   * Finds the current item of the outermost body.
   * @return The current item.
   */
  public Object findItem();

  /**
   * Gets the tree table the body belongs to.
   * @return The tree table.
   */
  public TreeTable getTreeTable();
}
