package atg.arm.respond.service.dispatcher;

/**
 * This interface defines the protocol to be supported by a particular
 * message dispatch session implementation.
 **/

public interface DispatchSession
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchSession.java#2 $$Change: 768842 $";

	//-------------------------------------
	/**
	 * Add the given listener to the list of interested parties
	 * in dispatch session related events.
	 **/
	void addDispatchListener(DispatchListener pListener);


	//-------------------------------------
	/**
	 * Remove the given listener from the list of interested parties
	 * in dispatch session related events.
	 **/
	void removeDispatchListener(DispatchListener pListener);


} // end DispatchSession
