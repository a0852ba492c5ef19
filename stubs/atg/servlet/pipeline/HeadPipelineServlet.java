// Stand-in for the host platform's first pipeline servlet: it wraps the servlet container's
// request and response, stores the pipeline's request in the request attribute the page filter
// reads back, makes it the thread's current request, and passes it down the pipeline.
package atg.servlet.pipeline;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The head of the request pipeline. */
public class HeadPipelineServlet extends PipelineableServletImpl {
  public void service(ServletRequest pRequest, ServletResponse pResponse) throws ServletException, IOException {
    DynamoHttpServletResponse response = new DynamoHttpServletResponse((HttpServletResponse) pResponse);
    DynamoHttpServletRequest request = new DynamoHttpServletRequest((HttpServletRequest) pRequest, response);
    request.setNucleus(getNucleus());
    pRequest.setAttribute(ServletUtil.DYNAMO_REQUEST_ATTRIBUTE, request);
    ServletUtil.setCurrentRequest(request);
    service(request, response);
  }
}
