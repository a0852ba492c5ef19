package atg.svc.agent.ui;

import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.nucleus.logging.ApplicationLogging;
import atg.service.dynamo.LangLicense;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;

import java.util.ResourceBundle;

/**
 * Base class that captures various kinds of navigation actions within the application.
 *
 */
public class NavAction implements ApplicationLogging {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/NavAction.java#2 $$Change: 768842 $";

    /**
     * Package resource bundle used for the identifier messages.
     */
    static ResourceBundle sResources = LayeredResourceBundle.getBundle("atg.svc.agent.ui.Resources", LangLicense.getLicensedDefault());

    /**
     * Reference to the application logging component of Nucleus.
     */
    protected ApplicationLogging mApplicationLogger;

    /**
     * Associated environment tools
     */
    protected EnvironmentTools mEnvironmentTools;

    /**
     * An application-specific notion of the relative order priority of this action vs. other actions on the screen
     */
    protected int mSortPriority;

    /**
     * The action for javascript call name
     */
    protected String mJavaScriptFunctionCall;

    /**
     * Bundle Name to be used to localize the navaction label
     */
    protected String mResourceBundleName;

    /**
     * Label resource key to be used to localize the navaction label
     */
    protected String mLabelResourceKey;
    /**
     * Without an explicit logger, the current servlet request is used as the logger. It is looked
     * up on every call and never stored.
     */
    public ApplicationLogging getApplicationLogger() {
        if (this.mApplicationLogger == null) {
            return ServletUtil.getCurrentRequest();
        }
        return this.mApplicationLogger;
    }
    public void setApplicationLogger(ApplicationLogging pApplicationLogger) {
        this.mApplicationLogger = pApplicationLogger;
    }
    public EnvironmentTools getEnvironmentTools() {
        return this.mEnvironmentTools;
    }
    public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
        this.mEnvironmentTools = pEnvironmentTools;
    }
    public int getSortPriority() {
        return this.mSortPriority;
    }
    public void setSortPriority(int pPriority) {
        this.mSortPriority = pPriority;
    }
    public String getJavaScriptFunctionCall() {
        return this.mJavaScriptFunctionCall;
    }
    public void setJavaScriptFunctionCall(String pJavaScriptFunctionCall) {
        this.mJavaScriptFunctionCall = pJavaScriptFunctionCall;
    }
    public String getResourceBundleName() {
        return this.mResourceBundleName;
    }
    public void setResourceBundleName(String pResourceBundleName) {
        this.mResourceBundleName = pResourceBundleName;
    }
    public String getLabelResourceKey() {
        return this.mLabelResourceKey;
    }
    public void setLabelResourceKey(String pLabelResourceKey) {
        this.mLabelResourceKey = pLabelResourceKey;
    }

    /**
     * Resource bundle used to get the label resource. It is fetched only the first time when it
     * is needed, and it is stored for the lifetime of the NavAction.
     */
    private  ResourceBundle mResourceBundle = null;

    /**
     * Get the resource bundle corresponding to the name contain in this NavAction locale bundle
     * name property value.
     *
     * @return the resource bundle object of the corresponding locale bundle
     */
    protected ResourceBundle getResourceBundle() {
        // The user locale is read only when the bundle is first loaded. Later locale changes do
        // not affect the cached bundle for the life of this action.
        EnvironmentTools envTools = getEnvironmentTools();

        // We check if the resource bundle is already loaded.
        if (mResourceBundle == null) {
            // If not, we load the resource bundle with the Layered resource bundle.
            mResourceBundle = LayeredResourceBundle.getBundle(getResourceBundleName(), envTools.getUserLocale());
        }
        return mResourceBundle;
    }

    /**
     * This label is used to identify the action to humans. This label is set when it is localize
     * for the first time and then reused.
     */
    private String mLabel = null;

    /**
     * returns the label for this action.
     *
     * @return return the label
     */
    public String getLabel() {
        // A localized label is cached once found. While the key or bundle name is blank, the
        // result stays null and the check is repeated on every call.
        if (mLabel == null) {
            if (!StringUtils.isBlank(getLabelResourceKey()) && !StringUtils.isBlank(getResourceBundleName())) {
                 ResourceBundle bundle = getResourceBundle();
                 // The bundle lookup happens only after both the key and the bundle name have been
                 // checked as non-blank.
                 mLabel = ResourceUtils.getUserMsgResource(getLabelResourceKey(), null, bundle);
            }
         }
         return mLabel;
    }

    /**
     * True if action is enabled, false otherwise
     */
    protected boolean mEnabled = true;

    /**
     * The id of the action, should be unique among other actions in the NavTree/NavPanel.
     */
    protected String mId;

    /**
     * The access right needed by the agent to be able to use the NavAction.
     */
    protected String mAccessRight;


    /**
     * Whether this action is enabled or not.  A disabled action will still be visible to the user but will not
     * be actionable.
     *
     */
    public boolean isEnabled() {
        return this.mEnabled;
    }


    public void setEnabled(boolean pEnabled) {
        this.mEnabled = pEnabled;
    }

    /**
     * The id of the action, should be unique among other actions in the NavTree/NavPanel.
     */
    public String getId() {
        return this.mId;
    }


    public void setId(String pId) {
        this.mId = pId;
    }

    /**
     * The name of the role-based access right associated with the use of this action.
     */
    public String getAccessRight() {
        return this.mAccessRight;
    }


    public void setAccessRight(String pAccessRight) {
        this.mAccessRight = pAccessRight;
    }

    /**
     * True if action is available, false otherwise
     */
    protected boolean mAvailable = true;

    /** Whether this action is shown on the UI. */
    public boolean isAvailable() {
        return mAvailable;
    }

    public void setAvailable(boolean pAvailable) {
        mAvailable = pAvailable;
    }

    /**
     * @return True if this NavAction should be accessible (since it is based on agent access rights).
     */
    public boolean isAccessible() {
        // Requires environment tools to be set; otherwise this throws NullPointerException.
        EnvironmentTools envTools = getEnvironmentTools();
        return envTools.currentUserHasAccessRight(getAccessRight());
    }

    /**
     * @return A localized message that we can use to identify this particular navigation action...
     */
    protected String getIdentifierMessage() {
        String msg;

        // With no id, the class name identifies the action in the message instead.
        if (StringUtils.isBlank(getId())) {
            String[] msgArgs = {getClass().getName()};
            msg = ResourceUtils.getMsgResource("unknownNavActionErrorIdentifier", null, sResources, msgArgs);
        } else {
            String[] msgArgs = {getId()};
            msg = ResourceUtils.getMsgResource("navActionErrorIdentifier", null, sResources, msgArgs);
        }

        return msg;
    }

    /**
     * Log levels always come from the current logger, not from this object.
     */
    public boolean isLoggingInfo() {
        return getApplicationLogger().isLoggingInfo();
    }


    /**
     * This has no effect, because the logging level belongs to the delegate logger; the same holds
     * for the other level setters.
     */
    public void setLoggingInfo(boolean pLogging) {
    }

    public boolean isLoggingWarning() {
        return getApplicationLogger().isLoggingWarning();
    }


    public void setLoggingWarning(boolean pLogging) {
    }

    public boolean isLoggingError() {
        return getApplicationLogger().isLoggingError();
    }


    public void setLoggingError(boolean pLogging) {
    }

    public boolean isLoggingDebug() {
        return getApplicationLogger().isLoggingDebug();
    }


    public void setLoggingDebug(boolean pLogging) {
    }

    public void logInfo(String pMessage) {
        ApplicationLogging logger = getApplicationLogger();
        // Each log call writes two entries, the identifier first and then the message, so the
        // output shows which action produced it. The same pattern applies to all log methods
        // below.
        logger.logInfo(getIdentifierMessage());
        logger.logInfo(pMessage);
    }

    public void logInfo(Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logInfo(getIdentifierMessage());
        logger.logInfo(pThrowable);
    }

    public void logInfo(String pMessage,
                        Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logInfo(getIdentifierMessage());
        logger.logInfo(pMessage, pThrowable);
   }

    public void logWarning(String pMessage) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logWarning(getIdentifierMessage());
        logger.logWarning(pMessage);
    }

    public void logWarning(Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logWarning(getIdentifierMessage());
        logger.logWarning(pThrowable);
    }

    public void logWarning(String pMessage,
                           Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logWarning(getIdentifierMessage());
        logger.logWarning(pMessage, pThrowable);
   }

    public void logError(String pMessage) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logError(getIdentifierMessage());
        // The identifier message is built even when error logging is off, since nothing here
        // checks isLoggingError first.
        logger.logError(pMessage);
    }

    public void logError(Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logError(getIdentifierMessage());
        logger.logError(pThrowable);
    }

    public void logError(String pMessage,
                         Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logError(getIdentifierMessage());
        logger.logError(pMessage, pThrowable);
   }

    public void logDebug(String pMessage) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logDebug(getIdentifierMessage());
        logger.logDebug(pMessage);
    }

    public void logDebug(Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logDebug(getIdentifierMessage());
        logger.logDebug(pThrowable);
    }

    public void logDebug(String pMessage,
                         Throwable pThrowable) {
        ApplicationLogging logger = getApplicationLogger();
        logger.logDebug(getIdentifierMessage());
        logger.logDebug(pMessage, pThrowable);
    }
}
