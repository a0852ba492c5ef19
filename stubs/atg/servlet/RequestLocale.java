// Stand-in for the host platform's request-scoped locale holder: the locale of the request's
// browser unless one has been set.
package atg.servlet;

import atg.nucleus.GenericService;

import java.util.Locale;

/** The locale a request is served in. */
public class RequestLocale extends GenericService {
  private Locale mLocale;

  /** The locale set, else the current request's browser locale. */
  public Locale getLocale() {
    if (mLocale == null) {
      DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
      if (request != null) mLocale = request.getLocale();
    }
    return mLocale;
  }

  public void setLocale(Locale pLocale) {
    mLocale = pLocale;
  }
}
