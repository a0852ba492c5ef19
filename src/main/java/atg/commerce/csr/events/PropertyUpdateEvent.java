package atg.commerce.csr.events;

import java.util.List;

/**
 * Implemented by agent events that capture an update to an entity and keep track of the
 * properties updated.
 */
public interface PropertyUpdateEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/PropertyUpdateEvent.java#2 $$Change: 768845 $";
	
	/**
	 * The element type is not fixed; the shown implementers return their stored list, which may be
	 * null.
	 */
	public List getPropertyUpdates();
}
