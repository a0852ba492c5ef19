// Stand-in for the host platform's template email failure: a templated email could not be built
// or sent.
package atg.userprofiling.email;

/** A templated email could not be sent. */
public class TemplateEmailException extends Exception {
  public TemplateEmailException(String pMessage) {
    super(pMessage);
  }

  public TemplateEmailException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
