// Stand-in for the host platform's mail exception: a message could not be sent, or the mail
// server could not be reached.
package atg.service.email;

/** A failure to reach the mail server or to send a message. */
public class EmailException extends Exception {
  private static final long serialVersionUID = 1L;

  public EmailException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
