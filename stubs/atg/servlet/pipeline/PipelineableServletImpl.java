// Stand-in for the host platform's request pipeline link: a servlet component that serves the
// pipeline's request and hands it to its next servlet. The last link hands the request back to
// the servlet container's filter chain that the page filter stored in the request.
package atg.servlet.pipeline;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.servlet.ServletUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.Servlet;
import javax.servlet.ServletException;

/** A link of the request pipeline; by default it only passes the request on. */
public class PipelineableServletImpl extends DynamoServlet {
  private Servlet mNextServlet;

  /** The servlet the request goes to next; none means back to the servlet container. */
  public Servlet getNextServlet() {
    return mNextServlet;
  }

  public void setNextServlet(Servlet pNextServlet) {
    mNextServlet = pNextServlet;
  }

  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    passRequest(pRequest, pResponse);
  }

  /** Hands the request to the next servlet, or back to the filter chain at the end. */
  public void passRequest(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    if (mNextServlet != null) {
      mNextServlet.service(pRequest, pResponse);
      return;
    }
    FilterChain chain = (FilterChain) pRequest.getAttribute(ServletUtil.PAGE_FILTER_CHAIN_ATTRIBUTE);
    if (chain != null) chain.doFilter(pRequest, pResponse);
  }
}
