package atg.arm.respond.service.dispatcher;

import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.ClassLoggingFactory;
import atg.service.dynamo.LangLicense;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * General Constants Class.
 **/
public class Constants
{
	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/Constants.java#2 $$Change: 768842 $";

	//-------------------------------------
	/** Resource bundle **/
	static ResourceBundle sResources = ResourceBundle.getBundle("atg.arm.respond.service.dispatcher.DispatcherResources", LangLicense.getLicensedDefault());


	//-------------------------------------
	/** Null message provided **/
	public static final String NULL_MESSAGE = getStringResource("NULL_MESSAGE");

	/** Invalid message type provided to DispatchAdapter.dispatchMessage() **/
	public static final String UNEXPECTED_MESSAGE_TYPE = getStringResource("UNEXPECTED_MESSAGE_TYPE");

	/** Supported channel specification required **/
	public static final String NULL_CHANNEL_ID = getStringResource("NULL_CHANNEL_ID");

	/** Unable to query for messages to dispatch **/
	public static final String UNABLE_TO_QUERY = getStringResource("UNABLE_TO_QUERY");

	/** Unable to claim a batch of messages to process **/
	public static final String UNABLE_TO_CLAIM_BATCH = getStringResource("UNABLE_TO_CLAIM_BATCH");

	/** Message status required **/
	public static final String STATUS_REQUIRED = getStringResource("STATUS_REQUIRED");

	/** Unable to update properties for a claimed message **/
	public static final String UNABLE_TO_UPDATE = getStringResource("UNABLE_TO_UPDATE");

	/** Unable to update properties based on a dispatch event **/
	public static final String UNABLE_TO_UPDATE_BY_EVENT = getStringResource("UNABLE_TO_UPDATE_BY_EVENT");

	/** Null dispatch event **/
	public static final String NULL_DISPATCH_EVENT = getStringResource("NULL_DISPATCH_EVENT");

	/** Invalid dispatch event **/
	public static final String INVALID_DISPATCH_EVENT = getStringResource("INVALID_DISPATCH_EVENT");

	/** Invalid dispatch session **/
	public static final String INVALID_DISPATCH_SESSION = getStringResource("INVALID_DISPATCH_SESSION");

	/** Unable to open new dispatch session(s) with specified adapter(s) **/
	public static final String UNABLE_TO_OPEN_SESSION = getStringResource("UNABLE_TO_OPEN_SESSION");

	/** Unable to dispatch messages using specified adapter(s) **/
	public static final String UNABLE_TO_DISPATCH_MESSAGE = getStringResource("UNABLE_TO_DISPATCH_MESSAGE");

	/** Unable to close dispatch session(s) with specified adapter(s) **/
	public static final String UNABLE_TO_CLOSE_SESSION = getStringResource("UNABLE_TO_CLOSE_SESSION");


	/** Ignore status **/
	public static final String IGNORE = getStringResource("IGNORE");

	/** Success status **/
	public static final String SUCCESS = getStringResource("SUCCESS");

	/** Failure status **/
	public static final String FAILURE = getStringResource("FAILURE");

	/** Retry status **/
	public static final String RETRY = getStringResource("RETRY");


	//-------------------------------------
	/** Dispatch event received log message **/
	public static final String DISPATCH_EVENT_RECEIVED = getStringResource("DISPATCH_EVENT_RECEIVED");

	/** Dispatch success message **/
	public static final String DISPATCH_SUCCESS = getStringResource("DISPATCH_SUCCESS");

	/** Dispatch failure standard message (1 of 2) **/
	public static final String DISPATCH_FAILURE_1 = getStringResource("DISPATCH_FAILURE_1");

	/** Dispatch failure standard message (2 of 2) **/
	public static final String DISPATCH_FAILURE_2 = getStringResource("DISPATCH_FAILURE_2");

	/** Dispatch transient failure standard message (1 of 2) **/
	public static final String DISPATCH_TRANSIENT_FAILURE_1 = getStringResource("DISPATCH_TRANSIENT_FAILURE_1");

	/** Dispatch transient failure standard message (2 of 2) **/
	public static final String DISPATCH_TRANSIENT_FAILURE_2 = getStringResource("DISPATCH_TRANSIENT_FAILURE_2");


	//-------------------------------------
	/** Email message sender must not be null **/
	public static final String NULL_EMAIL_MESSAGE_SENDER = getStringResource("NULL_EMAIL_MESSAGE_SENDER");

	/** Unable to open new mail connection **/
	public static final String UNABLE_TO_OPEN_CONNECTION = getStringResource("UNABLE_TO_OPEN_CONNECTION");

	/** Opened mail message sending connection has been closed **/
	public static final String CONNECTION_CLOSED = getStringResource("CONNECTION_CLOSED");

	/** Unable to close used mail message sending connection **/
	public static final String UNABLE_TO_CLOSE_CONNECTION = getStringResource("UNABLE_TO_CLOSE_CONNECTION");

	/** Unable to compose the mail message **/
	public static final String UNABLE_TO_COMPOSE_EMAIL_MESSAGE = getStringResource("UNABLE_TO_COMPOSE_EMAIL_MESSAGE");


	//-------------------------------------
	/**
	 * Returns a string resource identified by the given resource name.  Throws a
	 * MissingResourceException (after logging it) if the resource cannot be loaded.
	 **/
	@SuppressWarnings({"unused", "null"})
	public static String getStringResource(String pResourceName)
		throws MissingResourceException
	{
		// This runs from the static field initializers above, so sResources must stay declared
		// before them. A missing key fails class initialization, and every later use of Constants
		// then fails as well.
		String ret = null;
		try
		{
			// ResourceBundle.getString throws MissingResourceException for an unknown key, which
			// the catch below logs.
			ret = sResources.getString(pResourceName);
			if (ret == null)
			{
				String str = "ERROR: Unable to load resource "+pResourceName;
				// The class name passed here is only carried in the exception for reporting. It
				// plays no part in the lookup.
				throw new MissingResourceException(str, "atg.ticketing.dispatcher.Constants", pResourceName);
			}
		} // end try
		catch (MissingResourceException exc)
		{
			// The logger is fetched only on failure, so no static logger field has to be
			// initialized before the constants.
			ApplicationLogging logging = ClassLoggingFactory.getFactory().getLoggerForClass(Constants.class);
			logging.logError("ERROR: Unable to load resource "+pResourceName+": "+exc);
			// The exception is rethrown after logging so the caller still fails rather than
			// getting a null string.
			throw exc;
		} // end catch

		return ret;
	} // end getStringResource()


	//-------------------------------------
	/**
	 * Returns an integer resource identified by the given resource name.  Throws a
	 * runtime exception if the resource is missing or not a number.
	 **/
	public static int getIntResource(String pResourceName)
		throws MissingResourceException
	{
		// A missing key has already been logged and propagates from here as
		// MissingResourceException.
		String sval = getStringResource(pResourceName);

		// Integer.valueOf throws NumberFormatException for text that is not a plain decimal int.
		// For example "42" gives 42, while " 42" or "3000000000" throws.
		return Integer.valueOf(sval);
	} // end getIntResource()


} // end Constants
