package atg.svc.taglib.treetable;

/**
 * Interface for the template that renders one item of a tree table body.
 *
 */
public interface ItemTemplate
{
  /**
   * Gets the body the item belongs to.
   * @return The body.
   */
  public Body getBody();

  /**
   * Gets the key of the current item.
   * @return The item key.
   */
  public Object getKeyObject();
}
