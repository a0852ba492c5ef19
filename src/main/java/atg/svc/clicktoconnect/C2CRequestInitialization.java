/*
 * Stores C2CRequestData on the session when the request has a non-blank clickToCallInit parameter,
 * building it from the request with C2CTools.createClickToCallRequestData. Other requests and any
 * failure leave the session as it was, and the request always continues down the pipeline.
 */
package atg.svc.clicktoconnect;

import atg.core.util.StringUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.pipeline.InsertableServletImpl;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Creates the C2CRequestData on the session when the request carries the
 * click to call initialize parameter.
 */
public class C2CRequestInitialization extends InsertableServletImpl {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CRequestInitialization.java#2 $$Change: 768842 $";


	// ----------------------------------------
	// class variables
	
	protected C2CTools mC2CTools;

	// ----------------------------------------
	// class methods
	
	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	/*
	 * @see atg.servlet.pipeline.PipelineableServlet#service(javax.servlet.ServletRequest, javax.servlet.ServletResponse)
	 */
	public void service(
			DynamoHttpServletRequest pRequest,
			DynamoHttpServletResponse pResponse)
			throws IOException, ServletException {

		if (isLoggingDebug()) {
			logDebug("servlet execution started");
		}

		String param = pRequest.getParameter(
				C2CConstants.CLICKTOCALL_INITIALIZE_PARAMETER_NAME);
		if (!StringUtils.isBlank(param)) {
			try {
				C2CRequestData requestData =
						getC2CTools().createClickToCallRequestData(pRequest);
				// A null result stores nothing, so earlier data under the same attribute stays in
				// place.
				if (requestData != null) {
					if (isLoggingDebug()) {
						logDebug("creating C2CRequestData on session");
					}
					// Replaces any data already stored, such as an earlier request's data that has
					// not been consumed yet.
					pRequest.getSession().setAttribute(
							C2CConstants.SESSION_ATTRIBUTE_NAME, requestData);
				}
			} catch (C2CException e) {
				// A creation failure is only logged, and the request proceeds without new data.
				if (isLoggingError()) {
					logError(e);
				}
			}
		}

		if (isLoggingDebug()) {
			logDebug("servlet execution ended");
		}

		// always let the request continue
		passRequest(pRequest, pResponse);
	}
}
