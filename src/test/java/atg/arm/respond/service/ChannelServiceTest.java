/*
 * Tests the channel setup of the running container: ChannelService must be running and reachable
 * as the singleton, with email enabled and the default, and SMS running but disabled. It must also
 * refuse to start unless an enabled, running channel exists, and a channel must refuse to start
 * when its default address string does not parse.
 */
package atg.arm.respond.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.SmsChannel;
import atg.nucleus.ServiceException;
import atg.nucleus.ServiceMap;

import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The channels are registered and checked when the container starts. */
class ChannelServiceTest {
  /**
   * Looks up a component by name in the shared test container.
   */
  private static Object component(String pName) {
    return Web.nucleus().resolveName(pName);
  }

  @Test
  void channelsAreCheckedAtStartAndSmsStaysUnlicensed() {
    ChannelService service = (ChannelService) component("/atg/arm/service/channel/ChannelService");
    assertTrue(service.isRunning());
    assertSame(service, ChannelService.getInstance());
    assertEquals(2, service.getAllChannels().size());
    Channel email = service.getChannelById("email");
    // Only email is enabled, so the enabled list holds that one instance and nothing else.
    assertEquals(List.of(email), List.copyOf(service.getAllEnabledChannels()));
    assertSame(email, service.getDefaultChannel());
    assertEquals("Customer Support <support@example.com>", email.getDefaultAddress().toString());

    SmsChannel sms = (SmsChannel) service.getChannelById("SMS");
    assertTrue(sms.isRunning());
    // The SMS channel starts and runs while staying disabled, which is why running and enabled are
    // checked separately.
    assertFalse(sms.isChannelEnabled(), "SMS is not licensed");
    assertEquals(420, sms.getMaxMessageSize());
  }

  @Test
  void serviceWithoutAnEnabledChannelDoesNotStart() {
    // A new service rather than the registered one, so these failed starts leave the container's
    // channels untouched.
    ChannelService service = new ChannelService();
    service.setChannelMap(new ServiceMap());
    // The three starts fail for different reasons: no channels at all, then only the disabled SMS
    // channel, then an enabled channel that was never started.
    assertThrows(ServiceException.class, service::doStartService);
    service.getChannelMap().put("SMS", component("/atg/arm/service/channel/SmsChannel"));
    assertThrows(ServiceException.class, service::doStartService);
    service.getChannelMap().put("post", new Channel());
    ((Channel) service.getChannelMap().get("post")).setChannelEnabled(true);
    assertThrows(ServiceException.class, service::doStartService, "a channel that is not running");
  }

  @Test
  void channelWithABadDefaultAddressDoesNotStart() {
    Channel email = (Channel) component("/atg/arm/service/channel/EmailChannel");
    for (String address : new String[] {"", "no address", "Support <support@example.com"}) {
      Channel channel = new Channel();
      channel.setId("post");
      // The address lister and validator are borrowed from the email channel so that only the
      // default address differs; an empty string, bare text and a missing closing bracket must
      // each stop the channel from starting.
      channel.setAddressLister(email.getAddressLister());
      channel.setValidator(email.getValidator());
      channel.setDefaultAddressString(address);
      assertThrows(ServiceException.class, channel::doStartService, address);
    }
  }
}
