package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Message;

import java.util.List;

/**
 * Interface for validating the contents of an message against a defined channel
 *
 */
public interface IChannelValidator {
  /**
   * validate returns null for a null message, otherwise a list of ValidationError objects, empty
   * when all is well. The one-argument form equals passing false, so required fields are checked;
   * missing configuration throws ChannelValidatorException.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/IChannelValidator.java#2 $$Change: 768842 $";

  /**
   * Validates the contents of pMessage for the given channel
   *
   * @param pMessage
   *            The message to validate
   * @return A list of ValidationErrors
   * @throws ChannelValidatorException
   *             Base exception thrown by the validation class
   */
  public List validate(final Message pMessage) throws ChannelValidatorException;

  /**
   * Validates the contents of pMessage for the given channel
   *
   * @param pMessage
   *            The message to validate
   * @param pIgnoreRequiredFields
   *            Whether to skip the required fields validation or not.
   * @return A list of ValidationErrors
   * @throws ChannelValidatorException
   *             Base exception thrown by the validation class
   */
  public List validate(final Message pMessage, boolean pIgnoreRequiredFields) throws ChannelValidatorException;

  //---------------------------------------
  // Properties
  //---------------------------------------

  /**
   *
   * @return The class used to do address validation for the given channel
   */
  public IAddressValidator getAddressValidator();

}
