// Stand-in for the host platform's site context: sites come from the site storage adapter. The
// stand-in host serves one site context-free application, so no request has a current site.
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.RepositoryException;

/** Finds sites and the current request's site. */
public class SiteContextManager extends GenericService {
  private SiteStorageAdapter mSiteStorageAdapter;

  public SiteStorageAdapter getSiteStorageAdapter() { return mSiteStorageAdapter; }
  public void setSiteStorageAdapter(SiteStorageAdapter pSiteStorageAdapter) { mSiteStorageAdapter = pSiteStorageAdapter; }

  /** The current request's site: none in the stand-in host. */
  public static Site getCurrentSite() {
    return null;
  }

  /** The current request's site id: none in the stand-in host. */
  public static String getCurrentSiteId() {
    return null;
  }

  /** The site of the id. */
  public Site getSite(String pSiteId) throws SiteContextException {
    try {
      Site site = mSiteStorageAdapter.getSite(pSiteId);
      if (site == null) throw new SiteContextException("No site " + pSiteId);
      return site;
    } catch (RepositoryException exc) {
      throw new SiteContextException("Cannot read site " + pSiteId + ": " + exc);
    }
  }
}
