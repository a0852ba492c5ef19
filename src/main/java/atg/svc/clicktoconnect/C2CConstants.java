package atg.svc.clicktoconnect;

/**
 * 
 * This interface holds the constants used by Click to Connect.
 *
 */
public interface C2CConstants {
	//-------------------------------------
	// the class version
	static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CConstants.java#3 $$Change: 788278 $";

	//-------------------------------------
	// Environment Change Keys
	/**
	 * This is the environment change key used to bring up a new C2C Call.
	 * <p>
	 * c2cRequestData - (C2CRequestData) This parameter holds the C2CRequestData for the
	 *     new call.
	 */
	public static String ENV_CHG_START_NEW_C2C_CALL =
		"startNewC2CCall";

	//-------------------------------------
	// Environment Change Input Parameters
	/**
	 * The C2CRequestData key.
	 */
	public static String ENV_CHG_START_NEW_C2C_CALL_C2CREQUESTDATA_PARAM =
		"c2cRequestData";

	/**
	 * The user telephone number key.
	 */
	public static String ENV_CHG_START_NEW_C2C_CALL_USERPHONENUMBER_PARAM =
		"userTelephoneNumber";


	//-------------------------------------
	// Cached Call State Data Keys
	/**
	 * The C2CRequestData key.
	 */
	public static String C2CREQUESTDATA_CALLSTATE_KEY =
		"c2cRequestData";

	/**
	 * The click to call initialize parameter name.
	 */
	public static String CLICKTOCALL_INITIALIZE_PARAMETER_NAME	= "clickToCallInit";
	
	/**
	 * The user telephone number parameter name.
	 */
	public static String USER_TELEPHONE_NUMBER_PARAMETER_NAME	= "UserTelephoneNumber";
	
	/**
	 * The hash parameter name.
	 */
	public static String HASH_PARAMETER_NAME = "hash";

	/**
	 * The user name parameter name.
	 */
	public static String USERNAME_PARAMETER_NAME = "username";

	/**
	 * The FT call id parameter name.
	 */
	public static String FTCALLID_PARAMETER_NAME = "callid";

	/**
	 * The session attribute name for holding the C2CRequestData.
	 */
	public static String SESSION_ATTRIBUTE_NAME = "c2cRequestData";

	/**
	 * The token parameter name.
	 */
	public static String TOKEN_PARAMETER_NAME = "token";

	/**
	 * The referrer parameter name.
	 */
	public static String REFERRER_PARAMETER_NAME = "referrer";

}
