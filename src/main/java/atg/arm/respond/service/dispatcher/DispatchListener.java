package atg.arm.respond.service.dispatcher;

import java.util.EventListener;

/**
 * This interfaces defines the protocol for a listener to messaging
 * dispatch related events.
 **/

public interface DispatchListener extends EventListener
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchListener.java#2 $$Change: 768842 $";

	//-------------------------------------
	/**
	 * Notify the listener of the arrival of a dispatch
	 * event.
	 **/
	void receiveDispatchEvent(DispatchEvent pEvent);

} // end DispatchListener
