package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Address;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * This class extends RegexAddressValidator but provides additional validation against the given email address to ensure the email was valid
 *
 */

public class EmailAddressValidator extends RegexAddressValidator {
  /**
   * class version string
   */

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/EmailAddressValidator.java#2 $$Change: 768842 $";
  /**
   * @see atg.arm.respond.util.validator.IAddressValidator#isValidAddress(atg.arm.respond.bean.Address)
   */
  @Override
  public boolean isValidAddress(final Address pAddress) {
    // The regex runs first and short-circuits, so JavaMail parsing only sees addresses the regex
    // accepted.
    return super.isValidAddress(pAddress) && doEmailAddressValidation(pAddress);
  }

  /**
   * Performs JavaMail validation on supplied email address and returns true if the address is valid.
   *
   * @param pAddress
   * @return true if the address is valid
   */
  public boolean doEmailAddressValidation(final Address pAddress) {

    boolean result = false;

    try {
      // Strict parsing applies header syntax rules; only AddressException counts as invalid, and
      // the parsed result is discarded.
      InternetAddress.parse(pAddress.getAddress(), true);
      result = true;
    } catch (final AddressException e) {
      result = false;
    }

    if (isLoggingDebug()) {
      logDebug("Performing JavaMail validation on address [" + pAddress + "] Result is " + result);
    }

    return result;
  }
}
