/*
 * Holds the click to call data kept on the session and in call state: the username and hash
 * checked before a trusted login, the caller telephone number, the FT call id, and the application
 * repository item whose profile id property chooses the profile to load. Getters and setters only,
 * with no checks.
 */
package atg.svc.clicktoconnect;

import atg.repository.RepositoryItem;

/**
 * This class contains the Click to Call request data.
 */
public class C2CRequestData
	implements C2CConstants {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CRequestData.java#3 $$Change: 788278 $";

	// ------------------------------------------------------------------------
	// member variables

	protected C2CWebServiceResponse mC2CWebServiceResponse;

	/**
	 * A blank value makes C2CServiceEnvironmentMonitor show an error message and open a new
	 * profile with no id.
	 */
	protected String mFTCallID;

	/**
	 * Included in the error logged when no FT call id is present.
	 */
	protected String mUserTelephoneNumber;

	/**
	 * AuthenticationServlet logs in only when this is non-blank and the hash check passes.
	 */
	protected String mUsername;

	protected String mHash;

	protected String mToken;

	protected String mReferrer;


	/**
	 * Click to Connect application data
	 */
	public RepositoryItem mClickToConnectApplicationData;

	// ------------------------------------------------------------------------
	// class methods

	public void setC2CWebServiceResponse(C2CWebServiceResponse pC2CWebServiceResponse) {
		mC2CWebServiceResponse = pC2CWebServiceResponse;
	}

	public C2CWebServiceResponse getC2CWebServiceResponse() {
		return mC2CWebServiceResponse;
	}
	
	public String getReferrer(){
		return mReferrer;
	}

	public void setReferrer(String pReferrer){
		mReferrer=pReferrer;
	}

	public String getToken(){
		return mToken;
	}

	public void setToken(String pToken){
		mToken=pToken;
	}

	public String getFTCallID() {
		return mFTCallID;
	}

	public void setFTCallID(String pFTCallID) {
		mFTCallID = pFTCallID;
	}

	public RepositoryItem getClickToConnectApplicationData() {
		return mClickToConnectApplicationData;
	}

	public void setClickToConnectApplicationData(RepositoryItem pClickToConnectApplicationData) {
		mClickToConnectApplicationData = pClickToConnectApplicationData;
	}

	public String getUserTelephoneNumber() {
		return mUserTelephoneNumber;
	}

	public void setUserTelephoneNumber(String pUserTelephoneNumber) {
		mUserTelephoneNumber = pUserTelephoneNumber;
	}

	public String getHash() {
		return mHash;
	}

	public void setHash(String pHash) {
		mHash = pHash;
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String pUsername) {
		mUsername = pUsername;
	}
}
