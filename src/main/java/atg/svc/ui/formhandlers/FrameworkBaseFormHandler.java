/*
 * Shared base of form handlers. beforeSet calls formHandlerInit so that a subclass can prepare
 * itself before the request's form values are applied. Handle methods then call checkFormError to
 * decide whether to go on, show the page again or redirect to the error URL. Errors are added
 * through processException, which looks up the message key in the user resources bundle for the
 * request user's locale. It records the result as a DropletException that carries the key as its
 * error code. The status constants are the agreement between checkFormError and the handle methods
 * that call it.
 */
package atg.svc.ui.formhandlers;

import atg.core.util.ResourceUtils;
import atg.droplet.DropletException;
import atg.droplet.DropletFormException;
import atg.droplet.GenericFormHandler;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/**
 * Base of the framework's form handlers: a start-of-form hook, success and error URLs, and form
 * errors whose text comes from the user resources by message key.
 */
public class FrameworkBaseFormHandler extends GenericFormHandler {
  /** The bundle holding the text of the form errors. */
  public static final String USER_RESOURCES = "atg.svc.ui.formhandlers.UserResources";

  /** checkFormError: no error, the handler goes on. */
  public static final int STATUS_CONTINUE = 0;
  /** checkFormError: an error and no error URL, the page is shown again. */
  public static final int STATUS_SHOW_PAGE = 1;
  /** checkFormError: an error, the browser was sent to the error URL. */
  public static final int STATUS_REDIRECTED = 2;

  private String mSuccessURL;
  private String mErrorURL;

  /** @return the page to go to after a handle method that succeeded */
  public String getSuccessURL() {
    return mSuccessURL;
  }

  /** @param pSuccessURL the page to go to after a handle method that succeeded */
  public void setSuccessURL(String pSuccessURL) {
    mSuccessURL = pSuccessURL;
  }

  /** @return the page to go to after a form error */
  public String getErrorURL() {
    return mErrorURL;
  }

  /** @param pErrorURL the page to go to after a form error */
  public void setErrorURL(String pErrorURL) {
    mErrorURL = pErrorURL;
  }

  /**
   * Runs formHandlerInit before the form's values are set.
   */
  @Override
  public boolean beforeSet(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws DropletFormException {
    // The hook runs first, so whatever it prepares can then be changed by the submitted values,
    // not the reverse; the superclass result decides whether setting goes on.
    formHandlerInit(pRequest, pResponse);
    return super.beforeSet(pRequest, pResponse);
  }

  /**
   * Prepares the handler for a form; subclasses load what the form shows.
   *
   * @param pRequest the request
   * @param pResponse the response
   */
  protected void formHandlerInit(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
  }

  /**
   * Checks for form errors before a handle method does its work.
   *
   * @param pErrorURL where to send the browser after an error; none shows the page again
   * @param pRequest the request
   * @param pResponse the response
   * @return STATUS_CONTINUE without errors, else STATUS_SHOW_PAGE or STATUS_REDIRECTED
   * @throws ServletException if the redirect fails
   * @throws IOException if the redirect fails
   */
  protected int checkFormError(String pErrorURL, DynamoHttpServletRequest pRequest,
                               DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    // Any form error recorded so far decides the result; with none, the handler proceeds.
    if (!getFormError()) {
      return STATUS_CONTINUE;
    }
    // A null or empty error URL means the page is shown again with its errors instead of a
    // redirect.
    if (pErrorURL == null || pErrorURL.length() == 0) {
      return STATUS_SHOW_PAGE;
    }
    // sendRedirect commits the response, so a caller receiving STATUS_REDIRECTED should write
    // nothing more to it.
    pResponse.sendRedirect(pErrorURL);
    return STATUS_REDIRECTED;
  }

  /**
   * Records an exception as a form error whose text is the user message of the key.
   *
   * @param pException what went wrong
   * @param pMsgKey the key of the message in the user resources
   * @param pRequest the request
   * @param pResponse the response
   */
  protected void processException(Exception pException, String pMsgKey,
                                  DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    if (isLoggingDebug()) {
      // Logged only at debug level, so with debug off the exception survives only as the form
      // error.
      logDebug(pMsgKey, pException);
    }
    // The bundle follows the user's locale, so the same key gives the message in the language of
    // the request.
    ResourceBundle bundle = ResourceUtils.getBundle(USER_RESOURCES, ServletUtil.getUserLocale(pRequest));
    String message = ResourceUtils.getUserMsgResource(pMsgKey, USER_RESOURCES, bundle);
    // The key goes in as the exception's error code, so the form error keeps its key alongside its
    // text.
    addFormException(new DropletException(message, pException, pMsgKey));
  }
}
