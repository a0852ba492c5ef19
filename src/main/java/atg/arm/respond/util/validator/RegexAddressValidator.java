package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Address;
import atg.arm.respond.util.CollectionUtils;
import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a helper class for validating addresses. Each address is tested using a regular expression.
 *
 */
public class RegexAddressValidator extends GenericService implements IAddressValidator {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/RegexAddressValidator.java#2 $$Change: 768842 $";

  protected String mRegex;

  public String getRegex() {
    return mRegex;
  }

  public void setRegex(final String pRegex) {
    this.mRegex = pRegex;
  }

  /**
   * @see atg.arm.respond.util.validator.IAddressValidator#validateAddressList(java.util.List)
   *
   * @param pAddressList
   * @return The invalid addresses, or null if there are none
   */
  public List validateAddressList(final List pAddressList) {
    // An empty list gives null, the same result as a list where every address is valid.
    if (CollectionUtils.isEmpty(pAddressList)) {
      return null;
    }

    if (isLoggingDebug()) {
      logDebug("Validating address list of " + pAddressList.size() + " addresses.");
    }

    final ArrayList failedAddresses = new ArrayList();
    final Iterator iter = pAddressList.iterator();

    while (iter.hasNext()) {
      final Address element = (Address) iter.next();

      if (false == isValidAddress(element)) {
        failedAddresses.add(element);
      }
    }

    // Null, not an empty list, signals that all addresses passed, so callers must check for null.
    return (failedAddresses.size() > 0) ? failedAddresses : null;
  }

  /**
   * @see atg.arm.respond.util.validator.IAddressValidator#isValidAddress(atg.arm.respond.bean.Address)
   */
  public boolean isValidAddress(final Address pAddress) {
    // Subclasses extend this; EmailAddressValidator adds a JavaMail check after the regex.
    return doRegexValidation(pAddress);
  }

  /**
   * Performs regex validation on supplied address and returns true if the address is valid.
   *
   * @param pAddress
   * @return true if the address is valid
   */
  protected boolean doRegexValidation(final Address pAddress) {
    // String.matches must match the whole address, so the regex needs no anchors; the regex
    // property must be set, and it is compiled again on every call.
    final boolean result = pAddress.getAddress().matches(this.getRegex());

    if (isLoggingDebug()) {
      logDebug("Performing RegEx validation on address [" + pAddress + "] Result is " + result);
    }

    return result;
  }
}
