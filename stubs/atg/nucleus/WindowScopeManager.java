// Stand-in for the host platform's window-scope manager: window ids come from the current
// request's "_windowid" parameter (or attribute), and new ones are made unique in this JVM.
package atg.nucleus;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.concurrent.atomic.AtomicLong;

/** Names the browser window a request comes from. */
public class WindowScopeManager {
  /** The request parameter and attribute naming the window. */
  public static final String WINDOW_ID_PARAM = "_windowid";

  private static final AtomicLong sNextId = new AtomicLong(System.currentTimeMillis());

  /** The current request's window id, or null. */
  public static String getCurrentWindowId() {
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    if (request == null) return null;
    Object id = request.getAttribute(WINDOW_ID_PARAM);
    return id != null ? id.toString() : request.getParameter(WINDOW_ID_PARAM);
  }

  /** A new window id. */
  public static String generateId() {
    return Long.toString(sNextId.incrementAndGet());
  }
}
