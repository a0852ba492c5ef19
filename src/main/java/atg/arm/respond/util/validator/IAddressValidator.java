package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Address;

import java.util.List;

/**
 * Interface for validating addresses in Response
 *
 */
public interface IAddressValidator {

  /**
   * validateAddressList may return null instead of an empty list when nothing fails;
   * BaseChannelValidator treats null as no invalid addresses.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/IAddressValidator.java#2 $$Change: 768842 $";

  /**
   * Validates the given list of addresses and returns a list of addresses that failed the validation test.
   *
   * @param pAddressList
   *            List of addresses
   * @return A list of invalid addresses
   */
  public List validateAddressList(final List pAddressList);

  /**
   * Validates an address. Returns true if the address is valid, returns false otherwise
   *
   * @param address
   * @return true if the address is valid
   */
  public boolean isValidAddress(final Address address);

}
