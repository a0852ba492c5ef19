// Stand-in for the host platform's site: a site configuration item of the site repository, whose
// properties it reads as its own.
package atg.multisite;

import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;

/** A site, over its configuration item. */
public class Site implements RepositoryItem {
  private final RepositoryItem mItem;

  public Site(RepositoryItem pItem) {
    mItem = pItem;
  }

  public String getId() {
    return mItem.getRepositoryId();
  }

  public String getRepositoryId() {
    return mItem.getRepositoryId();
  }

  /** The configuration item's property. */
  public Object getPropertyValue(String pPropertyName) {
    return mItem.getPropertyValue(pPropertyName);
  }

  public RepositoryItemDescriptor getItemDescriptor() throws RepositoryException {
    return mItem.getItemDescriptor();
  }

  public Repository getRepository() {
    return mItem.getRepository();
  }

  public boolean isTransient() {
    return mItem.isTransient();
  }

  /** The site's name. */
  public String getItemDisplayName() {
    return (String) mItem.getPropertyValue("name");
  }
}
