/*
 * Checked exception for a message that could not be sent; it carries a reason and, through the
 * second constructor, the exception that stopped the send.
 */
package atg.arm.respond.service;

/**
 * Thrown when a message cannot be sent; its message names the step that failed.
 */
public class MessageSendException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * @param pReason why the message was not sent
   */
  public MessageSendException(String pReason) {
    super(pReason);
  }

  /**
   * @param pReason why the message was not sent
   * @param pCause the exception that stopped the send
   */
  public MessageSendException(String pReason, Throwable pCause) {
    // Keeping the cause lets callers reach the underlying failure through getCause.
    super(pReason, pCause);
  }
}
