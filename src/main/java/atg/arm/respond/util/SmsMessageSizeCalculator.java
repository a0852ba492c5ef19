/*
 * Computes an SMS payload size from the text body, using the encoding SmsUtilities detects and the
 * per-part limits it defines.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Message;

public class SmsMessageSizeCalculator
  implements MessageSizeCalculator
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/SmsMessageSizeCalculator.java#2 $$Change: 768842 $";
  
  /**
   * Only the text body counts; a null body gives 0.
   */
  public long calculateSize(Message pMessage)
  {
    String textBody = pMessage.getTextBody();
    if (textBody == null) {
      return 0L;
    }
    return calculateSMSTextSize(textBody);
  }
  
  /**
   * A single-part message counts each character once for GSM and twice for any other encoding.
   * With several parts, each part before the last counts as the linked limit L, and the last part
   * counts as length mod L, doubled for non-GSM. Example, GSM with length 2L+5: three parts,
   * giving 2L + 5.
   */
  public long calculateSMSTextSize(String pMessageText)
  {
    long size = pMessageText.length();
    int encoding = SmsUtilities.getMsgEncoding(pMessageText);
    
    int numParts = getNumParts(size, encoding);
    if (numParts == 1)
    {
      size = encoding == SmsUtilities.M_GSM_ENCODING ? size : 2L * size;
    }
    else
    {
      int linkedPartsSize = getLongLinkedSizePerPart(encoding) * (numParts - 1);
      int finalPartSize = (int)size % 
        getLongLinkedSizePerPart(encoding);
      finalPartSize = encoding == SmsUtilities.M_GSM_ENCODING ? finalPartSize : 2 * finalPartSize;
      size = linkedPartsSize + finalPartSize;
    }
    return size;
  }
  
  /**
   * A length up to the standard limit fits in one part. Above it, the count is 1 plus the length
   * divided by the linked limit, so a length that is an exact multiple of that limit gets one more
   * part.
   */
  public int getNumParts(long pMessageLength, int pEncoding)
  {
    if (pMessageLength <= getStandardSizePerPart(pEncoding)) {
      return 1;
    }
    return (int)(1L + pMessageLength / getLongLinkedSizePerPart(pEncoding));
  }
  
  public int getNumParts(String pMessageBody)
  {
    return getNumParts(pMessageBody.length(), SmsUtilities.getMsgEncoding(pMessageBody));
  }
  
  public int getStandardSizePerPart(int pEncoding)
  {
    return pEncoding == SmsUtilities.M_GSM_ENCODING ? SmsUtilities.M_MAX_GSM_PART_LENGTH : SmsUtilities.M_MAX_UCS2_PART_LENGTH;
  }
  
  /**
   * This linked limit is used both for the part count and for the size of the last part.
   */
  public int getLongLinkedSizePerPart(int pEncoding)
  {
    return pEncoding == SmsUtilities.M_GSM_ENCODING ? SmsUtilities.M_MAX_GSM_PART_LENGTH_WITH_HEADER
      : SmsUtilities.M_MAX_UCS2_PART_LENGTH_WITH_HEADER;
  }
}
