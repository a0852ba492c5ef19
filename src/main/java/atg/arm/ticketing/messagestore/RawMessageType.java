package atg.arm.ticketing.messagestore;

import java.io.Serializable;

/**
 * Message types are
 *   SMTP, POP3, SMS, MMS
 *
 * @version $Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessageType.java#2 $
 */
public class RawMessageType 
  extends atg.core.util.Enum 
  implements Serializable
{
  //-------------------------------------
  /**  The class version string. **/
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessageType.java#2 $$Change: 768842 $";


  //-------------------------------------
  // constants
  //-------------------------------------
  private static final long serialVersionUID = 1L;
  
  //-------------------------------------
  /**
   * @beaninfo
   *   description: define an enum type "SMTP_MESSAGE"
   */
  public static final RawMessageType SMTP_MESSAGE = 
    new RawMessageType("SMTPMessage",0);

  /**
   * @beaninfo
   *   description: define an enum type "POP3_MESSAGE"
   */
  public static final RawMessageType POP3_MESSAGE = 
    new RawMessageType("POP3Message",1);

  /**
   * @beaninfo
   *   description: define an enum type "SMS_MESSAGE"
   */
  public static final RawMessageType SMS_MESSAGE = 
    new RawMessageType("SMSMessage",2);

  /**
   * @beaninfo
   *   description: define an enum type "MMS_MESSAGE"
   */
  public static final RawMessageType MMS_MESSAGE = 
    new RawMessageType("MMSMessage",3);

  //-------------------------------------
  private RawMessageType(String pName,int pOrdinalValue) {
    // Only the four constants above can exist, with ordinals 0 to 3 in declaration order. The
    // names carry a "Message" suffix (SMTP_MESSAGE is named "SMTPMessage"), so a lookup by name
    // needs that form rather than the constant name.
    super(pName,pOrdinalValue);
  }


}
