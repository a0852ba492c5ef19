package atg.svc.clicktoconnect;

/**
 * Plain bean filled by C2CWebServiceParser through dynamic property names. A property is written
 * only when a tag or attribute map entry names it, so the mapping decides which fields a reply
 * populates. Nothing in this class validates or converts the stored values.
 */
public class C2CWebServiceResponse {
	// -------------------------------------
	// Class version string
	public static String CLASS_VERSION =
			"$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CWebServiceResponse.java#2 $$Change: " +
					"768842" + " $";

	/**
	 * Each String field starts as null and mCode starts as 0. A field keeps that value when the
	 * reply has no mapped element or attribute for it.
	 */
	String mStatus;
	int mCode;
	String mCallType;
	String mCallID;
	String mFTCallID;
	/**
	 * The time is held as received text. No date parsing happens in this class.
	 */
	String mTimeInitiated;
	String mSessionID;
	String mTerminatedBy;
	String mCallerIP;
	String mCallServerIP;
	/**
	 * This field is separate from mUserTelephoneNumber. Either one is filled only if the mapping
	 * names it.
	 */
	String mTelephoneNumber;
	String mClientID;
	String mLinkID;
	String mUserTelephoneNumber;
	/**
	 * Var1 to Var10 are ten parallel slots with no fixed meaning in this class. Their content
	 * comes only from the mapping and the reply.
	 */
	String mVar1;
	String mVar2;
	String mVar3;
	String mVar4;
	String mVar5;
	String mVar6;
	String mVar7;
	String mVar8;
	String mVar9;
	String mVar10;
	String mReferrer;
	String mGatewayIPAgent;
	String mExtension;
	/**
	 * The delay is stored as text, with no numeric conversion here.
	 */
	String mDelay;
	String mClient;
	String mCobrowseURL;

	/**
	 * Returns the status
	 * @return String
	 */
	public String getStatus() {
		return mStatus;
	}

	/**
	 * Sets the status
	 * @param String pStatus The new status
	 */
	public void setStatus(String pStatus) {
		// The guard compares references, not string contents. Either way the field ends equal to
		// the argument, and null is accepted. Every setter below follows the same pattern.
		if (mStatus != pStatus)
		{
			mStatus = pStatus;
		}
	}

	/**
	 * Returns the response code
	 * @return int
	 */
	public int getCode() {
		return mCode;
	}

	/**
	 * Sets the response code
	 * @param int pCode The new response code
	 */
	public void setCode(int pCode) {
		// A code of 0 cannot be told apart from a code that was never set.
		if (mCode != pCode) {
			mCode = pCode;
		}
	}

	/**
	 * Returns the call type
	 * @return String
	 */
	public String getCallType() {
		return mCallType;
	}

	/**
	 * Sets the call type
	 * @param String pCallType The new call type
	 */
	public void setCallType(String pCallType) {
		if (mCallType != pCallType) {
			mCallType = pCallType;
		}
	}

	/**
	 * Returns the call ID
	 * @return String
	 */
	public String getCallID() {
		return mCallID;
	}

	/**
	 * Sets the call ID
	 * @param String pCallID The new call ID
	 */
	public void setCallID(String pCallID) {
		if (mCallID != pCallID) {
			mCallID = pCallID;
		}
	}

	/**
	 * Returns the FTCallID
	 * @return String
	 */
	public String getFTCallID() {
		return mFTCallID;
	}

	/**
	 * Sets the FTCallID
	 * @param String pFTCallID The new FTCallID
	 */
	public void setFTCallID(String pFTCallID) {
		if (mFTCallID != pFTCallID) {
			mFTCallID = pFTCallID;
		}
	}

	/**
	 * Returns the time the call was initiated
	 * @return String
	 */
	public String getTimeInitiated() {
		return mTimeInitiated;
	}

	/**
	 * Sets the time the call was initiated
	 * @param String pTimeInitiated The new time the call was initiated
	 */
	public void setTimeInitiated(String pTimeInitiated) {
		if (mTimeInitiated != pTimeInitiated) {
			mTimeInitiated = pTimeInitiated;
		}
	}

	/**
	 * Returns the session id
	 * @return String
	 */
	public String getSessionID() {
		return mSessionID;
	}

	/**
	 * Sets the session id
	 * @param String pSessionID The new session id
	 */
	public void setSessionID(String pSessionID) {
		if (mSessionID != pSessionID) {
			mSessionID = pSessionID;
		}
	}

	/**
	 * Returns who terminated the session
	 * @return String
	 */
	public String getTerminatedBy() {
		return mTerminatedBy;
	}

	/**
	 * Sets who terminated the session
	 * @param String pTerminatedBy The new value for who terminated the session
	 */
	public void setTerminatedBy(String pTerminatedBy) {
		if (mTerminatedBy != pTerminatedBy) {
			mTerminatedBy = pTerminatedBy;
		}
	}

	/**
	 * Returns caller IP
	 * @return String
	 */
	public String getCallerIP() {
		return mCallerIP;
	}

	/**
	 * Sets the caller IP
	 * @param String pCallerIP The caller IP
	 */
	public void setCallerIP(String pCallerIP) {
		if (mCallerIP != pCallerIP) {
			mCallerIP = pCallerIP;
		}
	}

	/**
	 * Returns the call server IP
	 * @return String
	 */
	public String getCallServerIP() {
		return mCallServerIP;
	}

	/**
	 * Sets the call server IP
	 * @param String pCallServerIP The new call server IP
	 */
	public void setCallServerIP(String pCallServerIP) {
		if (mCallServerIP != pCallServerIP) {
			mCallServerIP = pCallServerIP;
		}
	}

	/**
	 * Returns the telephone number
	 * @return String
	 */
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}

	/**
	 * Sets the telephone number
	 * @param String pTelephoneNumber The new telephone number
	 */
	public void setTelephoneNumber(String pTelephoneNumber) {
		if (mTelephoneNumber != pTelephoneNumber) {
			mTelephoneNumber = pTelephoneNumber;
		}
	}

	/**
	 * Returns the client ID
	 * @return String
	 */
	public String getClientID() {
		return mClientID;
	}

	/**
	 * Sets the client ID
	 * @param String pClientID The new client ID
	 */
	public void setClientID(String pClientID) {
		if (mClientID != pClientID) {
			mClientID = pClientID;
		}
	}

	/**
	 * Returns the link ID
	 * @return String
	 */
	public String getLinkID() {
		return mLinkID;
	}

	/**
	 * Sets the link ID
	 * @param String pLinkID The new link ID
	 */
	public void setLinkID(String pLinkID) {
		if (mLinkID != pLinkID) {
			mLinkID = pLinkID;
		}
	}

	/**
	 * Returns the UserTelephoneNumber
	 * @return String
	 */
	public String getUserTelephoneNumber() {
		return mUserTelephoneNumber;
	}

	/**
	 * Sets the UserTelephoneNumber
	 * @param String pUserTelephoneNumber The new UserTelephoneNumber
	 */
	public void setUserTelephoneNumber(String pUserTelephoneNumber) {
		if (mUserTelephoneNumber != pUserTelephoneNumber) {
			mUserTelephoneNumber = pUserTelephoneNumber;
		}
	}

	/**
	 * Returns the Variable 01
	 * @return String
	 */
	public String getVar1() {
		return mVar1;
	}

	/**
	 * Sets the Variable 01
	 * @param String pVar1 The new Variable 01
	 */
	public void setVar1(String pVar1) {
		if (mVar1 != pVar1) {
			mVar1 = pVar1;
		}
	}

	/**
	 * Returns the Variable 02
	 * @return String
	 */
	public String getVar2() {
		return mVar2;
	}

	/**
	 * Sets the Variable 02
	 * @param String pVar2 The new Variable 02
	 */
	public void setVar2(String pVar2) {
		if (mVar2 != pVar2) {
			mVar2 = pVar2;
		}
	}

	/**
	 * Returns the Variable 03
	 * @return String
	 */
	public String getVar3() {
		return mVar3;
	}

	/**
	 * Sets the Variable 03
	 * @param String pVar3 The new Variable 03
	 */
	public void setVar3(String pVar3) {
		if (mVar3 != pVar3) {
			mVar3 = pVar3;
		}
	}

	/**
	 * Returns the Variable 04
	 * @return String
	 */
	public String getVar4() {
		return mVar4;
	}

	/**
	 * Sets the Variable 04
	 * @param String pVar4 The new Variable 04
	 */
	public void setVar4(String pVar4) {
		if (mVar4 != pVar4) {
			mVar4 = pVar4;
		}
	}

	/**
	 * Returns the Variable 05
	 * @return String
	 */
	public String getVar5() {
		return mVar5;
	}

	/**
	 * Sets the Variable 05
	 * @param String pVar5 The new Variable 05
	 */
	public void setVar5(String pVar5) {
		if (mVar5 != pVar5) {
			mVar5 = pVar5;
		}
	}

	/**
	 * Returns the Variable 06
	 * @return String
	 */
	public String getVar6() {
		return mVar6;
	}

	/**
	 * Sets the Variable 06
	 * @param String pVar6 The new Variable 06
	 */
	public void setVar6(String pVar6) {
		if (mVar6 != pVar6) {
			mVar6 = pVar6;
		}
	}

	/**
	 * Returns the Variable 07
	 * @return String
	 */
	public String getVar7() {
		return mVar7;
	}

	/**
	 * Sets the Variable 07
	 * @param String pVar7 The new Variable 07
	 */
	public void setVar7(String pVar7) {
		if (mVar7 != pVar7) {
			mVar7 = pVar7;
		}
	}

	/**
	 * Returns the Variable 08
	 * @return String
	 */
	public String getVar8() {
		return mVar8;
	}

	/**
	 * Sets the Variable 08
	 * @param String pVar8 The new Variable 08
	 */
	public void setVar8(String pVar8) {
		if (mVar8 != pVar8) {
			mVar8 = pVar8;
		}
	}

	/**
	 * Returns the Variable 09
	 * @return String
	 */
	public String getVar9() {
		return mVar9;
	}

	/**
	 * Sets the Variable 09
	 * @param String pVar9 The new Variable 09
	 */
	public void setVar9(String pVar9) {
		if (mVar9 != pVar9) {
			mVar9 = pVar9;
		}
	}

	/**
	 * Returns the Variable 10
	 * @return String
	 */
	public String getVar10() {
		return mVar10;
	}

	/**
	 * Sets the Variable 10
	 * @param String pVar10 The new Variable 10
	 */
	public void setVar10(String pVar10) {
		if (mVar10 != pVar10) {
			mVar10 = pVar10;
		}
	}

	/**
	 * Returns the referrer
	 * @return String
	 */
	public String getReferrer() {
		return mReferrer;
	}

	/**
	 * Sets the referrer
	 * @param String pReferrer The new referrer
	 */
	public void setReferrer(String pReferrer) {
		if (mReferrer != pReferrer) {
			mReferrer = pReferrer;
		}
	}

	/**
	 * Returns the gateway IP agent
	 * @return String
	 */
	public String getGatewayIPAgent() {
		return mGatewayIPAgent;
	}

	/**
	 * Sets the gateway IP agent
	 * @param String pGatewayIPAgent The new gateway IP agent
	 */
	public void setGatewayIPAgent(String pGatewayIPAgent) {
		if (mGatewayIPAgent != pGatewayIPAgent) {
			mGatewayIPAgent = pGatewayIPAgent;
		}
	}

	/**
	 * Returns the agent extension
	 * @return String
	 */
	public String getExtension() {
		return mExtension;
	}

	/**
	 * Sets the agent extension
	 * @param String pExtension The new agent extension
	 */
	public void setExtension(String pExtension) {
		if (mExtension != pExtension) {
			mExtension = pExtension;
		}
	}

	/**
	 * Returns the call delay
	 * @return String
	 */
	public String getDelay() {
		return mDelay;
	}

	/**
	 * Sets the call delay
	 * @param String pDelay The new call delay
	 */
	public void setDelay(String pDelay) {
		if (mDelay != pDelay) {
			mDelay = pDelay;
		}
	}

	/**
	 * Returns the ClientInfo
	 * @return String
	 */
	public String getClient() {
		return mClient;
	}

	/**
	 * Sets the ClientInfo
	 * @param String pClient The new ClientInfo
	 */
	public void setClient(String pClient) {
		if (mClient != pClient) {
			mClient = pClient;
		}
	}

	/**
	 * Returns the cobrowse url
	 * @return String
	 */
	public String getCobrowseURL() {
		return mCobrowseURL;
	}

	/**
	 * Sets the cobrowse URL
	 * @param String pCobrowseURL The new cobrowse URL
	 */
	public void setCobrowseURL(String pCobrowseURL) {
		// Empty strings are stored as given. Only the element value or attribute text decides what
		// ends up here.
		if (mCobrowseURL != pCobrowseURL) {
			mCobrowseURL = pCobrowseURL;
		}
	}
}
