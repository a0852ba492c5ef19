package atg.svc.state;

import atg.core.exception.ContainerException;

/**
 * StateHolderMissingWindowIdException
 */

public class StateHolderMissingWindowIdException
  extends ContainerException {
  // ---------------------------------------------------------
  /** serialVersionUID */
  private static final long serialVersionUID = -3715677778205046209L;
  // -------------------------------------
  /** CLASS_VERSION */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/state/StateHolderMissingWindowIdException.java#2 $$Change: 768842 $";

  /**
   * Constructor that takes a string message and a Throwable
   *
   * @param msg The exception message
   * @param cause The cause of the exception
   */

  public StateHolderMissingWindowIdException(String msg,
    Throwable cause) {
    // Keeps both the caller's message and the cause.
    super(msg, cause);
  }    // StateHolderMissingWindowIdException()

  // -------------------------------------
  /**
   * Constructor that takes a Throwable
   *
   * @param cause The cause of the exception
   */

  public StateHolderMissingWindowIdException(Throwable cause) {
    // Wraps only a cause; no message text is built here.
    super(cause);
  }    // StateHolderMissingWindowIdException()

  // -------------------------------------
  /**
   * Constructor that takes the request URL that lacked a window ID.
   *
   * @param pRequestUrl The request URL without a window ID
   */

  public StateHolderMissingWindowIdException(String pRequestUrl) {
    // The URL is appended as given, so a null URL shows as "null". For example "/a/b.jsp" gives
    // "...request parameters: /a/b.jsp."
    super(
      "Window-bound state holder configured but window ID not specified in the request parameters: "
      + pRequestUrl
      + ".");
  }    // StateHolderMissingWindowIdException( msg )

  // -------------------------------------
  /**
   * Constructor that takes no arguments. A default message is used.
   */
  public StateHolderMissingWindowIdException() {
    // Same text as the URL form, without the colon and the URL.
    super(
      "Window-bound state holder configured but window ID not specified in the request parameters.");
  }    // StateHolderMissingWindowIdException()

}
