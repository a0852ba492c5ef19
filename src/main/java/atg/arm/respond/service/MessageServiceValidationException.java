package atg.arm.respond.service;

import java.util.List;

/**
 * Exception thrown when validation exceptions occur.
 *
 **/
public class MessageServiceValidationException extends MessageServiceException {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/MessageServiceValidationException.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /**
   * Holds the caller's list by reference, not a copy; may be null if a caller passed null.
   */
  protected List mValidationErrors = null;

/**
 * Returns the same list given to the constructor, so changes by either side are shared; check for
 * null before iterating.
 */
public List getValidationErrors()
{
	return mValidationErrors;
}

  /** {@link java.io.Serializable} version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs a MessageServiceValidationException with an underlying exception and descriptive
   * detail.
   * 
   * @param reason explanation of where the message failed (i.e. creating a Message Bean).
   * @param cause the error/throwable causing the failure
   * @param pValidationErrors the validation errors
   */
  public MessageServiceValidationException(String reason, Throwable cause, List pValidationErrors) {
    super(reason, cause);
    // The list is stored as given; later edits by the caller show through getValidationErrors.
    this.mValidationErrors = pValidationErrors;
  }
  
  /**
   * Constructs a MessageServiceValidationException with descriptive detail.
   * 
   * @param reason explanation of where the message failed (i.e. creating a Message Bean).
   * @param pValidationErrors the validation errors
   */
  public MessageServiceValidationException(String reason, List pValidationErrors) {
    super(reason);
    this.mValidationErrors = pValidationErrors;
  }
}
