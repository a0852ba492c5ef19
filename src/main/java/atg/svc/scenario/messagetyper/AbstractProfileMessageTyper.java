/*
 * Holds the settings shared by profile message typers. A flag chooses agent or self-service mode,
 * three bean property names give the keys under which profiles appear in messages, and the profile
 * tools, repositories and view names are used by subclasses to fetch item descriptors. The class
 * performs no lookups itself; subclasses read everything through the getters. The three property
 * names have defaults, but the tools, repositories and view names start null and must be
 * configured for whichever mode is in use.
 */
package atg.svc.scenario.messagetyper;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.userprofiling.ProfileTools;

/**
 * This class is used to provide the common properties of profile message typers.
 * 
 */

public abstract class AbstractProfileMessageTyper extends GenericService {

	/**
	 * Class version string
	 */

	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/scenario/messagetyper/AbstractProfileMessageTyper.java#2 $$Change: 768842 $";

	/**
	 * Set this flag to true if using the agent modules. Otherwise set to
	 * false.
	 */
	private boolean mAgent;

	/**
	 * A boolean field starts false, so an unconfigured typer follows the self-service path, which
	 * needs the profile tools rather than the two repositories.
	 */
	public boolean isAgent() {
		return mAgent;
	}

	public void setAgent(boolean pAgent) {
		this.mAgent = pAgent;
	}

	/**
	 * The bean property name used for the agent profile.
	 */
	private String mAgentProfileBeanPropertyName = "agentProfile";

	/**
	 * Defaults to "agentProfile"; in agent mode UserProfileMessageTyper uses it as the key for the
	 * agent item descriptor.
	 */
	public String getAgentProfileBeanPropertyName() {
		return mAgentProfileBeanPropertyName;
	}

	public void setAgentProfileBeanPropertyName(
			String pAgentProfileBeanPropertyName) {
		mAgentProfileBeanPropertyName = pAgentProfileBeanPropertyName;
	}

	/**
	 * The bean property name used for the customer profile
	 */
	private String mCustomerProfileBeanPropertyName = "customerProfile";

	public String getCustomerProfileBeanPropertyName() {
		return mCustomerProfileBeanPropertyName;
	}

	public void setCustomerProfileBeanPropertyName(
			String pCustomerProfileBeanPropertyName) {
		mCustomerProfileBeanPropertyName = pCustomerProfileBeanPropertyName;
	}

	/**
	 * The bean property name used for the self service profile
	 */
	private String mSelfServiceUserBeanPropertyName = "profile";

	/**
	 * Defaults to "profile"; this is the only key written when the typer is not in agent mode.
	 */
	public String getSelfServiceUserBeanPropertyName() {
		return mSelfServiceUserBeanPropertyName;
	}

	public void setSelfServiceUserBeanPropertyName(
			String pSelfServiceUserBeanPropertyName) {
		mSelfServiceUserBeanPropertyName = pSelfServiceUserBeanPropertyName;
	}

	/**
	 * The profile tools used to retrieve the itemDescriptor for self service users.
	 */
	private ProfileTools mProfileTools;

	/**
	 * UserProfileMessageTyper reads this only when isAgent is false, taking both the repository
	 * and the default profile type from it.
	 */
	public ProfileTools getProfileTools() {
		return mProfileTools;
	}

	public void setProfileTools(ProfileTools pProfileTools) {
		mProfileTools = pProfileTools;
	}

	/**
	 * The agent profile repository
	 */
	private Repository mAgentProfileRepository;

	/**
	 * Read only in agent mode, together with the agent view name, which is passed as the item
	 * descriptor name.
	 */
	public Repository getAgentProfileRepository() {
		return mAgentProfileRepository;
	}

	public void setAgentProfileRepository(Repository pAgentProfileRepository) {
		mAgentProfileRepository = pAgentProfileRepository;
	}

	/**
	 * The agent profile view name
	 */
	private String mAgentProfileViewName;

	public String getAgentProfileViewName() {
		return mAgentProfileViewName;
	}

	public void setAgentProfileViewName(String pAgentProfileViewName) {
		mAgentProfileViewName = pAgentProfileViewName;
	}

	/**
	 * The customer profile repository
	 */
	private Repository mCustomerProfileRepository;

	/**
	 * Read only in agent mode; the customer view name picks the item descriptor within it.
	 */
	public Repository getCustomerProfileRepository() {
		return mCustomerProfileRepository;
	}

	public void setCustomerProfileRepository(
			Repository pCustomerProfileRepository) {
		mCustomerProfileRepository = pCustomerProfileRepository;
	}

	/**
	 * The customer profile view name
	 */
	private String mCustomerProfileViewName;

	public String getCustomerProfileViewName() {
		return mCustomerProfileViewName;
	}

	public void setCustomerProfileViewName(String pCustomerProfileViewName) {
		mCustomerProfileViewName = pCustomerProfileViewName;
	}

}
