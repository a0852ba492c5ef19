// Stand-in for the host platform's request: wraps the servlet container's request, holds the
// parameters a page or droplet sets, renders open parameters, and resolves components, keeping
// request-scoped ones in itself and session- and window-scoped ones in the HTTP session (those
// of a window apart, by the request's window id). It is also a logger, under its own name.
package atg.servlet;

import atg.nucleus.Nucleus;
import atg.nucleus.WindowScopeManager;
import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.nucleus.naming.ComponentName;
import atg.nucleus.naming.ParameterName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

/** The request that pipeline servlets, droplets and components see. */
public class DynamoHttpServletRequest extends HttpServletRequestWrapper implements ApplicationLogging {
  /** The session attribute holding the session's components. */
  public static final String SESSION_COMPONENTS = "atg.nucleus.sessionComponents";
  /** The session attribute holding the components of each of the session's windows. */
  public static final String WINDOW_COMPONENTS = "atg.nucleus.windowComponents";

  private final Map<String, Object> mParameters = new HashMap<>();
  private final Map<String, Object> mRequestComponents = new HashMap<>();
  private DynamoHttpServletResponse mResponse;
  private Nucleus mNucleus;

  public DynamoHttpServletRequest(HttpServletRequest pRequest) {
    super(pRequest);
  }

  public DynamoHttpServletRequest(HttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    super(pRequest);
    mResponse = pResponse;
  }

  /** The container this request resolves against, by default the global one. */
  public Nucleus getNucleus() {
    return mNucleus != null ? mNucleus : Nucleus.getGlobalNucleus();
  }

  public void setNucleus(Nucleus pNucleus) {
    mNucleus = pNucleus;
  }

  /** The servlet container's request. */
  public HttpServletRequest getRequest() {
    return (HttpServletRequest) super.getRequest();
  }

  public DynamoHttpServletResponse getResponse() {
    return mResponse;
  }

  public void setResponse(DynamoHttpServletResponse pResponse) {
    mResponse = pResponse;
  }

  /** A parameter set on this request, else the request's own parameter of that name. */
  public Object getObjectParameter(String pName) {
    if (mParameters.containsKey(pName)) return mParameters.get(pName);
    return super.getParameter(pName);
  }

  public Object getObjectParameter(ParameterName pName) {
    return getObjectParameter(pName.getName());
  }

  public Object getParameter(ParameterName pName) {
    return getObjectParameter(pName.getName());
  }

  /** The parameter as text. */
  public String getParameter(String pName) {
    Object value = getObjectParameter(pName);
    return value == null ? null : value.toString();
  }

  /** Binds a parameter, such as a droplet's output value or an open parameter's servlet. */
  public void setParameter(String pName, Object pValue) {
    mParameters.put(pName, pValue);
  }

  /** Renders the open parameter: the servlet bound to its name. False when none is bound. */
  public boolean serviceParameter(String pName, ServletRequest pRequest, ServletResponse pResponse)
      throws ServletException, IOException {
    Object value = getObjectParameter(pName);
    if (value instanceof Servlet) {
      ((Servlet) value).service(pRequest, pResponse);
      return true;
    }
    if (value != null) {
      pResponse.getWriter().print(value);
      return true;
    }
    return false;
  }

  public boolean serviceLocalParameter(String pName, ServletRequest pRequest, ServletResponse pResponse)
      throws ServletException, IOException {
    return serviceParameter(pName, pRequest, pResponse);
  }

  public boolean serviceLocalParameter(ParameterName pName, ServletRequest pRequest, ServletResponse pResponse)
      throws ServletException, IOException {
    return serviceParameter(pName.getName(), pRequest, pResponse);
  }

  public Object resolveName(String pName) {
    return resolveName(pName, true);
  }

  public Object resolveName(ComponentName pName) {
    return resolveName(pName.getName(), true);
  }

  /** A component of any scope; request, session and window ones are created here when missing. */
  public Object resolveName(String pName, boolean pCreate) {
    Nucleus nucleus = getNucleus();
    if (nucleus == null || pName == null) return null;
    String name = Nucleus.absolutePath(pName, null);
    String scope = nucleus.getScope(name);
    Map<String, Object> components;
    if ("request".equals(scope)) {
      components = mRequestComponents;
    } else if ("session".equals(scope)) {
      components = getSessionComponents();
    } else if ("window".equals(scope)) {
      components = getWindowComponents();
    } else {
      return nucleus.resolveName(name, pCreate);
    }
    DynamoHttpServletRequest previous = ServletUtil.getCurrentRequest();
    ServletUtil.setCurrentRequest(this);
    try {
      synchronized (components) {
        Object component = components.get(name);
        if (component == null && pCreate) component = nucleus.createComponent(name, components);
        return component;
      }
    } finally {
      ServletUtil.setCurrentRequest(previous);
    }
  }

  /**
   * The components of the request's window, named by its _windowid attribute or parameter and
   * kept in the session; the session's own components when the request names no window.
   */
  @SuppressWarnings("unchecked")
  private Map<String, Object> getWindowComponents() {
    Object windowId = getAttribute(WindowScopeManager.WINDOW_ID_PARAM);
    if (windowId == null) windowId = getParameter(WindowScopeManager.WINDOW_ID_PARAM);
    if (windowId == null) return getSessionComponents();
    HttpSession session = getSession(true);
    synchronized (session) {
      Map<Object, Map<String, Object>> windows = (Map<Object, Map<String, Object>>) session.getAttribute(WINDOW_COMPONENTS);
      if (windows == null) {
        windows = new HashMap<>();
        session.setAttribute(WINDOW_COMPONENTS, windows);
      }
      return windows.computeIfAbsent(windowId.toString(), k -> new HashMap<>());
    }
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> getSessionComponents() {
    HttpSession session = getSession(true);
    synchronized (session) {
      Map<String, Object> components = (Map<String, Object>) session.getAttribute(SESSION_COMPONENTS);
      if (components == null) {
        components = new HashMap<>();
        session.setAttribute(SESSION_COMPONENTS, components);
      }
      return components;
    }
  }

  private final ApplicationLogging mLogging = new ApplicationLoggingImpl("DynamoHttpServletRequest");

  public boolean isLoggingError() { return mLogging.isLoggingError(); }
  public boolean isLoggingWarning() { return mLogging.isLoggingWarning(); }
  public boolean isLoggingInfo() { return mLogging.isLoggingInfo(); }
  public boolean isLoggingDebug() { return mLogging.isLoggingDebug(); }
  public void setLoggingError(boolean pLogging) { mLogging.setLoggingError(pLogging); }
  public void setLoggingWarning(boolean pLogging) { mLogging.setLoggingWarning(pLogging); }
  public void setLoggingInfo(boolean pLogging) { mLogging.setLoggingInfo(pLogging); }
  public void setLoggingDebug(boolean pLogging) { mLogging.setLoggingDebug(pLogging); }
  public void logError(String pMessage) { mLogging.logError(pMessage); }
  public void logError(Throwable pThrowable) { mLogging.logError(pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { mLogging.logError(pMessage, pThrowable); }
  public void logWarning(String pMessage) { mLogging.logWarning(pMessage); }
  public void logWarning(Throwable pThrowable) { mLogging.logWarning(pThrowable); }
  public void logWarning(String pMessage, Throwable pThrowable) { mLogging.logWarning(pMessage, pThrowable); }
  public void logInfo(String pMessage) { mLogging.logInfo(pMessage); }
  public void logInfo(Throwable pThrowable) { mLogging.logInfo(pThrowable); }
  public void logInfo(String pMessage, Throwable pThrowable) { mLogging.logInfo(pMessage, pThrowable); }
  public void logDebug(String pMessage) { mLogging.logDebug(pMessage); }
  public void logDebug(Throwable pThrowable) { mLogging.logDebug(pThrowable); }
  public void logDebug(String pMessage, Throwable pThrowable) { mLogging.logDebug(pMessage, pThrowable); }
}
