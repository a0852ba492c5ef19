/*
 * Carries a tree table id and one object, the two values that AbstractSortableTag.generateId
 * serializes through Serializer into an element id. Because it is serialized, the object it holds
 * must itself be serializable. The id is fixed in the constructor, and the object is set
 * afterwards.
 */
package atg.svc.ui.treetable;

import java.io.Serializable;

/**
 * The parameters of a tree table operation that an element id carries: the tree table id and the
 * object the operation applies to, such as an item key.
 */
public class Parameters
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  String mTreeTableId;
  /**
   * Null until setObject is called; a null object serializes without error.
   */
  Object mObject = null;

  /**
   * Parameters for the tree table.
   * @param pTreeTableId tree table id
   */
  public Parameters(String pTreeTableId)
  {
    mTreeTableId = pTreeTableId;
  }

  /**
   * Get the tree table id.
   * @return the tree table id
   */
  public String getTreeTableId()
  {
    return mTreeTableId;
  }

  /**
   * Get the object the operation applies to.
   * @return the object
   */
  public Object getObject()
  {
    return mObject;
  }

  /**
   * Set the object the operation applies to.
   * @param pObject the object, serializable
   */
  public void setObject(Object pObject)
  {
    mObject = pObject;
  }
}
