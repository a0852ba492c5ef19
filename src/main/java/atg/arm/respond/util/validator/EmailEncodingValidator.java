/*
 * Picks a character encoding that can carry a message's text body and subject. The message's own
 * encoding is kept if both strings survive a round trip through it. Otherwise the first entry in
 * the configured list that round-trips both is stored on the message and returned. Null means no
 * listed encoding fits.
 */
package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Message;
import atg.core.util.StringUtils;

/**
 * A helper class which allows simple validation of email message encodings.
 *
 */
public class EmailEncodingValidator implements IEncodingValidator {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/EmailEncodingValidator.java#2 $$Change: 768842 $";

  protected String[] mEmailEncodingList;

  public String[] getEmailEncodingList() {
    return mEmailEncodingList;
  }

  public void setEmailEncodingList(final String[] pEmailEncodingList) {
    this.mEmailEncodingList = pEmailEncodingList;
  }

  /**
   * @see atg.arm.respond.util.validator.IEncodingValidator#checkEncoding(atg.arm.respond.bean.Message)
   *
   * @param pMessage
   * @return The compatible encoding, or null if there is none
   */
  public String checkEncoding(final Message pMessage) {
    // With both body and subject empty there is nothing to encode, so the current encoding,
    // possibly null, comes back unchanged.
    if (StringUtils.isEmpty(pMessage.getTextBody()) && StringUtils.isEmpty(pMessage.getSubject())) {
      return pMessage.getEncoding();
    }

    // first check current encoding
    if (!StringUtils.isEmpty(pMessage.getEncoding())
        && (isValidEncoding(pMessage.getTextBody(), pMessage.getEncoding()))
        && (isValidEncoding(pMessage.getSubject(), pMessage.getEncoding()))) {
      return pMessage.getEncoding();
    }

    // then check default encodings
    final String[] defaultEncodings = getEmailEncodingList();

    // Entries are tried in configured order, so earlier ones win over later ones that would also
    // fit.
    for (int i = 0; i < defaultEncodings.length; i++) {
      if ((isValidEncoding(pMessage.getTextBody(), defaultEncodings[i]))
          && (isValidEncoding(pMessage.getSubject(), defaultEncodings[i]))) {
        // Even if storing the encoding on the message throws, the chosen encoding is still
        // returned.
        try {
          pMessage.setEncoding(defaultEncodings[i]);
        } catch (final Exception e) {
          return defaultEncodings[i];
        }
        return defaultEncodings[i];
      }
    }

    // still cannot find a suitable match, so return null
    return null;
  }

  public boolean isValidEncoding(final String text, final String encoding) {
    byte[] buffer = null;
    String newText = null;

    try {
      // Unmappable characters are replaced while encoding, so the decoded text differs. For
      // example, "é" in US-ASCII becomes "?" and the check fails. A null text or unknown charset
      // name throws and yields false.
      buffer = text.getBytes(encoding);
      newText = new String(buffer, encoding);

      if (!newText.equalsIgnoreCase(text)) {
        return false;
      }

      return true;
    }

    catch (final Exception e) {
      return false;

    }
  }
}
