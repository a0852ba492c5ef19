package atg.arm.respond.service;

/**
 * Indicates that something in the Message Service failed.
 *
 **/
public class MessageServiceException extends Exception {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/MessageServiceException.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /** {@link java.io.Serializable} version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs a MessageServiceException.
   */
  public MessageServiceException() {

  }

  /**
   * Constructs a MessageServiceException with exception information.
   * 
   * @param reason explanation of where the message failed (e.g. creating a Message Bean).
   */
  public MessageServiceException(String reason) {
    // The reason becomes getMessage(); the no-arg form leaves it null.
    super(reason);
  }

  /**
   * Constructs a MessageServiceException.
   * 
   * @param cause the error/throwable causing the failure
   */
  public MessageServiceException(Throwable cause) {
    // Per Throwable, the message becomes cause.toString(), so the cause's class name shows in
    // getMessage().
    super(cause);
  }

  /**
   * Constructs a MessageServiceException with exception information and an exception.
   * 
   * @param reason explanation of where the message failed (e.g. creating a Message Bean).
   * @param cause the error/throwable causing the failure
   */
  public MessageServiceException(String reason, Throwable cause) {
    // Both reason and cause kept; the reason takes the place of the cause's text as the message.
    super(reason, cause);
  }
}
