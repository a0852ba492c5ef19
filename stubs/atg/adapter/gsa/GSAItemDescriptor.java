// Stand-in for the host platform's SQL repository item descriptor: an item descriptor of
// atg.adapter.gsa.GSARepository, with its super-type.
package atg.adapter.gsa;

import atg.repository.ItemDescriptorImpl;

/** An item descriptor of an in-memory GSARepository. */
public class GSAItemDescriptor extends ItemDescriptorImpl {
  public GSAItemDescriptor(String pName, GSARepository pRepository, GSAItemDescriptor pSuperType) {
    super(pName, pRepository, pSuperType);
  }

  /** The descriptor this one is a sub-type of, or null. */
  public GSAItemDescriptor getSuperTypeDescriptor() {
    return (GSAItemDescriptor) getSuperType();
  }
}
