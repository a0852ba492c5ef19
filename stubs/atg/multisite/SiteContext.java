// Stand-in for the host platform's site context: the site a thread works in while the context is
// pushed on the site context manager.
package atg.multisite;

/** A site made current. */
public class SiteContext {
  private final Site mSite;

  public SiteContext(Site pSite) {
    mSite = pSite;
  }

  public Site getSite() {
    return mSite;
  }
}
