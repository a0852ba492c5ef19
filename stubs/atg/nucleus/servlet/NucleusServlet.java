// Stand-in for the host platform's start-up servlet: loaded at start by web.xml, it boots the
// component container on the configuration path named by the atg.nucleus.configpath init
// parameter, starts /Initial, and names the head of the request pipeline in the context
// attribute that the page filter reads.
package atg.nucleus.servlet;

import atg.nucleus.Nucleus;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/** Boots the component container with the web application. */
public class NucleusServlet extends HttpServlet {
  /** The init parameter naming the configuration path. */
  public static final String CONFIG_PATH_PARAMETER = "atg.nucleus.configpath";
  /** The context attribute naming the first pipeline servlet. */
  public static final String START_SERVLET_ATTRIBUTE = "atg.servlet.startRequestServletName";
  /** The first pipeline servlet. */
  public static final String START_SERVLET = "/atg/dynamo/servlet/dafpipeline/DynamoHandler";

  private Nucleus mNucleus;

  public void init() throws ServletException {
    String configPath = getInitParameter(CONFIG_PATH_PARAMETER);
    if (configPath == null) throw new ServletException("No " + CONFIG_PATH_PARAMETER + " init parameter");
    mNucleus = Nucleus.startNucleus(configPath);
    getServletContext().setAttribute(START_SERVLET_ATTRIBUTE, START_SERVLET);
  }

  public void destroy() {
    if (mNucleus != null) mNucleus.stopNucleus();
  }
}
