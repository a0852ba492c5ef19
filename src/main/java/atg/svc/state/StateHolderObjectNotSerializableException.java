package atg.svc.state;

import atg.core.exception.ContainerException;

/**
 * StateHolderObjectNotSerializableException
 */

public class StateHolderObjectNotSerializableException
  extends ContainerException {
  // ---------------------------------------------------------
  /** serialVersionUID */
  private static final long serialVersionUID = 1684794286083619416L;
  // -------------------------------------
  /** CLASS_VERSION */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/state/StateHolderObjectNotSerializableException.java#2 $$Change: 768842 $";

  /**
   * Constructor that takes a string message and a Throwable
   *
   * @param msg The exception message
   * @param cause The cause of the exception
   */

  public StateHolderObjectNotSerializableException(String msg,
    Throwable cause) {
    // Keeps both the caller's message and the cause.
    super(msg, cause);
  }    // StateHolderObjectNotSerializableException()

  // -------------------------------------
  /**
   * Constructor that takes a Throwable
   *
   * @param cause The cause of the exception
   */

  public StateHolderObjectNotSerializableException(Throwable cause) {
    // Wraps only a cause; no message text is built here.
    super(cause);
  }    // StateHolderObjectNotSerializableException()

  // -------------------------------------
  /**
   * Constructor that takes a string message.
   *
   * @param msg  The exception message
   */

  public StateHolderObjectNotSerializableException(String msg) {
    // Message is taken entirely from the caller.
    super(msg);
  }    // StateHolderObjectNotSerializableException()

  // -------------------------------------
  /**
   * Constructor that takes no arguments. A default message is used.
   */
  public StateHolderObjectNotSerializableException() {
    // Only this constructor supplies a default message naming session storage.
    super("Attempted to store a non-serializable attribute value in session.");
  }    // StateHolderObjectNotSerializableException()

}
