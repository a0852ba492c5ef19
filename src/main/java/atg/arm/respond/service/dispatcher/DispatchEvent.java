package atg.arm.respond.service.dispatcher;

import atg.repository.MutableRepositoryItem;

import java.util.EventObject;

/**
 * The implementation for a dispatch event.
 **/
public class DispatchEvent extends EventObject
{
	/**
	 * Fixed so events serialized earlier still deserialize. EventObject's source is transient, so
	 * a deserialized event has a null source.
	 */
	private static final long serialVersionUID = -192098123684600831L;

	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchEvent.java#2 $$Change: 768842 $";


	//-------------------------------------
	/**
	 * Constructor.
	 * @param pSource
	 */
	public DispatchEvent(Object pSource)
	{
		// EventObject rejects a null source with IllegalArgumentException. DispatchSessionImpl
		// passes the session itself.
		super(pSource);
	} // end constructor


	//-------------------------------------
	/** Message for which this event is generated **/
	protected MutableRepositoryItem mMessage = null;

	/** Message for which this event is generated. **/
	public MutableRepositoryItem getMessage() { return mMessage; }

	/** Message for which this event is generated. **/
	public void setMessage(MutableRepositoryItem pMessage) { mMessage = pMessage; }


	//-------------------------------------
	/** Event status **/
	protected DispatchStatus mStatus = null;

	/** Event status. **/
	public DispatchStatus getStatus() { return mStatus; }

	/** Event status. **/
	public void setStatus(DispatchStatus pStatus) { mStatus = pStatus; }


	//-------------------------------------
	/** Exception caught that prevented dispatching of the message **/
	protected Exception mException = null;

	/** Exception caught that prevented dispatching of the message. **/
	public Exception getException() { return mException; }

	/** Exception caught that prevented dispatching of the message. **/
	public void setException(Exception pException) { mException = pException; }


	//-------------------------------------
	/** Optional error message text for logging/reporting purposes **/
	protected String mReasonText = null;

	/** Optional error message text for logging/reporting purposes. **/
	public String getReasonText() { return mReasonText; }

	/** Optional error message text for logging/reporting purposes. **/
	public void setReasonText(String pReasonText) { mReasonText = pReasonText; }


	//-------------------------------------
	/**
	 * Return a textual description of this event.
	 *
	 * @return  A textual description of this event.
	 */
	@Override
	public String toString()
	{
		// Null fields print as "null". Only the exception's message is included, not its type or
		// stack trace.
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getName());
		buf.append("[message=");
		buf.append(getMessage());
		buf.append(",state=");
		buf.append(getStatus());
		buf.append(",reasonText=");
		buf.append(getReasonText());
		buf.append(",exception=");
		buf.append(getException() == null ? null : getException().getMessage());
		buf.append("]");
		return buf.toString();
	}


} // end DispatchEvent
