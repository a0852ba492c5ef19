package atg.arm.ticketing.messagestore;

import atg.core.util.Enum;

import java.io.Serializable;

/**
 * Corresponds to the type of the message item.
 * <ul>
 * <li>InboundMessage - An inbound or response message.
 * <li>OutboundMessage - An outgoing message.
 * <li>ProblematicMessage - A message that is problematic.
 * </ul>
 * 
 */
public class MessageType extends Enum implements Serializable
{

  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/MessageType.java#2 $$Change: 768842 $";

  /**
   * Fixed at 1, so serialized instances stay readable while the class stays compatible.
   */
  private static final long serialVersionUID = 1;

  /**
   * An inbound message.
   */
  public static final MessageType INBOUND_MESSAGE =
    new MessageType("InboundMessage", 0);

  /**
   * An outbound message.
   */
  public static final MessageType OUTBOUND_MESSAGE =
    new MessageType("OutboundMessage", 1);

  /**
   * A problematic message.
   */
  public static final MessageType PROBLEMATIC_MESSAGE =
    new MessageType("ProblematicMessage", 2);

  /**
   * Private, so the three message types with ordinals 0 to 2 are the only instances. A new type
   * needs an unused ordinal.
   */
  private MessageType(String pName, int pOrdinalValue)
  {
    super(pName, pOrdinalValue);
  }
}
