/*
 * A MessageUtils variant that always picks the channel service's default channel for outbound
 * messages.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Channel;
import atg.repository.RepositoryItem;

public class LiteMessageUtils
  extends MessageUtils
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/LiteMessageUtils.java#2 $$Change: 768842 $";
  protected AddressLister mAddressLister;
  
  public AddressLister getAddressLister()
  {
    return this.mAddressLister;
  }
  
  public void setAddressLister(AddressLister pAddressLister)
  {
    this.mAddressLister = pAddressLister;
  }
  
  /**
   * The ticket is ignored; every ticket gets the same default channel, and so does every activity
   * in the method below.
   */
  public Channel getOutboundChannel(RepositoryItem pTicket)
  {
    return getChannelService().getDefaultChannel();
  }
  
  public Channel getOutboundChannelFromActivity(RepositoryItem pActivity)
  {
    return getChannelService().getDefaultChannel();
  }
}
