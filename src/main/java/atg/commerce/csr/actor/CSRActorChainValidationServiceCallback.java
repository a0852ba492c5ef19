package atg.commerce.csr.actor;

import atg.nucleus.annotation.Service;
import atg.service.actor.ActorChainValidationService;
import atg.service.actor.ActorException;
import atg.service.actor.GenericActorChainValidationServiceCallback;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.util.List;
import java.util.Map;

/**
 * Extension of the GenericActorChainValidationServiceCallback that initializes
 * the Active and View customer profiles before validation.
 */
@Service(requiredProperties={"profilePath"})
public class CSRActorChainValidationServiceCallback extends
        GenericActorChainValidationServiceCallback {
    public static String CLASS_VERSION = 
            "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/actor/CSRActorChainValidationServiceCallback.java#2 $$Change: 791340 $";
	
	public static final long serialVersionUID = CLASS_VERSION.hashCode();
	
	//-----------------------------------
	//	property: ActiveCustomerProfilePath
	//-----------------------------------
	private String mActiveCustomerProfilePath;
	
	/**
	 * @return the path to the active customer Profile
	 */
	public String getActiveCustomerProfilePath() {
		return mActiveCustomerProfilePath;
	}
	
	/**
	 * @param pActiveCustomerProfilePath the path to the active customer Profile
	 */
	public void setActiveCustomerProfilePath(String pActiveCustomerProfilePath) {
		mActiveCustomerProfilePath = pActiveCustomerProfilePath;
	}

	//-----------------------------------
	//	property: ViewCustomerProfilePath
	//-----------------------------------
	private String mViewCustomerProfilePath;
	
	/**
	 * @return the path to the view customer Profile
	 */
	public String getViewCustomerProfilePath() {
		return mViewCustomerProfilePath;
	}

	/**
	 * @param pViewCustomerProfilePath the path to the view customer Profile
	 */
	public void setViewCustomerProfilePath(String pViewCustomerProfilePath) {
		mViewCustomerProfilePath = pViewCustomerProfilePath;
	}
	
    /**
     * Creates a new user for the active and view customer profiles
     * that have no data source yet.
     */
	public Object preValidate(
	        Map<String, List<ActorChainValidationService.ActorChainValidationMessage>> pValidationResults) 
	throws ActorException {
		// There is no current request outside request handling. In that case neither profile is
		// touched and the method still returns null.
		final DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
		Profile profile;

		// profiles can only be resolved within a request
		if (req != null) {
			// initialize active customer profile
			profile = (Profile) req.resolveName(getActiveCustomerProfilePath());
			// A profile that does not resolve (null) is skipped. A profile that already has a data
			// source keeps it; only one without a data source gets a new user.
			if (profile != null && profile.getDataSource() == null) {
				profile.getProfileTools().createNewUser("user", profile);
			}

			// initialize view customer profile
			profile = (Profile) req.resolveName(getViewCustomerProfilePath());
			if (profile != null && profile.getDataSource() == null) {
				profile.getProfileTools().createNewUser("user", profile);
			}
		}
		// This method always returns null, whatever was initialized.
		return null;
	}
}
