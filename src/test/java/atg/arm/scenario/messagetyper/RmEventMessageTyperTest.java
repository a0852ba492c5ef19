/*
 * Checks, through the message registry's bean info, which repository item descriptor each property
 * of three event types is typed as. The customer event views message as an outbound message and
 * its customer, profile and subject as a user, with no item type for internalUser. The internal
 * event types internalUser, profile and subject as agents instead. assertSame expects the registry
 * to return the repositories' own descriptor objects.
 */
package atg.arm.scenario.messagetyper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import atg.beans.DynamicBeanInfo;
import atg.dms.registry.MessageRegistry;
import atg.repository.Repository;

import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The registered typer describes the message and profile properties of each RM event type. */
class RmEventMessageTyperTest {
  private final MessageRegistry mRegistry = (MessageRegistry) Web.nucleus().resolveName("/atg/dynamo/messaging/MessageRegistry");
  private final Repository mProfiles = (Repository) Web.nucleus().resolveName("/atg/userprofiling/ProfileAdapterRepository");

  /** The item descriptor that describes the property of the type's messages. */
  private Object descriptor(String pJMSType, String pProperty) throws Exception {
    // Goes from the JMS type's bean info to the named property and returns the bean info that
    // property is typed with, which for item-valued properties is an item descriptor.
    return mRegistry.getBeanInfo(pJMSType).getPropertyDescriptor(pProperty).getPropertyBeanInfo();
  }

  @Test
  void eachEventTypeCarriesItsItemDescriptors() throws Exception {
    Object user = mProfiles.getItemDescriptor("user");
    Object agent = mProfiles.getItemDescriptor("agent");
    Object outbound = Tickets.repository().getItemDescriptor("outboundMessage");

    String type = "atg.arm.messaging.OutboundEvent";
    assertSame(outbound, descriptor(type, "message"));
    assertSame(user, descriptor(type, "customer"));
    assertSame(user, descriptor(type, "profile"));
    assertSame(user, descriptor(type, "subject"));
    // The property itself exists, since a missing descriptor would throw in the chained call, but
    // it carries no item type.
    assertNull(descriptor(type, "internalUser"), "no agent view for the customer's event");

    type = "atg.arm.messaging.InternalOutboundEvent";
    assertSame(outbound, descriptor(type, "message"));
    assertSame(agent, descriptor(type, "internalUser"));
    assertSame(user, descriptor(type, "customer"));
    assertSame(agent, descriptor(type, "profile"));
    assertSame(agent, descriptor(type, "subject"));

    type = "atg.arm.messaging.InboundEvent";
    assertSame(Tickets.repository().getItemDescriptor("inboundMessage"), descriptor(type, "message"));
    assertSame(user, descriptor(type, "subject"));
    DynamicBeanInfo info = mRegistry.getBeanInfo(type);
    // ticketId is typed as a plain String rather than an item.
    assertEquals(String.class, info.getPropertyDescriptor("ticketId").getPropertyType());
  }
}
