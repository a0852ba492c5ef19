// Stand-in for the host platform's request utilities: the request being served on this thread,
// the request attribute the pipeline keeps its request under, the user's locale, and HTML escaping.
package atg.servlet;

import atg.repository.RepositoryItem;

import java.util.Locale;

import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;

/** Static helpers over the current request. */
public class ServletUtil {
  /** The session attribute in which the page filter stores whether the session must be restored. */
  public static final String SESSION_NEEDS_RESTORE = "atg.servlet.sessionNeedsRestore";
  /** The request attribute holding the servlet container's filter chain. */
  public static final String PAGE_FILTER_CHAIN_ATTRIBUTE = "atg.servlet.pageFilterChain";
  /** The request attribute holding the pipeline's request. */
  public static final String DYNAMO_REQUEST_ATTRIBUTE = "atg.servlet.request";
  /** The path of the request-scoped component that holds the request's locale. */
  public static final String REQUEST_LOCALE_PATH = "/atg/dynamo/servlet/RequestLocale";

  private static final ThreadLocal<DynamoHttpServletRequest> sCurrentRequest = new ThreadLocal<>();

  /** The request being served on this thread, or null. */
  public static DynamoHttpServletRequest getCurrentRequest() {
    return sCurrentRequest.get();
  }

  public static void setCurrentRequest(DynamoHttpServletRequest pRequest) {
    if (pRequest == null) sCurrentRequest.remove();
    else sCurrentRequest.set(pRequest);
  }

  /** The pipeline's request for a servlet container request, or null before the pipeline ran. */
  public static DynamoHttpServletRequest getDynamoRequest(ServletRequest pRequest) {
    ServletRequest request = pRequest;
    while (request != null) {
      if (request instanceof DynamoHttpServletRequest) return (DynamoHttpServletRequest) request;
      Object attribute = request.getAttribute(DYNAMO_REQUEST_ATTRIBUTE);
      if (attribute instanceof DynamoHttpServletRequest) return (DynamoHttpServletRequest) attribute;
      request = request instanceof ServletRequestWrapper ? ((ServletRequestWrapper) request).getRequest() : null;
    }
    return null;
  }

  /** The path of the session-scoped profile of the current user. */
  public static final String PROFILE_PATH = "/atg/userprofiling/Profile";

  /** The profile of the current request's user, or null outside a request. */
  public static RepositoryItem getCurrentUserProfile() {
    DynamoHttpServletRequest request = getCurrentRequest();
    return request == null ? null : (RepositoryItem) request.resolveName(PROFILE_PATH);
  }

  /** The locale of the request's RequestLocale component, else the browser's. */
  public static Locale getUserLocale(DynamoHttpServletRequest pRequest) {
    if (pRequest == null) return Locale.getDefault();
    Object requestLocale = pRequest.resolveName(REQUEST_LOCALE_PATH);
    if (requestLocale instanceof RequestLocale && ((RequestLocale) requestLocale).getLocale() != null) {
      return ((RequestLocale) requestLocale).getLocale();
    }
    return pRequest.getLocale();
  }

  /** The locale of the current request's user. */
  public static Locale getUserLocale() {
    return getUserLocale(getCurrentRequest());
  }

  /** The text with &, <, > and " written as HTML character entities; null for null. */
  public static String escapeHtmlString(String pText) {
    if (pText == null) return null;
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * The URL a redirect goes to: one with a scheme or an absolute path stays as it is; a relative
   * one is resolved against the folder of the request's URI when pRelativeToRequest is true.
   */
  public static String processRedirectURL(String pURL, DynamoHttpServletRequest pRequest, boolean pRelativeToRequest) {
    if (!pRelativeToRequest || pURL.startsWith("/") || pURL.contains("://")) return pURL;
    String uri = pRequest.getRequestURI();
    return uri.substring(0, uri.lastIndexOf('/') + 1) + pURL;
  }

  /** Ends the request on this thread once the pipeline has returned. */
  public static void processPostRequestProcessors(DynamoHttpServletRequest pRequest,
                                                  DynamoHttpServletResponse pResponse) {
    // No post-request processors run in this stub; it only clears the thread's current request,
    // and only when that request is pRequest.
    if (getCurrentRequest() == pRequest) setCurrentRequest(null);
  }

  /**
   * The id of the session of the parent web application that the request's session joins. The
   * stand-in host runs one web application, so there is no parent session: null.
   */
  public static String getParentSessionId(HttpServletRequest pRequest) {
    return null;
  }
}
