/*
 * Checked exception used by channel validation. BaseChannelValidator throws it when its channel or
 * address validator is not set. The four constructors pass a reason, a cause, both or neither
 * straight to Exception.
 */
package atg.arm.respond.util.validator;

/**
 *
 * Exception thrown when validating a message
 */
public class ChannelValidatorException extends Exception {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/ChannelValidatorException.java#2 $$Change: 768842 $";

  /**
   * Needed for serialization since it implements Serializable
   */
  private static final long serialVersionUID = 1l;

  /**
   * Constructor
   */
  public ChannelValidatorException() {
    super();
  }

  public ChannelValidatorException(final String reason) {
    super(reason);
  }

  /**
   * Wrapping a cause keeps the underlying failure reachable through getCause for whoever catches
   * this exception.
   */
  public ChannelValidatorException(final Throwable cause) {
    super(cause);
  }

  public ChannelValidatorException(final String reason, final Throwable cause) {
    super(reason, cause);
  }
}
