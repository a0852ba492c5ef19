package atg.commerce.csr.logging;

import atg.agent.events.AgentEvent;
import atg.agent.logging.AgentAuditLoggingException;
import atg.agent.logging.ConfigurableAgentAuditRecorder;
import atg.commerce.csr.events.PropertyUpdateEvent;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.userprofiling.ProfileTools;
import atg.userprofiling.PropertyUpdate;

import java.util.Iterator;
import java.util.List;

/**
 * An agent audit recorder that will persist property update events.
 */
public class PropertyUpdateRecorder extends ConfigurableAgentAuditRecorder {
	/** Class version string */
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/logging/PropertyUpdateRecorder.java#2 $$Change: 768845 $";

	// Agent Audit Item Attribute Names
	public static final String UPDATED_PROPERTY_PROPERTY_NAME = "propertyName";

	public static final String OLD_VALUE_PROPERTY_NAME = "oldValue";

	public static final String NEW_VALUE_PROPERTY_NAME = "newValue";

	public static final String OWNER_PROPERTY_NAME = "owner";

	public static final String PROPERTY_UPDATE_ITEM_TYPE = "PropertyUpdate";

	protected ProfileTools mProfileTools;

	public void setProfileTools(ProfileTools pProfileTools) {
		mProfileTools = pProfileTools;
	}

	public ProfileTools getProfileTools() {
		return mProfileTools;
	}

	/**
	 * Overridden to also record the property updates carried by the event
	 */
	@Override
	protected void populateCustomProperties(MutableRepository pAgentAuditRepository,
			MutableRepositoryItem pAuditItem, AgentEvent pAgentEvent) throws AgentAuditLoggingException {
		// The superclass fills the standard audit properties first. The cast below assumes every
		// event given to this recorder is a PropertyUpdateEvent; any other event type throws
		// ClassCastException.
		super.populateCustomProperties(pAgentAuditRepository, pAuditItem, pAgentEvent);

		// Ensure the property updates get logged
		populatePropertyUpdates(pAgentAuditRepository, pAuditItem, (PropertyUpdateEvent) pAgentEvent);
	}

	/**
	 * Convert the property updates to the local repository version and attach
	 * them to the passed in auditItem. Ultimately the agentEvent.getPropertyUpdates
	 * list will be persisted with the auditItem.
	 * 
	 * @throws AgentAuditLoggingException
	 *             if an update item cannot be created or added
	 */
	protected void populatePropertyUpdates(MutableRepository pAgentAuditRepository,
			MutableRepositoryItem pAuditItem, PropertyUpdateEvent pAgentEvent)
			throws AgentAuditLoggingException {

		List propertyUpdates = pAgentEvent.getPropertyUpdates();

		// A null update list records nothing, and the audit item still gets its standard
		// properties.
		if (propertyUpdates != null) {

			Iterator updateIter = propertyUpdates.iterator();

			while (updateIter.hasNext()) {
				PropertyUpdate update = (PropertyUpdate) updateIter.next();

				try {
					// create property update audit item
					MutableRepositoryItem updateItem = pAgentAuditRepository
							.createItem(PROPERTY_UPDATE_ITEM_TYPE);

					String oldValue = null;
					String newValue = null;

					// Conversion runs only for non-null values; a null old or new value is stored
					// as null.
					if (update.getOldValue() != null) {
						oldValue = getProfileTools().convertOldValueToString(update);
					}
					if (update.getNewValue() != null) {
						newValue = getProfileTools().convertNewValueToString(update);
					}

					// store the update values
					updateItem.setPropertyValue(UPDATED_PROPERTY_PROPERTY_NAME, update.getPropertyName());
					updateItem.setPropertyValue(OLD_VALUE_PROPERTY_NAME, oldValue);
					updateItem.setPropertyValue(NEW_VALUE_PROPERTY_NAME, newValue);

					// Each update item points back to its audit item by repository id, so the
					// audit item must already have an id at this point.
					updateItem.setPropertyValue(OWNER_PROPERTY_NAME, pAuditItem.getRepositoryId());

					// add the updateItem to the audit repository
					pAgentAuditRepository.addItem(updateItem);
				} catch (RepositoryException e) {
					// The first repository failure stops the loop; update items added before it
					// are not removed here.
					throw new AgentAuditLoggingException(e);
				}
			}
		}
	}
}
