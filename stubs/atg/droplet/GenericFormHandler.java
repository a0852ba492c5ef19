// Stand-in for the host platform's form handler base. The host calls beforeSet, sets the
// handler's properties from the form, then calls handleX(request, response); form errors gather
// here, and checkFormRedirect sends the browser on.
package atg.droplet;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;

/** A component that handles a form submission. */
public class GenericFormHandler extends GenericService {
  private final Vector<DropletException> mFormExceptions = new Vector<>();

  /** Called by the host before it sets the form's values; true to go on. */
  public boolean beforeSet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws DropletFormException {
    return true;
  }

  /** Records a form error. */
  public void addFormException(DropletException pException) {
    mFormExceptions.add(pException);
  }

  /** The errors recorded so far. */
  public Vector<DropletException> getFormExceptions() {
    return mFormExceptions;
  }

  /** True when an error has been recorded. */
  public boolean getFormError() {
    return !mFormExceptions.isEmpty();
  }

  /**
   * Redirects to pFailureURL after a form error, else to pSuccessURL. False when it redirected,
   * so that the page stops; true when the URL to use was empty.
   */
  public boolean checkFormRedirect(String pSuccessURL, String pFailureURL,
                                   DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    String url = getFormError() ? pFailureURL : pSuccessURL;
    if (url == null || url.isEmpty()) return true;
    pResponse.sendRedirect(url);
    return false;
  }
}
