package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.core.util.StringUtils;
import atg.nucleus.annotation.Service;
import atg.svc.SiteConfiguration;
import atg.svc.repository.beans.GlobalOption;
import atg.svc.repository.beans.OptionHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.repository.service.util.OptionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.FinderException;

/**
 * This component handles global options stored in the repository
 * 
 */
@Service(requiredProperties = { "siteConfiguration", "optionUtils",
        "emailSolutionLandingPageOption" })
public class GlobalOptionService extends FrameworkBaseService {
    /** Class Version string **/
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/GlobalOptionService.java#3 $$Change: 768842 $";

    /** constant for the number of matching statements option key **/
    public static final String NUMBER_OF_MATCHING_STATEMENTS_RETURNED = "AgentNumberOfMatchingStatements";

    /** constant for comma **/
    public final static String COMMA = ",";

    /** the site configuration **/
    SiteConfiguration mSiteConfiguration;

    /** utils to get option related value **/
    private OptionUtils mOptionUtils;

    /** Global Option for the email response landing page URL */
    private String mEmailSolutionLandingPageOption;

    /**
     * Return the SiteConfiguration
     * 
     * @beaninfo description: The site configuration object.
     */
    public SiteConfiguration getSiteConfiguration() {
        return mSiteConfiguration;
    }

    /**
     * Set property siteConfiguration (this is a required property).
     * 
     * @param pSiteConfiguration
     *            site configuration
     */
    public void setSiteConfiguration(SiteConfiguration pSiteConfiguration) {
        mSiteConfiguration = pSiteConfiguration;
    }

    /**
     * @return the optionUtils
     * 
     */
    public OptionUtils getOptionUtils() {
        return mOptionUtils;
    }

    /**
     * @param pOptionUtils
     *            the mOptionUtils to set
     */
    public void setOptionUtils(OptionUtils pOptionUtils) {
        mOptionUtils = pOptionUtils;
    }

    /**
     * @return the emailSolutionLandingPageOption
     */
    public String getEmailSolutionLandingPageOption() {
        return mEmailSolutionLandingPageOption;
    }

    /**
     * @param pEmailSolutionLandingPageOption
     *            the emailSolutionLandingPageOption to set
     */
    public void setEmailSolutionLandingPageOption(
            String pEmailSolutionLandingPageOption) {
        mEmailSolutionLandingPageOption = pEmailSolutionLandingPageOption;
    }

    /** @return the global options from the repository */
    public Map<String, GlobalOption> getOptions() {
        // Each call returns a new, empty map. Options loaded through one map are cached only in
        // that map, not shared with later calls.
        return new LazyOptionsMap();
    }

    /**
     * Saves modified options from a given a map of options. This will only
     * attempt to modify options which have been marked as changed. Clients of
     * the service must be aware that updates to these beans will not be seen
     * until this method is called.
     * 
     * @param pGlobalOptions
     *            map of options keyed by option name
     */
    public void saveOptions(Map<String, GlobalOption> pGlobalOptions)
            throws PersistenceException {
        Collection<GlobalOption> options = pGlobalOptions.values();
        saveOptions(options);
    }

    /**
     * Saves modified options from a given a collection of options. This will
     * only attempt to modify options which have been marked as changed. Clients
     * of the service must be aware that updates to these beans will not be seen
     * until this method is called.
     * 
     * @param pGlobalOptions
     *            collection of options
     */
    public void saveOptions(Collection<GlobalOption> pGlobalOptions)
            throws PersistenceException {
        for (GlobalOption option : pGlobalOptions) {
            // Only options marked mutable are written. Unchanged beans are skipped, so passing the
            // whole map from getOptions() writes only what was modified.
            if (option._isMutable()) {
                if (isLoggingDebug()) {
                    logDebug("Writing option item, name=" + option.getName()
                            + ", value=" + option.getValue());
                }
                option.writeInstance();
            } else {
                if (isLoggingDebug()) {
                    logDebug("Skipping write of unchanged option item, name="
                            + option.getName() + ", value="
                            + option.getValue());
                }
            }
        }
    }

    /**
     * Restore default values for a given a list of options
     * 
     * @param pOptionNames
     *            array of option names for which to restore default values
     */
    public void restoreDefaultValues(String[] pOptionNames)
            throws ObjectNotFoundException {
        // Names are processed in array order. If one name is not found, the loop stops; options
        // already processed stay written.
        for (String pOptionName : pOptionNames) {
            GlobalOption option = findGlobalOptionByName(pOptionName);
            restoreDefaultValue(option);
            // restoreDefaultValue already writes when the raw value was non-null, so a changed
            // option reaches writeInstance twice.
            option.writeInstance();
        }
    }

    /**
     * Restore default values for all the global options
     * 
     * 
     */
    public void restoreDefaultValues() throws PersistenceException {
        // A FinderException here is reported as PersistenceException before any option is touched.
        Collection<GlobalOption> allOptions = findAllGlobalOptions();
        for (GlobalOption option : allOptions) {
            restoreDefaultValue(option);
        }
    }

    /**
     * Restore the default value for a given option. If the option is already in
     * default state, no change is made.
     * 
     * @param pOption
     *            - the GlobalOption to restore
     * 
     */
    protected void restoreDefaultValue(GlobalOption pOption) {
        // If the option is already in the default state,
        // do not update the item - skip it
        if (pOption.getRawValue() != null) {
            // A null raw value is what marks the default state. The write happens only when the
            // raw value actually changes.
            pOption.setRawValue(null);
            pOption.writeInstance();
        }
    }

    /**
     * Find GlobalOption Repository item by the GlobalOption Name
     * 
     * @param pName
     *            - GlobalOption Name
     * 
     * @return RepositoryItem of the GlobalOption Type
     * @throws ObjectNotFoundException
     * 
     */

    public GlobalOption findGlobalOptionByName(String pName)
            throws ObjectNotFoundException {
        GlobalOption option = null;
        try {
            // A FinderException from the home is reported as the service's
            // ObjectNotFoundException, with the finder error kept as the cause.
            option = getOptionRepositoryHomes().getGlobalOptionHome()
                    .findByName(pName);
        } catch (FinderException e) {
            throw new ObjectNotFoundException(e);

        }
        return option;
    }

    /**
     * Find all GlobalOption repository items
     * 
     * @return collection of GlobalOption RepositoryItems and GlobalOption
     *         Entity Beans
     * @throws PersistenceException
     */
    public Collection<GlobalOption> findAllGlobalOptions()
            throws PersistenceException {
        Collection<GlobalOption> rc = null;
        OptionHomes homes = getOptionRepositoryHomes();
        try {
            rc = homes.getGlobalOptionHome().findAll();
        } catch (FinderException e) {
            throw new PersistenceException(
                    "Caught exception trying findAll() on GlobalOptionHome", e);
        }
        return rc;
    }

    /**
     * Returns the Landing Page URL, which is needed for the email mode the
     * email response solution
     * 
     * @param pParams
     *            Map<String, String> of the url params; param name is a key
     *            whereas param value is a value
     * @return URL of the landing page
     * @throws ObjectNotFoundException
     *             if the Global Option Email Solution Landing Page is not found
     *             in the repository.
     */
    public String getEmailSolutionLandingPageURL(Map<String, String> pParams)
            throws ObjectNotFoundException {
        // The option name is configured on this service. The stored value is used as the base URL
        // and must not be empty.
        String url = findGlobalOptionByName(getEmailSolutionLandingPageOption())
                .getValue();
        return formURLFromParameterMap(url, pParams);
    }

    /**
     * Checks if the value of the Global option that defines the email response
     * Landing Page is set to some non-empty value
     * 
     * @return true if the Email Landing Page is not empty, and false otherwise
     * @throws ObjectNotFoundException
     *             if the Global Option Email Solution Landing Page is not found
     *             in the repository
     */
    public boolean getIsEmailSolutionLandingPageConfigured()
            throws ObjectNotFoundException {
        GlobalOption option = findGlobalOptionByName(getEmailSolutionLandingPageOption());
        // isBlank treats a value made only of whitespace as not configured.
        return !StringUtils.isBlank(option.getValue());
    }

    /**
     * Forms the URL string from the param/value pairs in the given Map
     * 
     * @param pURL
     *            URL string to be processed
     * @param pParams
     *            map of the param/value pairs
     * @return URL String with the params added as query parameters
     */
    private String formURLFromParameterMap(String pURL,
            Map<String, String> pParams) {
        // A null or "" base URL is rejected. The parameter map itself may be null or empty.
        if (StringUtils.isEmpty(pURL)) {
            throw new IllegalArgumentException(
                    "The pURL parameter cannot be null or empty.");
        }
        StringBuilder buf = new StringBuilder();
        buf.append(pURL);
        // If there's no question mark in the pURL, add it
        // to the buf
        if (StringUtils.numOccurrences(pURL, "?") == 0) {
            // Exactly one "?" is added if none is present. A URL that already has a query string
            // gets a "&" separator before the parameters unless it already ends with "?" or "&".
            buf.append("?");
        } else if (pParams != null && !pParams.isEmpty() && !pURL.endsWith("?")
                && !pURL.endsWith("&")) {
            buf.append("&");
        }
        if (pParams != null && !pParams.isEmpty()) {
            for (Map.Entry<String, String> entry : pParams.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                buf.append(name + "=" + value + "&");
            }
        }
        return buf.toString();
    }

    /**
     * A lazy loading map for global options
     */
    protected class LazyOptionsMap extends java.util.HashMap {
        static final long serialVersionUID = 1L;

        /**
         * Constructor for the map
         */
        public LazyOptionsMap() {
            super();
        }

        /**
         * get method to lazily load configured option from the repository to
         * the internal Map and also return that item.
         * 
         * @exception ContainerRuntimeException
         *                if the option cannot be found in the repository
         */
        public Object get(Object pKey) {

            // A null key makes pKey.toString() throw when the entry is absent.
            Object option = super.get(pKey);

            /*
             * If the look up returns null, then try to load the option
             * explicitly from the repository. Note: if the option cannot be
             * found, then we do NOT return null, unlike the Map convention we
             * throw an exception instead.
             */
            if (option == null) {
                try {
                    // A missing option surfaces as an unchecked ContainerRuntimeException, never
                    // as a null result.
                    option = loadOption(pKey.toString());
                } catch (ObjectNotFoundException e) {
                    /**
                     * Wrap and re-throw the exception in the Nucleus-thrown
                     * exception.
                     */
                    throw new ContainerRuntimeException(e);
                }
            }
            return option;

        }

        /**
         * Override containsKey to load the option from the repository if it
         * is not yet in the map.
         * 
         * @return true if the key is in the map or found in the repository,
         *         false otherwise.
         */
        public boolean containsKey(Object pKey) {

            // A repository hit is also stored in the map, so a true result here leaves the option
            // cached for a later get().
            if (!super.containsKey(pKey)) {
                try {
                    loadOption(pKey.toString());
                } catch (ObjectNotFoundException e) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Loads an option from the repository and inserts it into this map.
         * Also returns that item.
         */
        private GlobalOption loadOption(String pOptionName)
                throws ObjectNotFoundException {

            // This inner class is non-static. It uses the enclosing service's option homes and
            // logging settings.
            GlobalOption option = findGlobalOptionByName(pOptionName);
            // The option is cached under the requested name, which is the same key get() and
            // containsKey() look up.
            put(pOptionName, option);
            if (isLoggingDebug()) {
                logDebug("Loaded option into the Map, name="
                        + option.getName() + ", value=" + (option.getValue()));
            }
            return option;
        }

    } // end of LazyOptionsMap

    /**
     * check if this option is currently overridden
     * 
     * @param pOption
     * @return true if this option has an overridden value, false otherwise
     */
    public boolean isOverridden(GlobalOption pOption) {
        boolean hasChanged = false;

        Object defaultValue = pOption.getDefaultValue();
        Object rawValue = pOption.getRawValue();
        // With a raw value, the option is overridden when that value differs from the default by
        // equals(). With no raw value, the option is in its default state and is not overridden.
        if (rawValue != null) {
            hasChanged = !rawValue.equals(defaultValue);
        }

        return hasChanged;
    }
}
