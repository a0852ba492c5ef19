// Stand-in for the host platform's page fragment: a page of a web application, named by the
// application's context path and the page's URL within it.
package atg.web;

/** A page to include, from a web application. */
public class PageFragment {
  private String mServletContext;
  private String mURL;

  /** The context path of the web application holding the page. */
  public String getServletContext() { return mServletContext; }
  public void setServletContext(String pServletContext) { mServletContext = pServletContext; }

  /** The page's URL within its web application. */
  public String getURL() { return mURL; }
  public void setURL(String pURL) { mURL = pURL; }
}
