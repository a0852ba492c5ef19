// Stand-in for the host platform's response: wraps the servlet container's response.
package atg.servlet;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/** The response that pipeline servlets and droplets write to. */
public class DynamoHttpServletResponse extends HttpServletResponseWrapper {
  public DynamoHttpServletResponse(HttpServletResponse pResponse) {
    super(pResponse);
  }

  /** The servlet container's response. */
  public HttpServletResponse getResponse() {
    return (HttpServletResponse) super.getResponse();
  }
}
