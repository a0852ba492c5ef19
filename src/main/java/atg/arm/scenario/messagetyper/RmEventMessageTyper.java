package atg.arm.scenario.messagetyper;

import atg.beans.DynamicBeanInfo;
import atg.dms.registry.MessageTyper;
import atg.repository.RepositoryItemDescriptor;
import atg.svc.scenario.messagetyper.RepositoryModifiedDynamicBeanInfo;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.Map;

/**
 * The custom MessageTyper provides a modified view of the inbound, outbound, or internal
 * events, in which the RM message and profile properties are described by the configured
 * repository item descriptors.
 */
public class RmEventMessageTyper extends AbstractRmEventMessageTyper implements MessageTyper {
  /** Class version string. */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/scenario/messagetyper/RmEventMessageTyper.java#2 $$Change: 768842 $";

  /**
   * The JMS message type of an inbound event.
   */
  public static final String JMS_MESSAGE_TYPE = "atg.arm.messaging.InboundEvent";

  /**
   * Provides the bean information for the Bean based on the JMS Type from the
   * Message and the provided class.
   *
   * @see atg.dms.registry.MessageTyper#getBeanInfo(java.lang.String, java.lang.Class)
   */
  public DynamicBeanInfo getBeanInfo(String pJMSType , Class pMessageClass ) {
    // On an introspection failure, the error is logged and null is returned, so the caller
    // receives no bean info for this type.
    try {
      return new RepositoryModifiedDynamicBeanInfo(pMessageClass, getModifiedProperties(pJMSType));
    } catch (IntrospectionException e) {
      logError(e);
      return null;
    }
  }

  /**
   * Constructs a Map of property names to RepositoryItemDescriptors. The Map will be used to overlay
   * the corresponding property descriptor of the Java bean setting to be the RepositoryItemDescriptor
   * provided in the Map for the associated Java bean property name.
   *
   * @param pJMSType - the logical JMS type provided to the MessageTyper.
   *
   * @return the Map of property name String to RepositoryItemDescriptor instances for overlaying the
   * DynamicPropertyDescriptors.
   */
  private Map getModifiedProperties(final String pJMSType) {
    // Resulting keys by type: for InboundEvent, message (inbound view), customer, profile and
    // subject (customer). For InternalOutboundEvent, message (outbound view), internalUser,
    // customer, profile and subject (agent). Any other type gets only message (inbound view) and
    // customer.
    final Map properties = new HashMap();
    RepositoryItemDescriptor rmMsgDescriptor = null;
    RepositoryItemDescriptor custDescriptor = null;
    RepositoryItemDescriptor agentDescriptor = null;

    // All three lookups run before any put. An exception from any of them, or a null pJMSType,
    // therefore leaves the map empty and logs only a generic error.
    try {
      // Outbound and internal outbound events use the outbound rm message view,
      // all other events use the inbound view.
      if (pJMSType.equals("atg.arm.messaging.OutboundEvent") ||
          pJMSType.equals("atg.arm.messaging.InternalOutboundEvent")) {
        if (isLoggingDebug()) {
          logDebug("The oubound rm message typer is running.");
        }
        rmMsgDescriptor = getTicketingRepository().getItemDescriptor(getOutboundMessageViewName());
      }
      else {
        if (isLoggingDebug()) {
          logDebug("The oubound rm message typer is running.");
        }
        rmMsgDescriptor = getTicketingRepository().getItemDescriptor(getInboundMessageViewName());
      }

      // Use our custom view for InternalUser profiles if this is an internal outbound event.
      if (pJMSType.equals("atg.arm.messaging.InternalOutboundEvent")) {
        // The agent repository falls back to the default profile repository when unset, so only
        // this event type depends on it.
        agentDescriptor = getAgentProfileRepository().getItemDescriptor(getAgentProfileViewName());
      }

      custDescriptor = getCustomerProfileRepository().getItemDescriptor(getCustomerProfileViewName());

      // Add property "message" for the purposes of accessing the bean from JSP EL expressions.
      if (rmMsgDescriptor != null) {       
        properties.put(getRmMessageBeanPropertyName(), rmMsgDescriptor);
      }

      // Add property "internalUser" for the purposes of accessing the bean from JSP EL expressions.
      if (agentDescriptor != null) {
        properties.put(getAgentProfileBeanPropertyName(), agentDescriptor);
      }

      // Add property "customer" for the purposes of accessing the bean from JSP EL expressions.
      if (custDescriptor != null) {
        properties.put(getCustomerProfileBeanPropertyName(), custDescriptor);
      }

      // Add property "profile".  This is a special property to always make the 
      // profile view match the incoming JMS property type.
      if (pJMSType.equals("atg.arm.messaging.OutboundEvent") ||
          pJMSType.equals("atg.arm.messaging.InboundEvent")) {
        // These are put after the named keys, so they override any entry sharing the profile or
        // subject name.
        properties.put(getProfileBeanPropertyName(), custDescriptor);
        properties.put(getSubjectBeanPropertyName(), custDescriptor);
      } else if (pJMSType.equals("atg.arm.messaging.InternalOutboundEvent")) {
        properties.put(getProfileBeanPropertyName(), agentDescriptor);
        properties.put(getSubjectBeanPropertyName(), agentDescriptor);
      }      
    } catch (Exception ex) {
      if (isLoggingError()) {
        logError("Could not find the item descriptor.");
      }
    }

    return properties;
  }
}
