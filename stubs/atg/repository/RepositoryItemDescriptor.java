// Stand-in for the host platform's item descriptor interface.
package atg.repository;

import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicBeanInfo;

/** Describes a kind of item: its name and properties, as the bean info of its items. */
public interface RepositoryItemDescriptor extends DynamicBeanInfo {
  String getItemDescriptorName();

  Repository getRepository();

  /** The view for querying items of this descriptor. */
  RepositoryView getRepositoryView() throws RepositoryException;

  /** The descriptor's attributes, as values of its bean descriptor. */
  DynamicBeanDescriptor getBeanDescriptor();
}
