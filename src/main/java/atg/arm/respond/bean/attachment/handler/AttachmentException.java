package atg.arm.respond.bean.attachment.handler;

/**
 * An exception raised when an attachment can not be retrieved.
 *
 **/
public class AttachmentException extends Exception {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/handler/AttachmentException.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /** {@link java.io.Serializable} version ID. */
  private static final long serialVersionUID = 1L;

  public AttachmentException() {

  }

  /**
   * Prefer a reason naming the attachment, as the handlers do, so logs show which item failed.
   */
  public AttachmentException(String reason) {
    super(reason);
  }

  public AttachmentException(Throwable cause) {
    // Per Throwable, the message becomes cause.toString().
    super(cause);
  }

  public AttachmentException(String reason, Throwable cause) {
    super(reason, cause);
  }
}
