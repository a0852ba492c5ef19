package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.nucleus.annotation.Service;
import atg.repository.RepositoryItem;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.Option;
import atg.svc.repository.beans.UserOption;
import atg.svc.repository.beans.UserOptionHome;
import atg.svc.repository.beans._UserOption_BeanImpl;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.repository.service.util.OptionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * This service provides access to the user options stored in the UserOption Repository.
 * This service provides methods to retrieve, add and delete {@link atg.svc.repository.beans.UserOption UserOption} items for the current user.
 * @see atg.svc.repository.beans.UserOption UserOption
 */
@Service(requiredProperties={"optionUtils","profileService","optionService"})
public class UserOptionService extends FrameworkBaseService {

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/UserOptionService.java#3 $$Change: 788278 $";

	// -------------------------------------
	//     Property: OptionUtils
	// -------------------------------------

	private OptionUtils mOptionUtils;

	public OptionUtils getOptionUtils () { return mOptionUtils; }

	public void setOptionUtils (OptionUtils pOptionUtils) { mOptionUtils = pOptionUtils; }


	// -------------------------------------
	//     Property: ProfileService
	// -------------------------------------

	public FrameworkProfileService mProfileService;
	
	public FrameworkProfileService getProfileService () {	return mProfileService; }
	
	public void setProfileService (FrameworkProfileService pProfileService) { mProfileService = pProfileService; }

	
	//-------------------------------------
	// property: OptionService
	//-------------------------------------

	public OptionService mOptionService;
	
	public OptionService getOptionService() { return mOptionService; }
	
	public void setOptionService(OptionService pOptionService) { mOptionService = pOptionService; }

	private RepositoryItem getCurrentUserProfile () {
		return getOptionService().getCurrentUserProfile();
	}


	// -------------------------------------
	//     Member-value Methods
	// -------------------------------------

	/**
	 * Returns all the {@link atg.svc.repository.beans.UserOption UserOption} items for the current user. Internally it uses
	 * a {@link LazyUserOptionsMap} that lazily retrieves each item.
	 * 
	 * @see #getOptions(RepositoryItem)
	 */
	public Map<String,UserOption> getOptionsForCurrentUser () throws ObjectNotFoundException {
		return getOptions (getCurrentUserProfile());
	}

	/**
	 * Retrieves a Map of the Options for the specified User Profile.
	 * Internally it uses a {@link LazyUserOptionsMap} that lazily retrieves each item.
	 * 
	 * @see #getOptionsForCurrentUser()
	 * @see LazyUserOptionsMap
	 */
	public Map<String,UserOption> getOptions (RepositoryItem pProfile) throws ObjectNotFoundException {
		// Each call returns a new, empty map, so loaded options are cached per returned map and
		// not shared between calls. Nothing is read from the repository until a key is accessed.
		return new LazyUserOptionsMap(pProfile);
	}

	/**
	 * Persists user option changes for the current user. This only
	 * has to be called if an option has been added had been changed.
	 *
	 * @see atg.svc.repository.service.UserOptionService.LazyUserOptionsMap LazyUserOptionsMap
	 */
	public void saveOptions (Map<String,UserOption> pUserOptions) throws SvcException {
		saveOptions (pUserOptions, getCurrentUserProfile());
	}
	
	/**
	 * Persists user option changes for a specific user profile. This only
	 * has to be called if an option has been added had been changed.
	 *
	 * @param pUserOptions a Map of {@link UserOption}
	 *
	 * @see #saveOptions(Map)
	 * @see atg.svc.repository.service.UserOptionService.LazyUserOptionsMap LazyUserOptionsMap
	 */
	public void saveOptions (Map<String,UserOption> pUserOptions, RepositoryItem pProfile) throws SvcException {
		List <UserOption> optionList = new LinkedList <UserOption> ();

		for(UserOption userOption : pUserOptions.values()) {
			// Only _UserOption_BeanImpl entries are candidates for saving; entries of any other
			// type in the map are skipped.
			if(userOption instanceof _UserOption_BeanImpl) {
				Option defaultOption = getOptionService().findOption(userOption.getName(), pProfile, null);
				// An entry is saved only if it differs from the default. Null and "" count as
				// equal here, so default "" with user null is skipped, default "a" with user "a"
				// is skipped, and default null with user "x" is saved.
				if (!((isEmptyString(defaultOption.getValue()) && isEmptyString(userOption.getValue())) 
						|| (defaultOption.getValue() != null && defaultOption.getValue().equals(userOption.getValue()))))
					optionList.add(userOption);
			}
		}
		
		// The list may be empty when every entry matches its default.
		getRepositoryService().saveCollection(optionList);
	}

	 /**
	 * @return <code>true</code> if the supplied String is <code>null</code> or has length <code>0</code>.
	 */
	private boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Deletes all override User Options for the current user.
	 * 
	 * @see #restoreDefaultOptionsForCurrentUser(String[])
	 */
	public void restoreDefaultOptionsForCurrentUser () throws SvcException {
		restoreDefaultOptions (getCurrentUserProfile());
	}
	
	/**
	 * Deletes the override User Option for the current user and the specified Global Option.
	 * 
	 * @see #restoreDefaultOptionsForCurrentUser()
	 */
	public void restoreDefaultOptionForCurrentUser (String pOptionName) throws SvcException {
		restoreDefaultOptionsForCurrentUser (new String[] { pOptionName });
	}

	/**
	 * Deletes all override User Options for the current user and the specified array of Global Options.
	 * 
	 * @param pOptionNames an array with the names of the Global Options
	 */
	public void restoreDefaultOptionsForCurrentUser (String[] pOptionNames) throws SvcException {

		// Null or empty input is rejected with an unchecked IllegalArgumentException, not a
		// SvcException.
		if (pOptionNames == null || pOptionNames.length == 0)
			throw new IllegalArgumentException ("The list of option names to restore to default can neither be null nor empty.");

		// The profile is resolved once and reused for every name in the loop.
		final String profileId = getCurrentUserProfile().getRepositoryId();

		// For each option name, find and remove the UserOption for the current user:

		for (String optionName : pOptionNames) {
			try {
				// Each name is removed on its own. A name with no stored override is only logged.
				// A remove or EJB failure stops the loop, and overrides already removed for
				// earlier names stay removed.
				UserOption userOption = getUserOptionRepositoryHomes().getUserOptionHome().findByUserIdAndName (profileId, optionName);
				userOption.remove();
			} catch (RemoveException e) {
				throw new PersistenceException ("Caught exception removing UserOption.", e, optionName, "UserOption");
			} catch (FinderException se ) {
				if (isLoggingDebug())
					logDebug ("restoreDefaultOptionsForCurrentUser: option not found, userId=" + profileId + ", name='" + optionName + "'");
			} catch (EJBException e) {
				throw new PersistenceException ("Caught exception removing UserOption.", e, optionName, "UserOption");
			}
		}
	}

	/**
	 * Delete all overriding {@link atg.svc.repository.beans.UserOption UserOptions} for the specified user. 
	 * @param pProfile The User Profile.
	 * @throws SvcException with there is a problem performing the operation.
	 */
	private void restoreDefaultOptions (RepositoryItem pProfile) throws SvcException {
		String profileId = pProfile.getRepositoryId();
		try {
			// Unlike the per-name variant, a FinderException here is rethrown as
			// PersistenceException. The first failing remove stops the loop, leaving later
			// overrides in place.
			Collection <UserOption> itemsToRestore = getUserOptionRepositoryHomes().getUserOptionHome().findByUserId (profileId);
			for (UserOption userOption : itemsToRestore) {
				userOption.remove();
			}
		} catch (RemoveException e) {
			throw new PersistenceException ("Caught exception removing UserOption for user profile " + profileId, e);
		} catch (FinderException se) {
			throw new PersistenceException ("Caught exception removing UserOption for user profile " + profileId, se);
		}
	}
	
	// Returns null when the user has no stored override for the name; the default option is not
	// consulted. A null profile is rejected with SvcException.
	public UserOption findUserOption(String pOptionName, RepositoryItem pProfile) throws SvcException {
		UserOption userOption=null;
		
		if(pProfile==null) {
			throw new SvcException("Invalid argument pProfile is null");
		}

		String profileId = pProfile.getRepositoryId();
		try {
			userOption = getUserOptionRepositoryHomes().getUserOptionHome().findByUserIdAndName (profileId, pOptionName);
			if (isLoggingDebug())
				logDebug ("findUserOptionValue: found UserOption: userId=" + profileId + ", name=" + pOptionName + ", value=" + userOption.getValue());
		} catch (FinderException se) {
			if (isLoggingDebug())
				logDebug ("findUserOptionValue: NOT found UserOption: userId=" + profileId + ", name=" + pOptionName);
		} catch (EJBException e) {
			throw new PersistenceException ("Error trying to find UserOption with name " + pOptionName + " for user " + pProfile.getRepositoryId(), e);
		}
		
		return userOption;
	}

	// -------------------------------------
	// Inner Class
	// -------------------------------------

	/**
	 * Map implementation used for a lazy loading of the User Options.
	 * This map stores the retrieved items in memory so that subsequent lookups
	 * in the same Session are quicker.
	 * <br/> Any new entries need to be saved into the Map (with {@link UserOptionService#saveOptions(Map)}. 
	 */
	protected class LazyUserOptionsMap extends HashMap {

		/**
		 * The map is Serializable through HashMap, so it keeps a fixed serialVersionUID.
		 */
		static final long serialVersionUID = 1L;

		private RepositoryItem mUser;
		
		public LazyUserOptionsMap (RepositoryItem pProfile) {
			this.mUser = pProfile;
		}

		/**
		 * @see java.util.HashMap#get(java.lang.Object)
		 */
		public Object get(Object key) {
			// A key mapped to null is treated as absent and loaded again.
			Object option = super.get(key);
			if(option == null)
			{
				try {
					// Any failure, checked or not, is rethrown as ContainerRuntimeException, so
					// callers of get see only unchecked exceptions.
					option = loadOption (key.toString());
				}
				catch(Exception e) {
					throw new ContainerRuntimeException(e);
				}
			}
			return option;
		}

		/**
		 * @see java.util.HashMap#containsKey(java.lang.Object)
		 */
		public boolean containsKey(Object key) {

			// Has a side effect: a missing key is loaded and cached.
			if(!super.containsKey(key)) {
				try {
					// A name with no stored override is built from the default instead of being
					// reported. Such a key still answers true, and only an ObjectNotFoundException
					// from loading gives false.
					loadOption (key.toString());
				}
				catch(ObjectNotFoundException e) {
					return false;
				}
				catch(SvcException e) {
					throw new ContainerRuntimeException(e);
				}
			}
			return true;
		}

		private UserOption loadOption (String pOptionName) throws SvcException {
			UserOption option = loadUserOption (mUser, pOptionName);
			// Caching here lets later get and containsKey calls skip the repository for this name.
			put (pOptionName, option);
			return option;
		}

		private UserOption loadUserOption (RepositoryItem pProfile, String pOptionName) throws SvcException {
			UserOptionHome home = getUserOptionRepositoryHomes().getUserOptionHome();
			UserOption option;
			String profileId = pProfile.getRepositoryId();
			
			try {
				if (isLoggingDebug())
					logDebug ("loadUserOption: userId=" + profileId + ", name=" + pOptionName);

				// Looks up through the repository homes, while createUserOption below creates
				// through the bean homes.
				option = home.findByUserIdAndName (profileId, pOptionName);
			} catch (FinderException e) { // Generate a new UserOption
				if (isLoggingDebug())
					logDebug ("loadUserOption: user option not found, creating a new UserOption bean");

				option = createUserOption (pProfile, pOptionName);
			}

			return option;
		}
		
		private UserOption createUserOption (RepositoryItem pProfile, String pOptionName) throws SvcException {
			try {
				UserOption userOption = getUserOptionBeanHomes().getUserOptionHome().create();
				userOption.setUserId(pProfile.getRepositoryId ());
				userOption.setName(pOptionName);

				Option defaultOption = getOptionService().findOption(pOptionName, pProfile, null);
				// A new option starts with the default value. Unless that value is changed,
				// saveOptions treats it as equal to the default and does not persist it.
				userOption.setValue (defaultOption.getValue());

				if (isLoggingDebug())
					logDebug ("createUserOption: created new UserOption: userId=" + userOption.getUserId() + ", name=" + userOption.getName() + ", value=" + userOption.getValue());
				
				return userOption;
			} catch (CreateException e) {
				// CreateException leaves this method as an unchecked ContainerRuntimeException,
				// not as a SvcException.
				throw new ContainerRuntimeException (e);
			}
		}
	}
}
