/*
 * Checked exception for address text that cannot be parsed; it carries a reason and, through the
 * second constructor, the parse failure as its cause.
 */
package atg.arm.respond.bean;

/**
 * Thrown when an address, or a list of addresses, cannot be parsed.
 */
public class AddressFormatException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * @param pReason what is wrong with the address
   */
  public AddressFormatException(String pReason) {
    super(pReason);
  }

  /**
   * @param pReason what is wrong with the address
   * @param pCause the exception that parsing raised
   */
  public AddressFormatException(String pReason, Throwable pCause) {
    // Keeping the cause lets callers reach the original parse error through getCause.
    super(pReason, pCause);
  }
}
