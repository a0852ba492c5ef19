package atg.svc.clicktoconnect;

import atg.core.util.StringUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.pipeline.InsertableServletImpl;
import atg.userprofiling.ProfileServices;
import atg.userprofiling.ProfileTools;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This servlet class handles the authentication of the user.
 * <p>
 * The session should contain a C2CRequestData object.
 * The request should contain a clickToCallInit parameter.
 * <p>
 * If the hash of the C2CRequestData matches, the user named in it is logged in.
 */
public class AuthenticationServlet extends InsertableServletImpl {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/AuthenticationServlet.java#3 $$Change: 788278 $";


	// ----------------------------------------
	// class variables
	
	protected C2CTools mC2CTools;

	protected ProfileServices mProfileServices;
	protected ProfileTools mProfileTools;

	private boolean mEnabled;

	// ----------------------------------------
	// class methods
	
	public C2CTools getC2CTools() {
		return mC2CTools;
	}

	public void setC2CTools(C2CTools pTools) {
		mC2CTools = pTools;
	}

	public void setProfileServices(ProfileServices pProfileServices) {
		mProfileServices = pProfileServices;
	}

	public ProfileServices getProfileServices() {
		return mProfileServices;
	}

	public void setProfileTools(ProfileTools pProfileTools) {
		mProfileTools = pProfileTools;
	}

	public ProfileTools getProfileTools() {
		return mProfileTools;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	/**
	 * Determines whether the user should be logged in on this request.
	 */
	protected boolean isDoService(
		DynamoHttpServletRequest pRequest,
		DynamoHttpServletResponse pResponse) {

		// When disabled the servlet attempts no login and only passes the request on. The flag
		// defaults to false.
		if (!isEnabled()) {
			return false;
		}

		String param = pRequest.getParameter(
			C2CConstants.CLICKTOCALL_INITIALIZE_PARAMETER_NAME);
		// Only the presence of the parameter matters. Any non-blank value marks the request as a
		// click to call start.
		if (StringUtils.isBlank(param)) {
			if (isLoggingDebug()) {
				logDebug("isDoService - no "
					+ C2CConstants.CLICKTOCALL_INITIALIZE_PARAMETER_NAME
					+ " parameter found on request - return false");
			}
			return false;
		}

		// The data is read from the session, not from the request, so an earlier servlet or
		// request must have stored it.
		C2CRequestData requestData = (C2CRequestData)
			pRequest.getSession().getAttribute(
				C2CConstants.SESSION_ATTRIBUTE_NAME);
		if (requestData == null) {
			if (isLoggingDebug()) {
				logDebug("isDoService - no C2CRequestData found on session - return false");
			}
			return false;
		}

		String username = requestData.getUsername();
		if (StringUtils.isBlank(username)) {
			if (isLoggingDebug()) {
				logDebug("isDoService - no username found in C2CRequestData - return false");
			}
			return false;
		}

		// An already logged in session is never switched to the user named in the request data.
		if (getC2CTools().isLoggedIn()) {
			if (isLoggingDebug()) {
				logDebug("isDoService - session already logged in - return false");
			}
			return false;
		}

		// if the hash is invalid
		if (!getC2CTools().compareHash(requestData)) {
			if (isLoggingDebug()) {
				logDebug("isDoService - hash failed on compare - return false");
			}
			return false;
		}

		// The hash check runs last, after the cheaper checks pass. Returning true means
		// handleLogin receives this request data's username.
		return true;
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

		if (isDoService(pRequest, pResponse)) {
			if (isLoggingDebug()) {
				logDebug("doing service");
			}

			// The data is read from the session again rather than handed over by isDoService. It
			// was non-null a moment earlier in this same request.
			C2CRequestData requestData = (C2CRequestData)
				pRequest.getSession().getAttribute(
					C2CConstants.SESSION_ATTRIBUTE_NAME);
			if (isLoggingDebug()) {
				logDebug("username: " + requestData.getUsername());
			}

			// A failed login, whether thrown or returned as false, is only logged. The request
			// still reaches passRequest either way.
			try {
				handleLogin(requestData.getUsername(), pRequest, pResponse);
			} catch (Exception e) {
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

	//--------------------------------------------------------------------------
	/** Called with an authenticated userId, logs in the user
	  * @param pLogin String representing a login name or id
	  * @param pRequest current dynamohttprequest
	  * @param pResponse current dynamohttpresponse
	  * @return true if the user was logged in
	  */
	public boolean handleLogin(
		String pLogin,
		DynamoHttpServletRequest pRequest,
		DynamoHttpServletResponse pResponse) throws ServletException {
		 
		// Log the user in using the Trusted API, bypassing password authentication.
		String loginSuccess = mProfileServices.loginTrustedUser(pLogin);
		// loginTrustedUser signals failure with null. Any non-null result counts as a login.
		if (loginSuccess == null) {
			// the login was unsuccessful
			if (isLoggingDebug())
				logDebug("AuthenticaionServlet failed to authenticate user: "
						 + pLogin);
			return false;
		}
		else {
			if (isLoggingDebug())
				logDebug("AuthenticaionServlet Successfully authenticated user: "
						 + pLogin);
			return true;	
		}
	}	
}
