package atg.arm.respond.util.validator;

/**
 * This class contains common global constants used in channel validation. It is equivalent to a global constants file.
 *
 */
public class Constants {
  /**
   * MAX_SUBJECT_SIZE counts chars, and a subject of exactly that length passes.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/Constants.java#2 $$Change: 768842 $";

  /**
   * Maximum number of characters allowed in a message subject
   */
  public static final int MAX_SUBJECT_SIZE = 512;
}
