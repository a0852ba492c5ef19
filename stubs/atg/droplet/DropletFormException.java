// Stand-in for the host platform's form error tied to one form field.
package atg.droplet;

/** A form error about one property path. */
public class DropletFormException extends DropletException {
  private final String mPropertyPath;

  public DropletFormException(String pMessage, String pPropertyPath) {
    super(pMessage);
    mPropertyPath = pPropertyPath;
  }

  public DropletFormException(String pMessage, String pPropertyPath, String pErrorCode) {
    super(pMessage, pErrorCode);
    mPropertyPath = pPropertyPath;
  }

  public DropletFormException(String pMessage, Throwable pCause, String pPropertyPath) {
    super(pMessage, pCause);
    mPropertyPath = pPropertyPath;
  }

  /** The form field the error is about. */
  public String getPropertyPath() { return mPropertyPath; }
}
