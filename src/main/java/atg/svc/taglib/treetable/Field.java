package atg.svc.taglib.treetable;

/**
 * Interface for a tree table field implementation.
 *
 */
public interface Field
{
  /**
   * Gets the template of the item the field shows.
   * @return The item template.
   */
  public ItemTemplate getItemTemplate();
}
