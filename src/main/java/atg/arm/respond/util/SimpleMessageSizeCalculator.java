/*
 * Estimates a message's size as a plain sum of character counts and attachment sizes.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.attachment.Attachment;

import java.util.Iterator;
import java.util.List;

public class SimpleMessageSizeCalculator
  implements MessageSizeCalculator
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/SimpleMessageSizeCalculator.java#2 $$Change: 768842 $";
  
  /**
   * Adds the text body length, the HTML body length unless the message is text only, the subject
   * length and each attachment's getSize; a null message or null strings count as zero. Example: a
   * 10-character text body, a 20-character HTML body, a 5-character subject and one attachment of
   * size 100 give 135.
   */
  public long calculateSize(Message pMessage)
  {
    long msgSize = 0L;
    if (null == pMessage) {
      return msgSize;
    }
    msgSize += zeroIfNullSize(pMessage.getTextBody());
    if (!pMessage.isTextOnly()) {
      msgSize += zeroIfNullSize(pMessage.getHtmlBody());
    }
    msgSize += zeroIfNullSize(pMessage.getSubject());
    
    List attachments = pMessage.getAttachments();
    if ((null != attachments) && (attachments.size() > 0))
    {
      Iterator iter = attachments.iterator();
      while (iter.hasNext())
      {
        Attachment attachment = (Attachment)iter.next();
        msgSize += attachment.getSize();
      }
    }
    return msgSize;
  }
  
  protected long zeroIfNullSize(String pValue)
  {
    return null == pValue ? 0L : pValue.length();
  }
}
