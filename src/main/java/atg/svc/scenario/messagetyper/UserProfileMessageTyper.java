/*
 * Supplies bean info for messages in which profile properties are overlaid with the item
 * descriptor of their profile type, so property paths can reach into profile items. getBeanInfo
 * builds a new RepositoryModifiedDynamicBeanInfo on every call from the map produced by
 * getModifiedProperties. That map follows either the self-service setup or the agent setup,
 * depending on isAgent.
 */
package atg.svc.scenario.messagetyper;

import atg.beans.DynamicBeanInfo;
import atg.dms.registry.MessageTyper;
import atg.repository.RepositoryItemDescriptor;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.Map;

/**
 * Message typer that returns a bean info in which the profile properties of the
 * message are overlaid with the RepositoryItemDescriptors of their profile item types.
 * 
 */

public class UserProfileMessageTyper extends AbstractProfileMessageTyper
		implements MessageTyper {

	/**
	 * Class version string
	 */
	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/scenario/messagetyper/UserProfileMessageTyper.java#2 $$Change: 768842 $";

	/**
	 * Returns a DynamicBeanInfo for this messages sub-objects if they can be
	 * Java Beans, or null if not. This basically keeps track of available
	 * profile properties.
	 * 
	 * @param pJMSType
	 *            the type of message
	 * @param pMessageClass
	 *            the type of message class
	 */
	public DynamicBeanInfo getBeanInfo(String pJMSType, Class pMessageClass) {
		try {
			// A new bean info is built on every call, so the item descriptor lookups in
			// getModifiedProperties run each time.
			return new RepositoryModifiedDynamicBeanInfo(pMessageClass,
					getModifiedProperties());
		} catch (IntrospectionException e) {
			// An introspection failure is logged and the method falls through to return null.
			logError(e);
		}

		return null;
	}

	/**
	 * Returns a Map that specifies the properties in this bean info that need
	 * to be overlaid in order to utilize the RepositoryItemDescriptor objects
	 * to access their actual repository item types.
	 * 
	 * @return a Map containing property names to RepositoryItemDescriptors
	 *         types.
	 */
	private Map getModifiedProperties() {
		// Iteration order does not matter, because the overlays are later applied in the static
		// descriptor order.
		Map properties = new HashMap();
		RepositoryItemDescriptor descriptor = null;
		RepositoryItemDescriptor agentidescriptor = null;

		try {
			if (!isAgent()) {
				if (isLoggingDebug()) {
					logDebug("This typer is used in Self Service and Agent. This may be running with Self Service or Service.common.");
				}
				// Self-service mode looks up the default profile type in the profile tools'
				// repository and stores it under the self-service name, which defaults to
				// "profile".
				descriptor = getProfileTools().getProfileRepository()
						.getItemDescriptor(
								getProfileTools().getDefaultProfileType());
				if (descriptor != null) {

					properties.put(getSelfServiceUserBeanPropertyName(),
							descriptor);
				}

			} else {
				if (isLoggingDebug()) {
					logDebug("This typer is running on Agent Module.");
				}

				// Add customer profile information
				descriptor = getCustomerProfileRepository()
						.getItemDescriptor(getCustomerProfileViewName());

				// Add agent profile information
				agentidescriptor = getAgentProfileRepository()
						.getItemDescriptor(getAgentProfileViewName());

				// Both agent lookups run before any put, so if the agent lookup throws, the
				// customer entry is lost as well; a null descriptor only leaves its own key out,
				// for example {"customerProfile": d}.
				if (descriptor != null) {
					properties.put(getCustomerProfileBeanPropertyName(),
							descriptor);
				}

				if (agentidescriptor != null) {
					properties.put(getAgentProfileBeanPropertyName(),
							agentidescriptor);
				}
			}
		} catch (Exception e) {
			// Any exception, including NullPointerException from unset tools or repositories, is
			// caught here; the returned map may then be empty, which yields bean info with no
			// overlays rather than a failure.
			if (isLoggingError()) {
				logError("Could not find the item descriptor.");
			}
		}

		return properties;
	}

}
