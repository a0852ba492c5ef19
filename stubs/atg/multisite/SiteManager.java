// Stand-in for the host platform's site manager: the sites of the site repository, which are
// enabled (their enabled property, true unless set false), and the property naming a site.
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.ArrayList;
import java.util.List;

/** The configured sites. */
public class SiteManager extends GenericService {
  private Repository mSiteRepository;

  public Repository getSiteRepository() { return mSiteRepository; }
  public void setSiteRepository(Repository pSiteRepository) { mSiteRepository = pSiteRepository; }

  /** The site configuration items, or null when there are none. */
  public RepositoryItem[] getAllSites() throws RepositoryException {
    RepositoryView view = mSiteRepository.getView(SiteStorageAdapter.SITE_DESCRIPTOR);
    return view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
  }

  /** The enabled sites of those given. */
  public RepositoryItem[] filterDisabledSites(RepositoryItem[] pSites) {
    List<RepositoryItem> enabled = new ArrayList<>();
    for (RepositoryItem site : pSites) if (isEnabled(site)) enabled.add(site);
    return enabled.toArray(new RepositoryItem[0]);
  }

  /** True unless the site's enabled property is false. */
  public boolean isEnabled(RepositoryItem pSite) {
    return !Boolean.FALSE.equals(pSite.getPropertyValue("enabled"));
  }

  /** True when any site is configured. */
  public boolean isMultisiteEnabled() {
    try {
      return getAllSites() != null;
    } catch (RepositoryException exc) {
      logError(exc);
      return false;
    }
  }

  /** The site property holding the site's name. */
  public String getNamePropertyName() {
    return "name";
  }
}
