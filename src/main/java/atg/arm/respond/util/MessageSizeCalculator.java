/*
 * Contract for computing a long size for a Message; the implementations here count characters or
 * an SMS payload.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Message;

public abstract interface MessageSizeCalculator
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/MessageSizeCalculator.java#2 $$Change: 768842 $";
  
  public abstract long calculateSize(Message pMessage);
}
