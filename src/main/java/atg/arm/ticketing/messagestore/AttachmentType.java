package atg.arm.ticketing.messagestore;

import atg.core.util.Enum;

import java.io.Serializable;

/**
 * Corresponds to the type of the attachment item.
 * <ul>
 * <li>System - A system created attachment item.
 * <li>Agent - An attachment that was added by the agent sending the message.
 * <li>Inbound - An attachment that was added to an inbound message.
 * </ul>
 * 
 */
public class AttachmentType extends Enum implements Serializable
{

  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/AttachmentType.java#2 $$Change: 768842 $";

  /**
   * Fixed at 1, so serialized instances stay readable while the class stays compatible. Change it
   * only on an incompatible change.
   */
  private static final long serialVersionUID = 1;

  /**
   * A system created attachment.
   */
  public static final AttachmentType SYSTEM = new AttachmentType("System", 0);

  /**
   * An attachment added by an agent.
   */
  public static final AttachmentType AGENT = new AttachmentType("Agent", 1);

  /**
   * An attachment on an inbound message.
   */
  public static final AttachmentType INBOUND =
    new AttachmentType("Inbound", 2);

  /**
   * Private, so SYSTEM, AGENT and INBOUND with ordinals 0 to 2 are the only instances. A new type
   * needs its own constant with an unused ordinal.
   */
  private AttachmentType(String pName, int pOrdinalValue)
  {
    super(pName, pOrdinalValue);
  }
}
