/*
 * Defines a fixed set of channel values, each pairing a name with an ordinal from 0 to 4. They are
 * built through a private constructor, so no other instances can be made outside this class.
 */
package atg.arm.ticketing.messagestore;

import atg.core.util.Enum;

import java.io.Serializable;

public class ChannelType extends Enum implements Serializable
{

  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/ChannelType.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1;

  public static final ChannelType EMAIL     = new ChannelType("email", 0);

  public static final ChannelType WEB       = new ChannelType("web", 1);

  public static final ChannelType TELEPHONY = new ChannelType("telephony", 2);
  /**
   * SMS and MMS keep upper-case names, unlike the lower-case email, web and telephony.
   */
  public static final ChannelType SMS = new ChannelType("SMS", 3);
  public static final ChannelType MMS = new ChannelType("MMS", 4);
 
  private ChannelType(String pName, int pOrdinalValue)
  {
    super(pName, pOrdinalValue);
  }
}
