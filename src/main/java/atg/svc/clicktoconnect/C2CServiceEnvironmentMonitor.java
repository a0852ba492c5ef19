package atg.svc.clicktoconnect;

import atg.clicktoconnect.C2CSessionDataPropertyManager;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.svc.agent.environment.CallState;
import atg.svc.agent.environment.EnvironmentChangeDetail;
import atg.svc.agent.environment.EnvironmentChangeDetailConflict;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentMonitor;
import atg.svc.agent.environment.EnvironmentTools;
import atg.web.messaging.RequestMessage;

/**
 * Environment monitor handling the start of a new C2C call.
 */
public class C2CServiceEnvironmentMonitor
	extends EnvironmentMonitor {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CServiceEnvironmentMonitor.java#3 $$Change: 788278 $";

	// ------------------------------------------------------------------------
	// class variables

	protected C2CTools mC2CTools;


	protected LandingPageManager mLandingPageManager;
	protected C2CSessionDataPropertyManager mC2CSessionDataPropertyManager;

	// ------------------------------------------------------------------------
	// class methods

	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	public LandingPageManager getLandingPageManager() {
		return mLandingPageManager;
	}
	
	public void setLandingPageManager(LandingPageManager pLandingPageManager) {
		mLandingPageManager=pLandingPageManager;
	}

	public C2CSessionDataPropertyManager getC2CSessionDataPropertyManager() {
		return mC2CSessionDataPropertyManager;
	}
	
	public void setC2CSessionDataPropertyManager(C2CSessionDataPropertyManager pC2CSessionDataPropertyManager) {
		mC2CSessionDataPropertyManager=pC2CSessionDataPropertyManager;
	}

	// ------------------------------------------------------------------------
	// EnvironmentMonitor methods

	/*
	 * @see atg.svc.agent.environment.EnvironmentMonitor#generateChangeDetailsForChangeKey(String, EnvironmentChangeState)
	 */
	protected void generateChangeDetailsForChangeKey(
		String pChangeKey,
		EnvironmentChangeState pEnvironmentChangeState)
		throws EnvironmentChangeDetailConflict, EnvironmentException {

		// if we have no key to evaluate
		if (pChangeKey == null) {
			// A null key produces no change details. Keys other than the start new call key are
			// also ignored.
			return;
		}

		// get a reference to the environment tools
		EnvironmentTools envtools = getEnvironmentTools();
		
		// handle the starting a new c2c call environment change key
		if (pChangeKey.equals(
			C2CConstants.ENV_CHG_START_NEW_C2C_CALL)) {

			if (isLoggingDebug()) {
				logDebug("Generating changes for changeKey: " +
					pChangeKey);
			}

			// get the c2c request data from the input parameters
			C2CRequestData requestData = (C2CRequestData)
				pEnvironmentChangeState.getInputParameter(
					C2CConstants.ENV_CHG_START_NEW_C2C_CALL_C2CREQUESTDATA_PARAM);
			// Missing request data is an error here. C2CStartNewCall only adds it to the input
			// parameters when creation succeeded.
			if (requestData == null) {
				throw new EnvironmentException(
					getC2CTools().getExceptionMessage(
						"noC2CRequestData", null));
			}
			if (isLoggingDebug()) {
				logDebug("C2CRequestData found");
			}
			

			C2CSessionDataPropertyManager propMgr=getC2CSessionDataPropertyManager();
			
			// A blank call id is treated as no response data. The agent gets an error message and
			// a new profile with no id.
			if(atg.core.util.StringUtils.isBlank(requestData.getFTCallID()))
			{
				// send no response message go to blank profile
				RequestMessage requestMessage = new RequestMessage();
				requestMessage.setType("error");
				requestMessage.setSummary(
					getC2CTools().getUserResource(
						"c2cInfoCouldNotBeLocated", null,
						envtools.getUserLocale()));
				
				// add the request message
				envtools.getMessageTools().addMessage(requestMessage);

				if (isLoggingError()) {
					logError(
						getC2CTools().getExceptionMessage(
							"noResponseData",
							new String[] {requestData.getUserTelephoneNumber()}));
				}
				
				// With null, the new profile is created without a given id.
				envtools.addNewActiveProfileDetail(null, pEnvironmentChangeState);
			}else{

				RepositoryItem c2cappdata=requestData.getClickToConnectApplicationData();
	
				// determine the id of the profile user id to load
				String profileId = null;
				if(c2cappdata!=null){
					// The property name comes from the property manager. The value is cast to
					// String, so a non-String value throws ClassCastException.
					profileId = (String)c2cappdata.getPropertyValue(propMgr.getProfileId());
				}
				else if(isLoggingDebug()){
					logDebug("C2C application repository item not found in C2CRequestData");
				}
				
				// An existing profile becomes the active one. An id with no profile yet gets a new
				// profile under that id.
				if(isLoggingDebug()){
					logDebug("profileId is: "+ profileId);
				}

				// if a profile id is available
				if (!StringUtils.isBlank(profileId)) {
					
					// determine if the profile exists
					if(envtools.doesProfileExist(profileId)){
						// add a change detail to change the existing profile
						envtools.addChangeActiveProfileDetail(
							profileId, pEnvironmentChangeState);
					}else{
						// add a change detail to new the user profile
						envtools.addNewActiveProfileDetail(
							profileId, pEnvironmentChangeState);
					}
				} else {
					// A blank or missing id, or a null application item, ends here with a new
					// profile with no given id.
					if(isLoggingDebug()){
						logDebug("profileId not provided. loading new profile");
					}
					// add a change detail to new the user profile
					envtools.addNewActiveProfileDetail(
						null, pEnvironmentChangeState);
	
				}
			}
			
		}
	}

	/*
	 * @see atg.svc.agent.environment.EnvironmentMonitor#generateDependentChangeDetails(EnvironmentChangeDetail, EnvironmentChangeState)
	 */
	protected void generateDependentChangeDetails(
		EnvironmentChangeDetail pEnvironmentChangeDetail,
		EnvironmentChangeState pEnvironmentChangeState)
		throws EnvironmentChangeDetailConflict, EnvironmentException {
	}

	/*
	 * @see atg.svc.agent.environment.EnvironmentMonitor#applyChanges(EnvironmentChangeState)
	 */
	public void applyChanges(EnvironmentChangeState pEnvironmentChangeState)
		throws EnvironmentException {
	}

	/*
	 * @see atg.svc.agent.environment.EnvironmentMonitor#getEnvironmentObject(String)
	 */
	public Object getEnvironmentObject(String pEnvironmentObjectName)
		throws EnvironmentException {
		// This monitor exposes no environment objects. Every name returns null.
		return null;
	}

	/*
	 * @see atg.svc.agent.environment.EnvironmentMonitor#postApplyChanges(EnvironmentChangeState)
	 */
	public void postApplyChanges(EnvironmentChangeState pEnvironmentChangeState)
		throws EnvironmentException {

		// get a reference to the environment tools
		EnvironmentTools envtools = getEnvironmentTools();

		// get the change key
		String changeKey = pEnvironmentChangeState.getEnvironmentChangeKey();
		// With no change key there is no call to start.
		if (changeKey == null) {
			return;
		}

		// handle the starting a new c2c call environment change key
		if (changeKey.equals(
			C2CConstants.ENV_CHG_START_NEW_C2C_CALL)) {

			// The call is started before the request data is stored, so getCallState below refers
			// to the call state after the start.
			envtools.startCall(pEnvironmentChangeState);

			C2CRequestData requestData = (C2CRequestData)
				pEnvironmentChangeState.getInputParameter(
					C2CConstants.ENV_CHG_START_NEW_C2C_CALL_C2CREQUESTDATA_PARAM);
			// Without request data the call still starts, but nothing is stored and no landing
			// page is applied.
			if (requestData != null) {
				if (isLoggingDebug()) {
					logDebug("Saving C2CRequestData in current call state");
				}

				CallState callstate = envtools.getCallState();
				callstate.addStateData(
					C2CConstants.C2CREQUESTDATA_CALLSTATE_KEY,
					requestData);

				// The landing page is applied after the data is saved in the call state.
				getLandingPageManager().applyLandingPage(requestData);
			}
		}
	}
}
