// Stand-in for the host platform's page-tag utilities: the one call the page filter makes.
package atg.taglib.dspjsp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Session helpers for the page filter. */
public class Utils {
  /**
   * Joins the request to the session of a parent web application. The stand-in host runs one web
   * application, so there is no parent session and nothing to restore: always false.
   */
  public static boolean checkParentSessionNameContext(HttpServletRequest pRequest,
                                                      HttpServletResponse pResponse,
                                                      ServletContext pContext) {
    return false;
  }
}
