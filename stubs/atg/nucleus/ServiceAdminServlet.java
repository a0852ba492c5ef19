// Stand-in for the host platform's component admin page: a page about one component, headed by
// its name, whose body the component's admin servlet prints.
package atg.nucleus;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The admin page of a component. */
public class ServiceAdminServlet extends HttpServlet {
  private final Object mService;
  private final Nucleus mNucleus;

  public ServiceAdminServlet(Object pService, Nucleus pNucleus) {
    mService = pService;
    mNucleus = pNucleus;
  }

  /** The container of the component. */
  public Nucleus getNucleus() {
    return mNucleus;
  }

  /** Writes the page: the component's name, then what printAdmin prints. */
  protected void service(HttpServletRequest pRequest, HttpServletResponse pResponse) throws ServletException, IOException {
    pResponse.setContentType("text/html");
    ServletOutputStream out = pResponse.getOutputStream();
    out.println("<html><head><title>" + mService + "</title></head><body>");
    out.println("<h1>" + mService + "</h1>");
    printAdmin(pRequest, pResponse, out);
    out.println("</body></html>");
  }

  /** The component's part of the page; none by default. */
  protected void printAdmin(HttpServletRequest pRequest, HttpServletResponse pResponse, ServletOutputStream pOut)
      throws ServletException, IOException {
  }
}
