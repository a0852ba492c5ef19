/*
 * Checks that message validation reports the expected error keys, in order, for an oversized body,
 * a blank subject, bad addresses and a missing body. keys() also makes sure every reported key
 * formats to non-empty text from the validation bundle. The rest pins the SMS sizing helpers:
 * encoding choice, maximum length, part positions and fragment size, plus the calculator's size
 * and part counts.
 */
package atg.arm.respond.util.validator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.service.MessageService;
import atg.arm.respond.util.SmsMessageSizeCalculator;
import atg.arm.respond.util.SmsUtilities;
import atg.servlet.ServletUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** A message is validated against its channel; SMS sizes. */
class ChannelValidatorTest {
  /**
   * Loaded once for all tests. getString throws for an absent key, so keys() fails on any error
   * key the bundle lacks.
   */
  private static final ResourceBundle TEXTS = ResourceBundle.getBundle("atg.arm.respond.util.validator.ValidationResources");

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** The keys of the errors, each error's text checked to format from the bundle. */
  private static List<String> keys(List<ValidationError> pErrors) {
    List<String> keys = new ArrayList<>();
    for (ValidationError error : pErrors) {
      keys.add(error.getMessageKey());
      // Formatting with the error's own params also checks that the params fit the bundle text.
      assertTrue(MessageFormat.format(TEXTS.getString(error.getMessageKey()), error.getParams()).length() > 0);
    }
    return keys;
  }

  @Test
  void messageTooLargeOrWithoutSubjectIsRejected() throws Exception {
    Web.login("f-agent21");
    MessageService service = Tickets.messageService();
    OutboundMessage message = service.getUnfinishedMessage(Tickets.ticket("f-customer21@example.com", false));
    message.setTextBody("Hello");
    message.setHtmlBody("<p>Hello</p>");
    // A generated draft with both bodies set passes with no errors.
    assertEquals(List.of(), service.validateMessage(message));

    message.setSubject("");
    // One MiB of x inside the paragraph tags pushes the message past the size limit.
    message.setHtmlBody("<p>" + "x".repeat(1048576) + "</p>");
    List<ValidationError> errors = service.validateMessage(message);
    assertEquals(List.of("response.error.message.too.large", "response.error.subject.required"), keys(errors));
    // The size counts both bodies: 5 characters of "Hello" plus 1048576 + 7 of HTML gives 1048588,
    // reported against the limit of 1048576.
    assertArrayEquals(new Object[] {1048588L, 1048576L}, errors.get(0).getParams());
    // With the flag set, only the size error is reported and the blank subject is not.
    assertEquals(List.of("response.error.message.too.large"), keys(service.validateMessage(message, true)));
  }

  @Test
  void badAddressesAndMissingPartsAreReported() throws Exception {
    Web.login("f-agent22");
    MessageService service = Tickets.messageService();
    OutboundMessage message = service.createMessage(Tickets.ticket("f-customer22@example.com", false),
        Tickets.input("no address", "Cy <cy@example.com>; c@d@e", "S".repeat(513), "  ", true));
    List<ValidationError> errors = service.getMessageUtils().validateMessage(message);
    assertEquals(List.of("response.error.subject.too.large", "response.error.body.required",
        "response.error.to.address.invalid", "response.error.cc.address.invalid"), keys(errors));
    assertEquals("c@d@e", errors.get(3).getParams()[0]);
  }

  @Test
  void smsSizesCountUcs2Parts() {
    // Plain text is given UCS-2 encoding, while a byte array is treated as 8-bit binary.
    assertEquals(SmsUtilities.M_UCS2_ENCODING, SmsUtilities.getMsgEncoding("plain text"));
    assertEquals(SmsUtilities.M_8BIT_BINARY, SmsUtilities.getMsgEncoding(new byte[3]));
    // 70 characters fit one UCS-2 message. Split into three parts, each holds 66, giving 198,
    // which matches the fragment size for 71 characters below.
    assertEquals(70, SmsUtilities.getMaxMessageLength(SmsUtilities.M_UCS2_ENCODING, 1));
    assertEquals(198, SmsUtilities.getMaxMessageLength(SmsUtilities.M_UCS2_ENCODING, 3));
    assertArrayEquals(new int[] {32, 2}, SmsUtilities.getPartPos(100, SmsUtilities.M_UCS2_ENCODING));
    assertArrayEquals(new int[] {20, 1}, SmsUtilities.getPartPos(140, SmsUtilities.M_GSM_ENCODING));
    assertEquals(66, SmsUtilities.getFragmentSize(SmsUtilities.M_UCS2_ENCODING, 71));

    SmsMessageSizeCalculator calculator =
        (SmsMessageSizeCalculator) Web.nucleus().resolveName("/atg/arm/util/validator/SmsMessageSizeCalculator");
    // UCS-2 text takes two bytes a character, so 60 characters give 120. Longer text is not simply
    // doubled, as 100 characters give 134.
    assertEquals(120, calculator.calculateSMSTextSize("x".repeat(60)));
    assertEquals(134, calculator.calculateSMSTextSize("x".repeat(100)));
    // 70 characters is the most that fits in one part, and one more makes two. A length of 160
    // still fits one GSM part.
    assertEquals(1, calculator.getNumParts("x".repeat(70)));
    assertEquals(2, calculator.getNumParts("x".repeat(71)));
    assertEquals(1, calculator.getNumParts(160, SmsUtilities.M_GSM_ENCODING));
  }
}
