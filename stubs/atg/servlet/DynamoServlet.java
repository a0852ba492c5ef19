// Stand-in for the host platform's servlet base for components and droplets. It is a component
// and a javax.servlet.Servlet: called by the servlet container (after the request pipeline) or by
// a page, it serves the pipeline's request, by default dispatching GET and POST to doGet and
// doPost.
package atg.servlet;

import atg.nucleus.GenericService;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** A component that serves requests. */
public class DynamoServlet extends GenericService implements Servlet {
  private ServletConfig mServletConfig;

  public void init(ServletConfig pConfig) throws ServletException {
    mServletConfig = pConfig;
  }

  public ServletConfig getServletConfig() {
    return mServletConfig;
  }

  public String getServletInfo() {
    return getClass().getName();
  }

  public void destroy() {
  }

  /** The web application's context: from the servlet container, else from the current request. */
  public ServletContext getServletContext() {
    if (mServletConfig != null) return mServletConfig.getServletContext();
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    return request == null ? null : request.getServletContext();
  }

  /** Serves the pipeline's request for the container's request, wrapping it if none exists. */
  public void service(ServletRequest pRequest, ServletResponse pResponse) throws ServletException, IOException {
    DynamoHttpServletRequest request = ServletUtil.getDynamoRequest(pRequest);
    if (request == null) {
      request = new DynamoHttpServletRequest((HttpServletRequest) pRequest);
    }
    DynamoHttpServletResponse response = pResponse instanceof DynamoHttpServletResponse
        ? (DynamoHttpServletResponse) pResponse
        : new DynamoHttpServletResponse((HttpServletResponse) pResponse);
    service(request, response);
  }

  /** Dispatches GET and POST to doGet and doPost. */
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    if ("POST".equalsIgnoreCase(pRequest.getMethod())) doPost(pRequest, pResponse);
    else doGet(pRequest, pResponse);
  }

  protected void doGet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    pResponse.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
  }

  protected void doPost(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    pResponse.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
  }
}
