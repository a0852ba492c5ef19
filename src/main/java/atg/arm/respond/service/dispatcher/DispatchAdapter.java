package atg.arm.respond.service.dispatcher;

import atg.repository.MutableRepositoryItem;

/**
 * This interface defines the protocol to be supported by a particular
 * type of message dispatch adapter.
 **/
public interface DispatchAdapter
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchAdapter.java#2 $$Change: 768842 $";

	//-------------------------------------
	/**
	 * Open a new dispatch session.
	 **/
	DispatchSession openSession()
		throws DispatchException;

	//-------------------------------------
	/**
	 * Dispatch the given message, using the given dispatch session.
	 **/
	void dispatchMessage(MutableRepositoryItem pMessage, DispatchSession pSession)
		throws DispatchException;

	//-------------------------------------
	/**
	 * Close the given dispatch session.
	 **/
	void closeSession(DispatchSession pSession)
		throws DispatchException;

} // end DispatchAdapter
