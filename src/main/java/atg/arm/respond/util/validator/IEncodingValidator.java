package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Message;

/**
 * Interface for a checking the encoding used for the messages
 *
 */
public interface IEncodingValidator {
	/**
	 * checkEncoding may store the chosen fallback encoding on the message; null means no encoding
	 * fits both body and subject.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/IEncodingValidator.java#2 $$Change: 768842 $";

  /**
   * Checks the encoding used for the message, and returns the compatible encoding, or alternative compatible encoding if there are
	 * conflicts. If there are no compatible encodings, return null.
   * @param pMessage The message to check the encoding
   * @return The compatible or alternative encoding, or null if there is no compatible encoding
   */
  public String checkEncoding(final Message pMessage);
}
