/*
 * Turns a form submission into one environment change. The form fills in the change key, input
 * parameters, ticket disposition options and warnings flag, and handleChangeEnvironment drives the
 * steps: preChangeEnvironment, setupInputParameters, initChangeState (which builds the change
 * through EnvironmentTools.initializeChange and keeps it in a field), then
 * EnvironmentTools.applyChanges. The form error flag is checked between steps.
 * postChangeEnvironment and the redirect check run on every path. Subclasses change the behaviour
 * by overriding the four protected hooks.
 */
package atg.svc.agent.environment;

import atg.droplet.DropletException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.ticketing.TicketingTools;
import atg.svc.ui.formhandlers.ServiceFormHandler;
import atg.web.messaging.MessageTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;

/**
 * Changes the agent's environment from a form: the form names the change key, its input
 * parameters and what becomes of the ticket the agent leaves. Subclasses hook in before the change,
 * while its input parameters are set up, while its change state is built, and after it.
 */
public class EnvironmentChangeFormHandler extends ServiceFormHandler {
  private EnvironmentTools mEnvironmentTools;
  private TicketingTools mTicketingTools;
  private String mApplicationName;
  private String mEnvironmentChangeKey;
  /**
   * Starts as an empty map so form fields can set entries by name without a null check;
   * setInputParameters replaces the map outright.
   */
  private Map mInputParameters = new HashMap();
  /**
   * Starts as a fresh options object so the form can set disposition fields on it directly.
   */
  private TicketDispositionOptions mTicketDispositionOptions = new TicketDispositionOptions();
  private boolean mDoWarnings;
  /**
   * Null until initChangeState runs, and it stays unchanged when the change stops before being
   * built.
   */
  private EnvironmentChangeState mEnvironmentChangeState;

  /** @return the agent's environment */
  public EnvironmentTools getEnvironmentTools() {
    return mEnvironmentTools;
  }

  /** @param pEnvironmentTools the agent's environment */
  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
    mEnvironmentTools = pEnvironmentTools;
  }

  /** @return the agent's ticketing helpers */
  public TicketingTools getTicketingTools() {
    return mTicketingTools;
  }

  /** @param pTicketingTools the agent's ticketing helpers */
  public void setTicketingTools(TicketingTools pTicketingTools) {
    mTicketingTools = pTicketingTools;
  }

  /** @return the application making the change; by default the agent application */
  public String getApplicationName() {
    // An unset name falls back to the tools' agent application name on every read, so that setting
    // is looked up each time rather than copied.
    return mApplicationName != null ? mApplicationName : getEnvironmentTools().getAgentApplicationName();
  }

  /** @param pApplicationName the application making the change */
  public void setApplicationName(String pApplicationName) {
    mApplicationName = pApplicationName;
  }

  /** @return the key of the change the form makes */
  public String getEnvironmentChangeKey() {
    return mEnvironmentChangeKey;
  }

  /** @param pEnvironmentChangeKey the key of the change the form makes */
  public void setEnvironmentChangeKey(String pEnvironmentChangeKey) {
    mEnvironmentChangeKey = pEnvironmentChangeKey;
  }

  /** @return the change's input parameters, which the form sets by name */
  public Map getInputParameters() {
    return mInputParameters;
  }

  /** @param pInputParameters the change's input parameters */
  public void setInputParameters(Map pInputParameters) {
    mInputParameters = pInputParameters;
  }

  /** @return what becomes of the ticket the agent leaves */
  public TicketDispositionOptions getTicketDispositionOptions() {
    return mTicketDispositionOptions;
  }

  /** @param pTicketDispositionOptions what becomes of the ticket the agent leaves */
  public void setTicketDispositionOptions(TicketDispositionOptions pTicketDispositionOptions) {
    mTicketDispositionOptions = pTicketDispositionOptions;
  }

  /** @return whether the monitors add their warnings */
  public boolean isDoWarnings() {
    return mDoWarnings;
  }

  /** @param pDoWarnings whether the monitors add their warnings */
  public void setDoWarnings(boolean pDoWarnings) {
    mDoWarnings = pDoWarnings;
  }

  /** @return the change being made, once built */
  public EnvironmentChangeState getEnvironmentChangeState() {
    return mEnvironmentChangeState;
  }

  /** @return the user messages of the current request */
  public MessageTools getMessageTools() {
    return getEnvironmentTools().getMessageTools();
  }

  /** @return the locale of the current request's user */
  public Locale getUserLocale() {
    return ServletUtil.getUserLocale();
  }

  /**
   * Makes the form's change: preChangeEnvironment, then, while there is no form error, the input
   * parameters are set up and the change built and applied, then postChangeEnvironment. An
   * EnvironmentException becomes a form error.
   *
   * @param pRequest the request
   * @param pResponse the response
   * @return false when the browser was sent on or postChangeEnvironment stopped the page
   * @exception ServletException if the redirect fails
   * @exception IOException if the redirect fails
   */
  public boolean handleChangeEnvironment(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    // A false return from preChangeEnvironment, or a form error it added, skips the whole change,
    // but postChangeEnvironment and the redirect check still run.
    if (preChangeEnvironment(pRequest, pResponse) && !getFormError()) {
      try {
        setupInputParameters(getInputParameters(), pRequest, pResponse);
        // Checked again because setupInputParameters can add form errors without throwing.
        if (!getFormError()) {
          initChangeState(getEnvironmentChangeKey(), getInputParameters(), getTicketDispositionOptions(), isDoWarnings(),
                          pRequest, pResponse);
          // Applies whatever the field holds after initChangeState. An override of initChangeState
          // that does not call super leaves the field as it was, and that value is what gets
          // applied.
          getEnvironmentTools().applyChanges(mEnvironmentChangeState);
        }
      } catch (EnvironmentException exc) {
        if (isLoggingDebug()) {
          logDebug(exc);
        }
        // Only EnvironmentException, including a detail conflict, becomes a form error carrying
        // the exception's message; runtime exceptions pass out of the handler.
        addFormException(new DropletException(exc.getMessage(), exc));
      }
    }
    // Runs whether the change succeeded, failed or was skipped; returning false here suppresses
    // the redirect check.
    if (!postChangeEnvironment(pRequest, pResponse)) {
      return false;
    }
    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  /**
   * Called before the change; a form error added here stops it.
   *
   * @return true to go on with the change
   */
  protected boolean preChangeEnvironment(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    return true;
  }

  /**
   * Sets up the change's input parameters from the form's; a form error added here stops the
   * change. They are used as the form set them.
   */
  protected void setupInputParameters(Map pInputParameters, DynamoHttpServletRequest pRequest,
                                      DynamoHttpServletResponse pResponse)
    throws EnvironmentException {
  }

  /** Builds the change of the key with the environment tools. */
  protected void initChangeState(String pEnvironmentChangeKey, Map pInputParameters,
                                 TicketDispositionOptions pTicketDispositionOptions, boolean pDoWarnings,
                                 DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws EnvironmentException {
    // Uses getApplicationName rather than the raw field, so an unset name becomes the agent
    // application name.
    mEnvironmentChangeState = getEnvironmentTools().initializeChange(getApplicationName(), pEnvironmentChangeKey,
                                                                     pInputParameters, pTicketDispositionOptions,
                                                                     pDoWarnings);
  }

  /**
   * Called after the change, made or refused (getFormError tells which).
   *
   * @return false to stop the page
   */
  protected boolean postChangeEnvironment(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException {
    return true;
  }
}
