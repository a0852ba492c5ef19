/*
 * Mocks the servlet container around the booted container. It provides sessions, requests and page
 * contexts whose attributes live in plain maps, responses whose bytes land in a caller's buffer,
 * and the pipeline's Dynamo request and response built over these. The other helpers call nucleus
 * first; it reuses the global instance once one exists. login stores the new profile before
 * binding it as the request's Profile, and makes the request current on the thread so that code
 * finding the request through ServletUtil gets this one.
 */
package testsupport;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import atg.filter.dspjsp.PageFilter;
import atg.nucleus.Nucleus;
import atg.nucleus.servlet.NucleusServlet;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.repository.service.StateHolderService;
import atg.userprofiling.Profile;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/** The servlet container's part in tests: requests, sessions and responses, and the booted container. */
public final class Web {
  private Web() {
  }

  /** The container booted on config/, as the web application boots it. */
  public static Nucleus nucleus() {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    // The config path is relative, so the container only finds its configuration when the working
    // directory is the project root.
    return nucleus != null ? nucleus : Nucleus.startNucleus("config");
  }

  /** A session keeping its attributes. */
  public static HttpSession session() {
    HttpSession session = mock(HttpSession.class);
    // Each session gets its own map, so two calls to session() never share attributes.
    attributes(session, new HashMap<>());
    return session;
  }

  /** A GET request for the URI and query, in the session, with request attributes kept. */
  public static HttpServletRequest request(String pUri, String pQuery, HttpSession pSession, ServletContext pContext) {
    HttpServletRequest request = mock(HttpServletRequest.class);
    // Only the calls stubbed here answer. Any other request method, such as getContextPath or
    // getHeader, returns Mockito's default: null, 0 or false.
    Map<String, Object> attributes = new HashMap<>();
    when(request.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
    doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(request).setAttribute(anyString(), any());
    doAnswer(i -> attributes.remove(i.getArgument(0))).when(request).removeAttribute(anyString());
    when(request.getMethod()).thenReturn("GET");
    when(request.getRequestURI()).thenReturn(pUri);
    // A null query makes getQueryString return null, as a container does for a URI without '?'.
    when(request.getQueryString()).thenReturn(pQuery);
    when(request.getScheme()).thenReturn("http");
    when(request.getServerName()).thenReturn("localhost");
    when(request.getServerPort()).thenReturn(8080);
    when(request.getLocale()).thenReturn(Locale.US);
    when(request.getSession()).thenReturn(pSession);
    // getSession(true) and getSession(false) both return the given session.
    when(request.getSession(anyBoolean())).thenReturn(pSession);
    when(request.getServletContext()).thenReturn(pContext);
    return request;
  }

  /** Gives the request the parameters, given as name, value pairs. */
  public static HttpServletRequest parameters(HttpServletRequest pRequest, String... pParameters) {
    // Each name maps to an array of one value. A repeated name keeps only its last value, both in
    // the map and in the stubs: parameters(r, "a", "1", "a", "2") makes getParameter("a") return
    // "2". getParameterNames is left unstubbed.
    Map<String, String[]> parameters = new HashMap<>();
    for (int i = 0; i < pParameters.length; i += 2) {
      parameters.put(pParameters[i], new String[] {pParameters[i + 1]});
      // pRequest must be a Mockito mock, such as one made by request; stubbing a real object
      // throws.
      when(pRequest.getParameter(pParameters[i])).thenReturn(pParameters[i + 1]);
      when(pRequest.getParameterValues(pParameters[i])).thenReturn(new String[] {pParameters[i + 1]});
    }
    when(pRequest.getParameterMap()).thenReturn(parameters);
    return pRequest;
  }

  /** The web application's context as web.xml sets it up: the container started, the window-id step and the framework on. */
  public static ServletContext context() {
    // Boots the container before the context exists, so filters started in this context can
    // resolve components.
    nucleus();
    ServletContext context = mock(ServletContext.class);
    // The init parameters switch on the state holder and the framework and point the state holder
    // at the StateHolderService component path.
    when(context.getAttribute(NucleusServlet.START_SERVLET_ATTRIBUTE)).thenReturn(NucleusServlet.START_SERVLET);
    when(context.getInitParameter("state-holder-enabled")).thenReturn("true");
    when(context.getInitParameter("framework-enabled")).thenReturn("true");
    when(context.getInitParameter("state-holder-service")).thenReturn(StateHolderService.COMPONENT_PATH);
    return context;
  }

  /** The page filter, started in the context. */
  public static PageFilter pageFilter(ServletContext pContext) throws ServletException {
    FilterConfig config = mock(FilterConfig.class);
    when(config.getServletContext()).thenReturn(pContext);
    PageFilter filter = new PageFilter();
    filter.init(config);
    return filter;
  }

  /** A request of the pipeline over a plain GET request in its own session. */
  public static DynamoHttpServletRequest dynamoRequest() {
    // No servlet context is given, so getServletContext on the wrapped request returns null; each
    // call gets a fresh session.
    return new DynamoHttpServletRequest(request("/", null, session(), null));
  }

  /**
   * A request of the pipeline, current on this thread, whose session profile is a new user with
   * the login, as the host's log-in sets it.
   */
  public static DynamoHttpServletRequest login(String pLogin) throws Exception {
    // Unlike Security.login, this assigns no roles and sets no thread security user.
    MutableRepository profiles = (MutableRepository) nucleus().resolveName("/atg/userprofiling/ProfileAdapterRepository");
    MutableRepositoryItem user = profiles.createItem("user");
    user.setPropertyValue("login", pLogin);
    profiles.addItem(user);
    DynamoHttpServletRequest request = dynamoRequest();
    ServletUtil.setCurrentRequest(request);
    ((Profile) request.resolveName("/atg/userprofiling/Profile")).setDataSource(user);
    return request;
  }

  /** A response whose body is written to pBody. */
  public static HttpServletResponse response(ByteArrayOutputStream pBody) throws Exception {
    HttpServletResponse response = mock(HttpServletResponse.class);
    // Only write(int) is overridden, so the array forms of write that OutputStream inherits fall
    // back to it and copy into pBody one byte at a time.
    ServletOutputStream out = new ServletOutputStream() {
      public void write(int pByte) {
        pBody.write(pByte);
      }
    };
    // getWriter is not stubbed and returns null, so only output written through getOutputStream is
    // captured.
    when(response.getOutputStream()).thenReturn(out);
    return response;
  }

  public static DynamoHttpServletResponse dynamoResponse() throws Exception {
    // The body buffer is not kept, so nothing written through this response can be read back.
    return new DynamoHttpServletResponse(response(new ByteArrayOutputStream()));
  }

  /** The JSP engine's page over the request: its attributes, in any scope, are kept in one map. */
  public static PageContext pageContext(HttpServletRequest pRequest) {
    // Unlike Tags.Page, this mock leaves the scoped getAttribute, the two-argument setAttribute
    // and getOut unstubbed, so those return null or do nothing.
    PageContext page = mock(PageContext.class);
    Map<String, Object> attributes = new HashMap<>();
    when(page.getRequest()).thenReturn(pRequest);
    when(page.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
    doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(page).setAttribute(anyString(), any(), anyInt());
    doAnswer(i -> attributes.remove(i.getArgument(0))).when(page).removeAttribute(anyString(), anyInt());
    return page;
  }

  /**
   * The one-argument getAttribute, setAttribute and removeAttribute all go to the given map.
   */
  private static void attributes(HttpSession pSession, Map<String, Object> pAttributes) {
    when(pSession.getAttribute(anyString())).thenAnswer(i -> pAttributes.get(i.getArgument(0)));
    doAnswer(i -> pAttributes.put(i.getArgument(0), i.getArgument(1))).when(pSession).setAttribute(anyString(), any());
    doAnswer(i -> pAttributes.remove(i.getArgument(0))).when(pSession).removeAttribute(anyString());
  }
}
