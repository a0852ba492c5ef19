// Stand-in for the host platform's virtual context roots: a site's pages may be served under
// another path (a virtual context root) than the web application's real one.
package atg.servlet;

import atg.nucleus.GenericService;

import java.util.Map;

/** Maps paths under a virtual context root to the real servlet paths. */
public class VirtualContextRootService extends GenericService {
  private Map<String, String> mVirtualContextRoots;

  /** Each virtual context root, such as /shop, mapped to the real one, such as /store. */
  public Map<String, String> getVirtualContextRoots() { return mVirtualContextRoots; }
  public void setVirtualContextRoots(Map<String, String> pVirtualContextRoots) { mVirtualContextRoots = pVirtualContextRoots; }

  /** The path with its virtual context root replaced by the real one; unchanged when it has none. */
  public String getRealServletPath(String pPath) {
    if (mVirtualContextRoots != null && pPath != null) {
      for (Map.Entry<String, String> root : mVirtualContextRoots.entrySet()) {
        if (pPath.equals(root.getKey()) || pPath.startsWith(root.getKey() + "/")) {
          return root.getValue() + pPath.substring(root.getKey().length());
        }
      }
    }
    return pPath;
  }
}
