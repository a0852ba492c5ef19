// Stand-in for the host platform's site: a site configuration item of the site repository.
package atg.multisite;

import atg.repository.RepositoryItem;

/** A site, over its configuration item. */
public class Site {
  private final RepositoryItem mItem;

  public Site(RepositoryItem pItem) {
    mItem = pItem;
  }

  public String getId() {
    return mItem.getRepositoryId();
  }

  /** The site's name. */
  public String getItemDisplayName() {
    return (String) mItem.getPropertyValue("name");
  }
}
