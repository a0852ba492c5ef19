// Stand-in for the host platform's repository item interface.
package atg.repository;

/** An item of a repository: an id and property values. */
public interface RepositoryItem {
  String getRepositoryId();

  /** The property's value, or its default. */
  Object getPropertyValue(String pPropertyName);

  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  Repository getRepository();

  /** True until the item has been added to its repository. */
  boolean isTransient();

  /** The item's name for people: its displayName property, else its id. */
  default String getItemDisplayName() {
    Object name = null;
    try {
      RepositoryItemDescriptor descriptor = getItemDescriptor();
      // Always displayName here; the platform reads the property the descriptor names as
      // display-name-property.
      if (descriptor != null && descriptor.hasProperty("displayName")) name = getPropertyValue("displayName");
    } catch (RepositoryException exc) {
      // no descriptor: the id
    }
    return name != null ? name.toString() : getRepositoryId();
  }
}
