// Stand-in for the host platform's repository property descriptor: a property of an item
// descriptor, and whether removing the item removes the items it refers to (cascade="delete").
package atg.repository;

import atg.beans.DynamicPropertyDescriptor;

/** Describes one property of an item descriptor. */
public class RepositoryPropertyDescriptor extends DynamicPropertyDescriptor {
  private final boolean mCascadeDelete;

  public RepositoryPropertyDescriptor(String pName, boolean pCascadeDelete) {
    super(pName, null);
    mCascadeDelete = pCascadeDelete;
  }

  /** True when the definition gives the property cascade="delete". */
  public boolean getCascadeDelete() {
    return mCascadeDelete;
  }
}
