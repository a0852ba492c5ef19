package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.SmsChannel;
import atg.arm.respond.util.SmsMessageSizeCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseChannelValidator providing specific SMS functionality
 *
 * <p>
 * Validates the given SMS message against the given SMS channel by checking that the total number of parts does not exceed the value of
 * maxLinkedSmsMessages in the SmsChannel.
 * </p>
 *
 */

public class SmsChannelValidator extends BaseChannelValidator {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/SmsChannelValidator.java#2 $$Change: 768842 $";

  /**
   * Error key for a GSM message that is too large
   */
  private static final String GSM_MESSAGE_TOO_LARGE_KEY = "response.error.sms.gsm.message.too.large";

  /**
   * Error key for a UCS2 message that is too large
   */
  private static final String UCS2_MESSAGE_TOO_LARGE_KEY = "response.error.sms.ucs2.message.too.large";


  /**
   * Checks whether the number of message parts is under the limit for the given channel.
   *
   * @param pMessage
   * @return A list of errors
   */
  @Override
  protected List doMessageSizeCheck(final Message pMessage) {
    // The channel must be an SmsChannel. The limit counts parts, not bytes, and zero is not
    // treated as unlimited here.
    final int maxParts = this.getSmsChannel().getMaxLinkedSmsMessages();

    if (isLoggingDebug()) {
      logDebug("Checking size of SMS message. Max no. parts is " + maxParts + " parts");
    }

    final ArrayList errors = new ArrayList();

    // The calculator must be an SmsMessageSizeCalculator, since the part count comes from it.
    SmsMessageSizeCalculator calculator = (SmsMessageSizeCalculator)getMessageSizeCalculator();
    String textBody = pMessage.getTextBody();

    // Only the text body is measured; subject and HTML body do not count towards parts.
    final int msgParts = calculator.getNumParts(textBody);
    final int noChars = textBody.length();
    boolean gsmCharactersOnly = false;

    if (isLoggingDebug()) {
      logDebug("Message Size is " + msgParts + " parts / " + noChars + " chars / GSM Chars:" + gsmCharactersOnly);
    }

    // With a maximum of 3 parts, a 4-part message of 500 chars gives params [4, 500, 3].
    if (msgParts > maxParts) {
      String errorMsgKey = (gsmCharactersOnly) ? GSM_MESSAGE_TOO_LARGE_KEY : UCS2_MESSAGE_TOO_LARGE_KEY;

      if (isLoggingDebug()) {
        logDebug("Message over max parts limit, so adding error with key " + errorMsgKey);
      }

      // Param order is parts, chars, limit; message keys depend on this order.
      final ValidationError error =
          new ValidationError(errorMsgKey, new Object[] { new Long(msgParts), new Long(noChars), new Long(maxParts) });

      errors.add(error);
    }

    return errors;
  }


  public SmsChannel getSmsChannel() {
    return (SmsChannel) this.getChannel();
  }

}
