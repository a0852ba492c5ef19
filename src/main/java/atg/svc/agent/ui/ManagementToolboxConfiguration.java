package atg.svc.agent.ui;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.svc.exception.SvcException;
import atg.svc.repository.service.OptionService;

/**
 * Nucleus requires optionService to be configured, because the URL getters look up options through
 * it.
 */
@Service(requiredProperties = "optionService")
public class ManagementToolboxConfiguration extends GenericService {

    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/ManagementToolboxConfiguration.java#2 $$Change: 768842 $";

    /**
     * Property name to get and set admin site URL
     */
    private static final String PROPERTY_ADMIN_SITE_URL = "AgentAdminURL";
    private static final String PROPERTY_SEARCH_ADMIN_FOR_WORKSPACE = "SearchAdminForWorkspace";
    /**
     * Option service used to lookup environment config.
     */
    private OptionService mOptionService;
    /**
     * The search admin console URL
     */
    private String mSearchManagementConsoleURL;
    /**
     * Agent Admin site URL
     */
    private String mAgentAdminURL;

    public OptionService getOptionService() {
        return mOptionService;
    }

    public void setOptionService(OptionService pOptionService) {
        this.mOptionService = pOptionService;
    }

    /*
     * @return the searchManagementConsoleURL
     */
    public String getSearchManagementConsoleURL() {
        // The option is consulted only while the field is empty. Once a non-empty value is found
        // it is kept, and later option changes are not seen.
        if (StringUtils.isEmpty(mSearchManagementConsoleURL)) {
            String value = getOptionAsString(PROPERTY_SEARCH_ADMIN_FOR_WORKSPACE);
            // An empty or missing option leaves the field as it is, so the lookup is repeated on
            // the next call.
            if (!StringUtils.isEmpty(value)) {
                mSearchManagementConsoleURL = value;
            }
        }
        return mSearchManagementConsoleURL;
    }

    /*
     * @param searchManagementConsoleURL the searchManagementConsoleURL to set
     */
    public void setSearchManagementConsoleURL(String pSearchManagementConsoleURL) {
        this.mSearchManagementConsoleURL = pSearchManagementConsoleURL;
    }

    /*
     * @return the agentAdminSite
     */
    public String getAgentAdminURL() {
        // Same lazy lookup as the search console URL: an explicitly set value wins, and an empty
        // value triggers an option lookup each time.
        if (StringUtils.isEmpty(mAgentAdminURL)) {
            String value = getOptionAsString(PROPERTY_ADMIN_SITE_URL);
            if (!StringUtils.isEmpty(value)) {
                mAgentAdminURL = value;
            }
        }
        return mAgentAdminURL;
    }

    /*
     * @param agentAdminSite the agentAdminSite to set
     */
    public void setAgentAdminURL(String pAgentAdminURL) {
        this.mAgentAdminURL = pAgentAdminURL;
    }

    /**
     * Get the specified option as a string.
     *
     * @param pOptionName name of the option to lookup
     * @return the value of the option provided
     */
    private String getOptionAsString(String pOptionName) {
        String value = null;

        try {
            // A SvcException is logged as a warning and treated as a missing option, so callers
            // see null instead of an exception.
            value = getOptionService().getStringValue(pOptionName);
        } catch (SvcException e) {
            if (isLoggingWarning()) {
                logWarning("Unable to find option " + pOptionName);
            }
        }

        if (value != null) {
            // Trimming means a whitespace-only option becomes an empty string, which the callers
            // treat as absent.
            value = value.trim();
        }

        return value;
    }
}
