// Stand-in for the host platform's site context: sites come from the site storage adapter. The
// current site is the site of the context last pushed on the thread (none until one is pushed).
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.RepositoryException;

import java.util.ArrayDeque;
import java.util.Deque;

/** Finds sites and the current request's site. */
public class SiteContextManager extends GenericService {
  private SiteStorageAdapter mSiteStorageAdapter;

  public SiteStorageAdapter getSiteStorageAdapter() { return mSiteStorageAdapter; }
  public void setSiteStorageAdapter(SiteStorageAdapter pSiteStorageAdapter) { mSiteStorageAdapter = pSiteStorageAdapter; }

  private SiteManager mSiteManager;

  /** The manager of the configured sites. */
  public SiteManager getSiteManager() { return mSiteManager; }
  public void setSiteManager(SiteManager pSiteManager) { mSiteManager = pSiteManager; }

  private static final ThreadLocal<Deque<SiteContext>> sContexts = ThreadLocal.withInitial(ArrayDeque::new);

  /** The site of the thread's last pushed context, or null. */
  public static Site getCurrentSite() {
    SiteContext context = sContexts.get().peek();
    return context == null ? null : context.getSite();
  }

  /** The id of the current site, or null. */
  public static String getCurrentSiteId() {
    Site site = getCurrentSite();
    return site == null ? null : site.getId();
  }

  /** A context of the site of the id. */
  public SiteContext getSiteContext(String pSiteId) throws SiteContextException {
    return new SiteContext(getSite(pSiteId));
  }

  /** Makes the context's site the thread's current site. */
  public boolean pushSiteContext(SiteContext pContext) {
    sContexts.get().push(pContext);
    return true;
  }

  /**
   * Takes the context off the thread's stack: when it is on top, or with pAnywhere wherever it is.
   * Returns it, or null when it was not taken off.
   */
  public SiteContext popSiteContext(SiteContext pContext, boolean pAnywhere) {
    Deque<SiteContext> contexts = sContexts.get();
    if (contexts.peek() == pContext) return contexts.pop();
    return pAnywhere && contexts.remove(pContext) ? pContext : null;
  }

  /** The site of the id; no site for no id. */
  public Site getSite(String pSiteId) throws SiteContextException {
    if (pSiteId == null) return null;
    try {
      Site site = mSiteStorageAdapter.getSite(pSiteId);
      if (site == null) throw new SiteContextException("No site " + pSiteId);
      return site;
    } catch (RepositoryException exc) {
      throw new SiteContextException("Cannot read site " + pSiteId + ": " + exc);
    }
  }
}
