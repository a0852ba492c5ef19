// Stand-in for the host platform's form error.
package atg.droplet;

import javax.servlet.ServletException;

/** An error recorded on a form handler, with an optional message code. */
public class DropletException extends ServletException {
  private String mErrorCode;

  public DropletException(String pMessage) { super(pMessage); }
  public DropletException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
  public DropletException(String pMessage, String pErrorCode) {
    super(pMessage);
    mErrorCode = pErrorCode;
  }
  public DropletException(String pMessage, Throwable pCause, String pErrorCode) {
    super(pMessage, pCause);
    mErrorCode = pErrorCode;
  }

  /** The message code, or null. */
  public String getErrorCode() { return mErrorCode; }
}
