/*
 * Checks that the message typer gives each profile-valued bean property the item descriptor of its
 * profile type. Other properties keep their Java type. CallMessage supplies the getters the bean
 * info is built from, and its methods return null because only the class is inspected.
 */
package atg.svc.scenario.messagetyper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.beans.DynamicBeanInfo;
import atg.repository.Repository;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The profile properties of a message are typed by the profile item descriptors. */
class UserProfileMessageTyperTest {
  /** A scenario message carrying the customer and the agent. */
  public static class CallMessage {
    public Object getCustomerProfile() { return null; }
    public Object getAgentProfile() { return null; }
    public String getNote() { return null; }
  }

  @Test
  void profilePropertiesCarryTheirItemDescriptors() throws Exception {
    UserProfileMessageTyper typer = (UserProfileMessageTyper)
        Web.nucleus().resolveName("/atg/svc/scenario/messagetyper/UserProfileMessageTyper");
    // "d-call" is the message type name passed with the class, and the bean info is built from
    // CallMessage's getters.
    DynamicBeanInfo info = typer.getBeanInfo("d-call", CallMessage.class);
    Repository profiles = (Repository) Web.nucleus().resolveName("/atg/userprofiling/ProfileAdapterRepository");
    // The descriptor is chosen per property: agentProfile gets the "agent" descriptor and
    // customerProfile gets the "user" one, the same instances the profile repository returns.
    assertSame(profiles.getItemDescriptor("agent"), info.getPropertyDescriptor("agentProfile").getPropertyBeanInfo());
    assertSame(profiles.getItemDescriptor("user"), info.getPropertyDescriptor("customerProfile").getPropertyBeanInfo());
    assertEquals(String.class, info.getPropertyDescriptor("note").getPropertyType());
    // Three getters give exactly three descriptors, so getClass adds no property.
    assertEquals(3, info.getPropertyDescriptors().length);
    assertTrue(info.isInstance(new CallMessage()));
  }
}
