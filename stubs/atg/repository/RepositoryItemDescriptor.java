// Stand-in for the host platform's item descriptor interface.
package atg.repository;

import java.beans.BeanDescriptor;

/** Describes a kind of item: its name and properties. */
public interface RepositoryItemDescriptor {
  String getItemDescriptorName();

  Repository getRepository();

  /** The view for querying items of this descriptor. */
  RepositoryView getRepositoryView() throws RepositoryException;

  /** The descriptor's attributes, as values of its bean descriptor. */
  BeanDescriptor getBeanDescriptor();
}
