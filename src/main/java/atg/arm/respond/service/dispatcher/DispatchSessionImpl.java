package atg.arm.respond.service.dispatcher;

import atg.repository.MutableRepositoryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The base implementation for the dispatch session protocol.
 **/
public class DispatchSessionImpl implements DispatchSession
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchSessionImpl.java#2 $$Change: 768842 $";


	//-------------------------------------
	/** Constructor **/
	public DispatchSessionImpl()
	{
		super();
	} // end constructor


	//-------------------------------------
	/** List of interested listeners **/
	protected List mDispatchListeners = null;

	/**
	 * Add the given listener to the list of interested parties
	 * in dispatch session related events.
	 **/
	@Override
	public synchronized void addDispatchListener(DispatchListener pDispatchListener)
	{
		// The list is created on first add. Duplicates are kept, so a listener added twice is
		// notified twice.
		if (mDispatchListeners == null)
		{
			mDispatchListeners = new ArrayList(1);
		} // end if

		mDispatchListeners.add(pDispatchListener);
	} // end addDispatchListener()


	//-------------------------------------
	/**
	 * Remove the given listener from the list of interested parties
	 * in dispatch session related events.
	 **/
	@Override
	public synchronized void removeDispatchListener(DispatchListener pDispatchListener)
	{
		// List.remove drops only the first matching occurrence.
		if (mDispatchListeners != null)
			mDispatchListeners.remove(pDispatchListener);
	} // end removeDispatchListener()


	//-------------------------------------
	/**
	 * Fires a dispatch event, using the given parameters.
	 **/
	public synchronized void fireDispatchEvent(MutableRepositoryItem pMessage, DispatchStatus pStatus, Exception pException, String pReasonText)
	{
		// The event's source is this session, via createDispatchEvent.
		DispatchEvent evt = createDispatchEvent();
		evt.setMessage(pMessage);
		evt.setStatus(pStatus);
		evt.setException(pException);
		evt.setReasonText(pReasonText);
		fireDispatchEvent(evt);
	} // end fireDispatchEvent()


	//-------------------------------------
	/**
	 * Fires a dispatch event to all registered listeners.
	 **/
	public synchronized void fireDispatchEvent(DispatchEvent pDispatchEvent)
	{
		// With no listeners registered, the event is dropped.
		if (mDispatchListeners == null)
			return;

		// Listeners run in registration order while this session's lock is held. A listener that
		// adds or removes listeners here during delivery causes ConcurrentModificationException,
		// and a listener exception stops delivery to the rest.
		for (Iterator iter = mDispatchListeners.iterator(); iter.hasNext();)
		{
			DispatchListener listener = (DispatchListener)iter.next();
			listener.receiveDispatchEvent(pDispatchEvent);
		} // end for
	} // end fireDispatchEvent()


	//-------------------------------------
	/**
	 * Create a new dispatch event.
	 **/
	protected DispatchEvent createDispatchEvent()
	{
		// Subclasses can override this to supply a DispatchEvent subclass.
		return new DispatchEvent(this);
	} // end createDispatchEvent()


} // end DispatchSessionImpl
