// Stand-in for the host platform's SQL repository item: an item of atg.adapter.gsa.GSARepository,
// whose list properties are read as ChangeAwareLists.
package atg.adapter.gsa;

import atg.repository.ItemDescriptorImpl;
import atg.repository.RepositoryItemImpl;

import java.util.List;

/** An item of an in-memory GSARepository. */
public class GSAItem extends RepositoryItemImpl {
  public GSAItem(String pId, ItemDescriptorImpl pDescriptor, boolean pTransient) {
    super(pId, pDescriptor, pTransient);
  }

  /** The value; a list comes as a ChangeAwareList over the stored list. */
  public Object getPropertyValue(String pPropertyName) {
    Object value = super.getPropertyValue(pPropertyName);
    return value instanceof List && !(value instanceof ChangeAwareList) ? new ChangeAwareList((List<?>) value) : value;
  }
}
