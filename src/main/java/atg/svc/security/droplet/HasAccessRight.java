package atg.svc.security.droplet;

import atg.nucleus.naming.ParameterName;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.security.GenericSecurityDomain;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 *
 * Droplet for checking if the current security context contains
 * a specified accessright inside a specified security domain.
 * One parameter is available
 * <dl>
 * <dt>accessRight</dt>
 * <dd>The name of the accessright to check.</dd>
 * </dl>
 * Two open paramters are specified, one for allowing access and one
 * for denying access.
 * <dl>
 * <dt>accessGranted</dt>
 * <dd>Serviced if the accessright is granted.</dd>
 * <dt>accessDenied</dt>
 * <dd>Serviced if the accessright is denied.</dd>
 * </dl>
 *
 * 
 */
public class HasAccessRight extends DynamoServlet {
   
	//-------------------------------------
	/**
     * Class version string
     */
    public static String CLASS_VERSION =
			"$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/droplet/HasAccessRight.java#2 $$Change: 791340 $";	
	//-------------------------------------
	public static final ParameterName ACCESSRIGHT = ParameterName.getParameterName("accessRight");
	public static final ParameterName PROCESS_ID = ParameterName.getParameterName("processId");
	public static final ParameterName PROJECT_ID = ParameterName.getParameterName("projectId");
	public static final ParameterName ACCESS_GRANTED = ParameterName.getParameterName("accessGranted");
	public static final ParameterName ACCESS_DENIED = ParameterName.getParameterName("accessDenied");

	//-------------------------------------
	GenericSecurityDomain mSecurityDomain;

	//-------------------------------------
	/**
	 * Return a reference to the security domain in which to check the
	 * access right.
	 **/
	public GenericSecurityDomain getSecurityDomain() {
		return mSecurityDomain;
	}

	/**
	 * Set the security domain in which to check the access right.
	 **/
	public void setSecurityDomain(GenericSecurityDomain pSecurityDomain) {
		mSecurityDomain = pSecurityDomain;
	}

	//-------------------------------------
	/**
	 * Service method.
	 **/
	public void service (DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes) 
	throws ServletException, IOException {
		String accessRightName = pReq.getParameter(ACCESSRIGHT);
		AccessRight accessRight = new GenericAccessRight(accessRightName);
		// The securityDomain property must be set before the first request, because the check goes
		// through it with no fallback. The right is built anew from the accessRight parameter on
		// every request, and nothing is cached between requests.
		boolean hasAccess = getSecurityDomain().hasAccessRight(accessRight);

		// Exactly one of the two open parameters is rendered per request. A denied check renders
		// accessDenied rather than rendering nothing.
		if (hasAccess)
			pReq.serviceLocalParameter(ACCESS_GRANTED, pReq, pRes);
		else
			pReq.serviceLocalParameter(ACCESS_DENIED, pReq, pRes);
	}
	//-------------------------------------
} // end of class
