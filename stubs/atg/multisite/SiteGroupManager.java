// Stand-in for the host platform's site group manager: site groups (siteGroup items of the site
// repository) list sites that share the things of the shareable types they name.
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Finds the sites that share with a site. */
public class SiteGroupManager extends GenericService {
  private SiteManager mSiteManager;

  public SiteManager getSiteManager() { return mSiteManager; }
  public void setSiteManager(SiteManager pSiteManager) { mSiteManager = pSiteManager; }

  /**
   * The sites of the groups that hold the site and share the type (any type when null), the site
   * itself left out when pExcludeCurrentSite, disabled sites when pExcludeInactiveSites.
   */
  public Collection<Site> findSharingSites(String pSiteId, String pShareableTypeId, boolean pExcludeCurrentSite,
                                           boolean pExcludeInactiveSites) throws SiteContextException {
    Set<RepositoryItem> sites = new LinkedHashSet<>();
    try {
      RepositoryView view = mSiteManager.getSiteRepository().getView("siteGroup");
      RepositoryItem[] groups = view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
      for (RepositoryItem group : groups == null ? new RepositoryItem[0] : groups) {
        Collection<?> members = (Collection<?>) group.getPropertyValue("sites");
        Collection<?> types = (Collection<?>) group.getPropertyValue("shareableTypes");
        boolean holdsSite = members.stream().anyMatch(s -> ((RepositoryItem) s).getRepositoryId().equals(pSiteId));
        if (holdsSite && (pShareableTypeId == null || types.contains(pShareableTypeId))) {
          for (Object member : members) sites.add((RepositoryItem) member);
        }
      }
    } catch (RepositoryException exc) {
      throw new SiteContextException("Cannot read the site groups: " + exc);
    }
    List<Site> sharing = new ArrayList<>();
    for (RepositoryItem site : sites) {
      if (pExcludeCurrentSite && site.getRepositoryId().equals(pSiteId)) continue;
      if (pExcludeInactiveSites && !mSiteManager.isEnabled(site)) continue;
      sharing.add(new Site(site));
    }
    return sharing;
  }
}
