package atg.svc.agent.ui;

import atg.core.i18n.LocaleTools;
import atg.nucleus.Nucleus;
import atg.svc.ui.CommonUIConfiguration;
import atg.web.PageFragment;

/**
 * This class is used to configure the behavior of the Agent UI and framework.
 *
 */
public class AgentUIConfiguration extends CommonUIConfiguration {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/AgentUIConfiguration.java#4 $$Change: 788278 $";

    /**
     * Maximum number of tasks dislayed by default on the task tab
     */
    private int mTaskTabTasksPageSize = 10;

    /**
     * Defaults to 50 users per page on the user search tab.
     */
    public int getResearchTabUsersPageSize() {
        return mResearchTabUsersPageSize;
    }

    public void setResearchTabUsersPageSize(int pResearchTabUsersPageSize) {
        this.mResearchTabUsersPageSize = pResearchTabUsersPageSize;
    }

    /**
     * Maximum number of users displayed by default on the user search tab
     */
    private int mResearchTabUsersPageSize = 50;

    /**
     * true enables Dojo debug mode when Dojo is loaded.
     */
    protected boolean mDojoDebug;

    /**
     * Used only during styling development. When true, each JSP fragment file
     * on the page will be delineated showing the file name visually.
     */
    protected boolean mShowHTMLDesign;

    /** Constant for a zero-length String array
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * The # of seconds a Dojo XMLHttpRequest call should wait for ajax calls
     * to return.
     */
    protected int mDojoTimeoutSeconds = 0;

    /** Gives us the option to use debug version of script files.
     * False by default. */
    protected boolean mUseDebugApplicationScriptFiles;
    
    /** Gives us the option to use debug stack mode in our panel handling. */
    protected boolean mUseDebugPanelStackMode;
    
    /**
     * The list of application style sheets
     */
    private String[] m_styleSheets;

    /**
     * The list of style sheet files that are included for use only by IE6.
     */
    private String[] m_ie6StyleSheets;

    /**
     * The list of script files to be used by the application in debug mode.
     */
    private String[] mDebugScripts;
    
    /**
     * The list of resource script files.
     */
    private String[] m_resourceScripts;

    /**
     * include files specified by file name in the agent page.
     */
    private String[] mCustomIncludes;

    /**
     * The list of script files to be used by the application.
     */
    private String[] m_scripts;

    /**
     * Returns a shared zero-length array when nothing is configured, so callers can loop over the
     * result without a null check.
     */
    public String[] getResourceScriptFiles() {
        if (m_resourceScripts != null) {
            return m_resourceScripts;
        }
        return EMPTY_STRING_ARRAY;
    }

    /** True if the responses from the server should be pretty printed */
    private boolean m_prettyPrintResponses = false;

    /**
     * The time, in seconds, before session expiry that the users session
     * warning is displayed.
     */
    private int m_preSessionExpiryWarningSeconds = 180;

    /**
     * This value specifies how many seconds past the server-side expiration of a session
     * that we will continue to wait for state changes on the client side timer.
     */
    private int m_sessionExpiryWaffleFactorSeconds = 10;

    /**
     * The Nucleus path of the ARM configuration component.
     */
    protected String mArmConfigPath;

    /**
     * Used to control whether the task tab recommended tasks tasks are sortable.
     */
    private boolean mTaskTabTasksSortable = false;

    /**
     * The framework stylesheet. This stylesheet must be one of the stylesheets
     * specified in {@link AgentUIConfiguration#setApplicationStyleSheets(String[])}.
     */
    private String mFrameworkStylesheet;

    /**
     * URL of the title banner.
     */
    private String mTitleBannerURL;

    /**
     * path to jsp fragment used for search detail results.
     *
     */
    protected String mSearchDetailPageFragment;

    /**
     * the customer profile property name used to obtain the customer's address
     */
    protected String mCustomerAddressPropertyName;

    /**
     * the customer profile property name used to obtain the customer's address for a customer search.
     */
    protected String mCustomerSearchAddressPropertyName;

    /**
     * Page Fragments that can be used to signal to the core-ui system that additional *global* content should
     * be placed on the page.
     */
    protected PageFragment[] mGlobalPageIncludes;


    /**
     * Maximum number of tasks displayed by default on the task tab
     * @return the page size
     */
    public int getTaskTabTasksPageSize() {
        return this.mTaskTabTasksPageSize;
    }

    public void setTaskTabTasksPageSize(int pTaskTabTasksPageSize) {
        this.mTaskTabTasksPageSize = pTaskTabTasksPageSize;
    }

    /**
     * Indicates whether the task tab recommended tasks tasks are sortable.  Defaults to false if not set.
     * @return true if sortable
     */
    public boolean isTaskTabTasksSortable() {
        return this.mTaskTabTasksSortable;
    }

    /**
     * If true, allows the user to sort tasks on the task tab.
     * @param pTaskTabTasksSortable
     */
    public void setTaskTabTasksSortable(boolean pTaskTabTasksSortable) {
        this.mTaskTabTasksSortable = pTaskTabTasksSortable;
    }

    /**
     * Nothing here checks that this value is one of the application style sheets; whoever
     * configures it has to keep the two in step.
     */
    public String getFrameworkStylesheet() {
        return this.mFrameworkStylesheet;
    }

    /**
     * The framework stylesheet. This stylesheet must be one of the stylesheets
     * specified in {@link AgentUIConfiguration#setApplicationStyleSheets(String[])}.
     *
     * @param pFrameworkStylesheet
     */
    public void setFrameworkStylesheet(String pFrameworkStylesheet) {
        this.mFrameworkStylesheet = pFrameworkStylesheet;
    }

    /**
     * The Nucleus path of the ARM configuration component.
     * @return the path
     */
    public String getArmConfigPath() {
        return this.mArmConfigPath;
    }

    /**
     * The Nucleus path of the ARM configuration component.
     * @param pArmConfigPath
     */
    public void setArmConfigPath(String pArmConfigPath) {
        this.mArmConfigPath = pArmConfigPath;
    }

    /**
     * true enables Dojo debub mode when Dojo is loaded.
     */
    public boolean isDojoDebug() {
        // Plain flag; this class only stores it.
        return this.mDojoDebug;
    }

    /**
     * true enables Dojo debub mode when Dojo is loaded.
     *
     * @param pDojoDebug
     */
    public void setDojoDebug(boolean pDojoDebug) {
        this.mDojoDebug = pDojoDebug;
    }

    /**
     * Used only during styling development. When true, each JSP fragment file
     * on the page will be delineated showing the file name visually.
     *
     * @return true if the HTML design is shown
     */
    public boolean isShowHTMLDesign() {
        return this.mShowHTMLDesign;
    }

    /**
     * Used only during styling development. When true, each JSP fragment file
     * on the page will be delineated showing the file name visually.
     *
     * @param pShowHTMLDesign
     */
    public void setShowHTMLDesign(boolean pShowHTMLDesign) {
        this.mShowHTMLDesign = pShowHTMLDesign;
    }

    /**
     * Defaults to 0. This class passes the value through unchanged and gives 0 no special meaning.
     */
    public int getDojoTimeoutSeconds() {
        return mDojoTimeoutSeconds;
    }

    public void setDojoTimeoutSeconds(int pDojoTimeoutSeconds) {
        mDojoTimeoutSeconds = pDojoTimeoutSeconds;
    }

    public boolean isUseDebugApplicationScriptFiles() {
        return mUseDebugApplicationScriptFiles;
    }

    public void setUseDebugApplicationScriptFiles(boolean useDebugApplicationScriptFiles) {
        mUseDebugApplicationScriptFiles = useDebugApplicationScriptFiles;
    }

    public boolean isUseDebugPanelStackMode() {
        return mUseDebugPanelStackMode;
    }

    public void setUseDebugPanelStackMode(final boolean useDebugPanelStackMode) {
        mUseDebugPanelStackMode = useDebugPanelStackMode;
    }

    /** Internal flag indicating whether this application has been configured to run with ARM or not.
     * Lazy initialized
     * @see #mArmConfigPath
     */
    private static Boolean sArmInstalled = null;

    /**
     * Determine whether ARM is installed or not.
     *
     * @return True if the component at the ARM configuration path can be resolved.
     */
    public boolean isArmInstalled() {
        // The answer is kept in a static field after the first lookup. Every instance then shares
        // it, and the ARM path is not read again.
        if (sArmInstalled != null) {
            return sArmInstalled;
        }

        // The check is only whether the global Nucleus can resolve a component at the configured
        // path.
        Object armConfig = Nucleus.getGlobalNucleus().resolveName(getArmConfigPath());
        if (armConfig != null) {
            // Both branches assign before the return, so the unboxing there cannot see a null.
            sArmInstalled = Boolean.TRUE;
            if (isLoggingInfo()) {
                logInfo("Determined that ARM is installed for AgentUI");
            }
        } else {
            sArmInstalled = false;
            if (isLoggingInfo()) {
                logInfo("Determined that ARM is not installed for AgentUI");
            }
        }
        return sArmInstalled;
    }

    /**
     * The list of application style sheets.
     *
     * @param pApplicationStyleSheets
     *            A list of style sheet paths
     */
    public void setApplicationStyleSheets(final String[] pApplicationStyleSheets) {
        m_styleSheets = pApplicationStyleSheets;
    }

    /**
     * Like the other file-list getters, this returns the shared empty array rather than null when
     * the property is unset.
     */
    public String[] getApplicationStyleSheets() {
        if (m_styleSheets != null) {
            return m_styleSheets;
        }
        return EMPTY_STRING_ARRAY;
    }

    /**
     * Set the list of style sheet files that are included for use
     * only by IE6.
     *
     * @param pApplicationIE6StyleSheets
     */
    public void setApplicationIE6StyleSheets(final String[] pApplicationIE6StyleSheets) {
        m_ie6StyleSheets = pApplicationIE6StyleSheets;
    }

    /**
     * Returns an empty array when unset, the same as the main style sheet list.
     */
    public String[] getApplicationIE6StyleSheets() {
        if (m_ie6StyleSheets != null) {
            return m_ie6StyleSheets;
        }
        return EMPTY_STRING_ARRAY;
    }

    /**
     * Declares the list of script files to be used by the application.
     *
     * @param files
     *            A list of fully qualified file paths
     */
    public void setApplicationScriptFiles(String[] files) {
        m_scripts = files;
    }

    /**
     * Get the list of script files to be used by the application.
     */
    public String[] getApplicationScriptFiles() {
        // Returns an empty array when no script files are configured.
        if (m_scripts != null) {
            return m_scripts;
        }
        return EMPTY_STRING_ARRAY;
    }

    /**
     * Declares the list of resource script files.
     *
     * @param pResourceScriptFiles
     *            A list of fully qualified file paths
     */
    public void setResourceScriptFiles(String[] pResourceScriptFiles) {
        m_resourceScripts = pResourceScriptFiles;
    }

    /**
     * True if the responses from the server should be pretty printed.
     */
    public boolean isPrettyPrintResponses() {
        return m_prettyPrintResponses;
    }

    /**
     * Enable or disable pretty printing of server responses
     *
     * @param pPrettyPrintResponses
     *            true to pretty print or false to not pretty print
     */
    public void setPrettyPrintResponses(boolean pPrettyPrintResponses) {
        m_prettyPrintResponses = pPrettyPrintResponses;
    }

    /**
     * The time, in seconds, before session expiry that the users session
     * warning is displayed.
     *
     * @return the number of seconds
     */
    public int getPreSessionExpiryWarningSeconds() {
        // Defaults to 180 seconds, so the warning appears three minutes before the session
        // expires.
        return m_preSessionExpiryWarningSeconds;
    }

    /**
     * The time, in seconds, before session expiry that the users session
     * warning is displayed.
     *
     * @param preSessionExpiryWarningSeconds
     */
    public void setPreSessionExpiryWarningSeconds(final int preSessionExpiryWarningSeconds) {
        m_preSessionExpiryWarningSeconds = preSessionExpiryWarningSeconds;
    }

    /**
     * This value specifies how many seconds past the server-side expiration of a session
     * that we will continue to wait for state changes on the client side timer.
     *
     * @return the number of seconds
     */
    public int getSessionExpiryWaffleFactorSeconds() {
        // Defaults to 10 seconds beyond server-side expiry. For example, with the default warning
        // of 180 seconds, the client timer runs from 180 seconds before expiry until 10 seconds
        // after it.
        return m_sessionExpiryWaffleFactorSeconds;
    }

    /**
     * This value specifies how many seconds past the server-side expiration of a session
     * that we will continue to wait for state changes on the client side timer.
     * @param sessionExpiryWaffleFactorSeconds
     */
    public void setSessionExpiryWaffleFactorSeconds(int sessionExpiryWaffleFactorSeconds) {
        m_sessionExpiryWaffleFactorSeconds = sessionExpiryWaffleFactorSeconds;
    }

    public String getSearchDetailPageFragment() {
        return this.mSearchDetailPageFragment;
    }


    public void setSearchDetailPageFragment(final String pSearchDetailPageFragment) {
        this.mSearchDetailPageFragment = pSearchDetailPageFragment;
    }

    public String getCustomerAddressPropertyName() {
        return this.mCustomerAddressPropertyName;
    }

    public void setCustomerAddressPropertyName(final String pCustomerAddressPropertyName) {
        this.mCustomerAddressPropertyName = pCustomerAddressPropertyName;
    }

    public String getCustomerSearchAddressPropertyName() {
        return this.mCustomerSearchAddressPropertyName;
    }

    public void setCustomerSearchAddressPropertyName(final String pCustomerSearchAddressPropertyName) {
        this.mCustomerSearchAddressPropertyName = pCustomerSearchAddressPropertyName;
    }

    /**
     * Returns null when unset; there is no empty-array fallback here.
     */
    public PageFragment[] getGlobalPageIncludes() {
        return this.mGlobalPageIncludes;
    }

    public void setGlobalPageIncludes(final PageFragment[] pGlobalPageIncludes) {
        this.mGlobalPageIncludes = pGlobalPageIncludes;
    }

    /**
     * Unlike the application, style sheet and resource script lists, this returns null rather than
     * an empty array when unset.
     */
    public String[] getDebugScriptFiles() {
        return mDebugScripts;
    }

    public void setDebugScriptFiles(final String[] pDebugScriptFiles) {
        mDebugScripts = pDebugScriptFiles;
    }

    /**
     * Returns null when unset, so callers must check before iterating.
     */
    public String[] getCustomIncludes() {
        return mCustomIncludes;
    }

    public void setCustomIncludes(final String[] pCustomIncludes) {
        mCustomIncludes = pCustomIncludes;
    }

    public String getTitleBannerURL() {
        return this.mTitleBannerURL;
    }

    public void setTitleBannerURL(final String pTitleBannerURL) {
        this.mTitleBannerURL = pTitleBannerURL;
    }


    /**
     * Determine the user formatting locale as a lower case language tag.
     *
     * @return The locale with '_' replaced by '-', in lower case.
     */
    public String getJavaScriptFormattingLocale() {
        // The locale's toString form is lower-cased and its underscores replaced with hyphens. For
        // example, en_US becomes "en-us" and fr_CA becomes "fr-ca".
        return LocaleTools.getInstance().getUserFormattingLocaleHelper().getLocale().toString().toLowerCase().replace('_', '-');
    }

}
