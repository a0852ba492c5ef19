/*
 * Prepares the input for the start new C2C call environment change. It reads the user telephone
 * number from the input parameters, builds C2CRequestData for it through C2CTools, and puts it
 * under the c2cRequestData key that C2CServiceEnvironmentMonitor reads. The superclass step runs
 * only when no form error was recorded.
 */
package atg.svc.clicktoconnect;

import atg.core.util.StringUtils;
import atg.droplet.DropletException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.agent.environment.EnvironmentChangeFormHandler;
import atg.svc.agent.environment.EnvironmentException;

import java.util.Map;

/**
 * Form handler that starts a new C2C call for a user telephone number.
 */
public class C2CStartNewCall
	extends EnvironmentChangeFormHandler {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CStartNewCall.java#2 $$Change: 768842 $";

	// ------------------------------------------------------------------------
	// class variables

	protected C2CTools mC2CTools;

	// ------------------------------------------------------------------------
	// class methods

	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	// ------------------------------------------------------------------------
	// EnvironmentChangeFormHandler methods

	/*
	 * @see atg.svc.agent.environment.EnvironmentChangeFormHandler#setupInputParameters(Map, DynamoHttpServletRequest, DynamoHttpServletResponse)
	 */
	@Override
	protected void setupInputParameters(
		Map pInputParameters,
		DynamoHttpServletRequest pRequest,
		DynamoHttpServletResponse pResponse)
		throws EnvironmentException {

		String userTelephoneNumber = (String)pInputParameters.get(
			C2CConstants.ENV_CHG_START_NEW_C2C_CALL_USERPHONENUMBER_PARAM);
		// A blank or missing number fails the whole change with an EnvironmentException rather
		// than a form error.
		if (StringUtils.isBlank(userTelephoneNumber)) {
			throw new EnvironmentException(
				getC2CTools().getExceptionMessage(
					"noANIProvidedForStartNewCall", null));
		}

		try {
			C2CRequestData c2cRequestData =
				getC2CTools().createClickToCallRequestData(userTelephoneNumber);
			// Finding no data is a form error shown to the user, not an exception; the data is
			// added to the parameters only when present.
			if (c2cRequestData == null) {
				addFormException(
					new DropletException(
						getC2CTools().getUserResource(
						"unableToLocateC2CInfo", null, getUserLocale()),
						"unableToLocateC2CInfo"));
			} else {
				// add the passed in data to the input parameters
				pInputParameters.put(
					C2CConstants.ENV_CHG_START_NEW_C2C_CALL_C2CREQUESTDATA_PARAM,
					c2cRequestData);
			}
		} catch (C2CException e) {
			if (isLoggingError()) {
				logError(e);
			}
			// A C2CException is logged and rethrown wrapped, so it never becomes a form error.
			throw new EnvironmentException(e);
		}

		// Any recorded form error stops here, so the superclass step does not run.
		if (getFormError()) {
			return;
		}

		super.setupInputParameters(pInputParameters, pRequest, pResponse);
	}
}
