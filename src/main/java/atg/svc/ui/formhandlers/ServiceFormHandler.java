/*
 * Extends the framework form handler with a configurable name for the bundle of user messages,
 * which defaults to the framework's bundle. processExceptionAndLog logs at error level and then
 * records the same form error that processException records.
 */
package atg.svc.ui.formhandlers;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

/**
 * Base of the service applications' form handlers: the framework form handler with the name of
 * the bundle of user messages, and exceptions both logged and recorded as form errors.
 */
public class ServiceFormHandler extends FrameworkBaseFormHandler {
  /**
   * Starts as the framework's bundle, so a handler that configures nothing names the same bundle
   * that processException reads.
   */
  private String mUserMessagesResourceBundle = USER_RESOURCES;

  /** @return the name of the bundle of the messages shown to the user */
  public String getUserMessagesResourceBundle() {
    return mUserMessagesResourceBundle;
  }

  /** @param pUserMessagesResourceBundle the name of the bundle of the messages shown to the user */
  public void setUserMessagesResourceBundle(String pUserMessagesResourceBundle) {
    mUserMessagesResourceBundle = pUserMessagesResourceBundle;
  }

  /**
   * Logs the exception as an error, then records it as a form error whose text is the user
   * message of the key.
   *
   * @param pException what went wrong
   * @param pMsgKey the key of the message in the user resources
   * @param pRequest the request
   * @param pResponse the response
   */
  protected void processExceptionAndLog(Exception pException, String pMsgKey,
                                        DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    if (isLoggingError()) {
      // Logged at error level with the key as the message, so the key and the stack trace reach
      // the log even when debug logging is off.
      logError(pMsgKey, pException);
    }
    processException(pException, pMsgKey, pRequest, pResponse);
  }
}
