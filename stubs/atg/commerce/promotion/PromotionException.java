// Stand-in for the host platform's promotion exception, with the code of what went wrong.
package atg.commerce.promotion;

import atg.commerce.CommerceException;

/** A promotion could not be granted or read. */
public class PromotionException extends CommerceException {
  private final String mErrorCode;

  public PromotionException(String pErrorCode, String pMessage) {
    super(pMessage);
    mErrorCode = pErrorCode;
  }

  /** What went wrong, such as noSuchPromotion. */
  public String getErrorCode() { return mErrorCode; }
}
