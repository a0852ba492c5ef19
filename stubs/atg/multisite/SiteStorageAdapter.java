// Stand-in for the host platform's site storage: the siteConfiguration items of the site
// repository.
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

/** Reads sites from the site repository. */
public class SiteStorageAdapter extends GenericService {
  /** The item descriptor of sites. */
  public static final String SITE_DESCRIPTOR = "siteConfiguration";

  private Repository mSiteRepository;

  public Repository getSiteRepository() { return mSiteRepository; }
  public void setSiteRepository(Repository pSiteRepository) { mSiteRepository = pSiteRepository; }

  /** Every configured site. */
  public Site[] getAllSites() throws RepositoryException {
    RepositoryItem[] items = mSiteRepository.getView(SITE_DESCRIPTOR)
        .executeQuery(mSiteRepository.getView(SITE_DESCRIPTOR).getQueryBuilder().createUnconstrainedQuery());
    Site[] sites = new Site[items == null ? 0 : items.length];
    for (int i = 0; i < sites.length; i++) sites[i] = new Site(items[i]);
    return sites;
  }

  /** The site of the id, or null. */
  public Site getSite(String pSiteId) throws RepositoryException {
    RepositoryItem item = mSiteRepository.getItem(pSiteId, SITE_DESCRIPTOR);
    return item == null ? null : new Site(item);
  }
}
