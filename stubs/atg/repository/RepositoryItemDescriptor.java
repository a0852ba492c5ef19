// Stand-in for the host platform's item descriptor interface.
package atg.repository;

import java.beans.BeanDescriptor;

/** Describes a kind of item: its name and properties. */
public interface RepositoryItemDescriptor {
  String getItemDescriptorName();

  Repository getRepository();

  /** The view for querying items of this descriptor. */
  RepositoryView getRepositoryView() throws RepositoryException;

  /** The names of the descriptor's properties. */
  String[] getPropertyNames();

  boolean hasProperty(String pPropertyName);

  /** The descriptor's attributes, as values of its bean descriptor. */
  BeanDescriptor getBeanDescriptor();
}
