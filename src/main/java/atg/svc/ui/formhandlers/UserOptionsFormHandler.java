/*
 * Keeps the current user's options in a map keyed by string, then saves them or restores their
 * defaults on request. formHandlerInit fills the map from the option service before the base
 * initialization runs, so the form can bind values into it. handleSave passes the whole map back
 * to the service. Both restore handlers ask the service to reset defaults and then empty the map.
 * Each handler first checks for form errors, passes service exceptions to processException with a
 * message key, and ends with a redirect.
 */
package atg.svc.ui.formhandlers;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.UserOption;
import atg.svc.repository.service.UserOptionService;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

/**
 * Form handler that loads, saves and restores the options of the
 * current user.
 */
public class UserOptionsFormHandler extends FrameworkBaseFormHandler {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/formhandlers/UserOptionsFormHandler.java#2 $$Change: 768842 $";

  /**
   * Splits restoreOptions into option names, so "x,y" gives ["x", "y"]. Spaces are not trimmed, so
   * "x, y" gives "x" and " y".
   */
  public static final String OPTION_SEPARATOR = ",";
  
  private UserOptionService mUserOptionService;

  public UserOptionService getUserOptionService() {
    return mUserOptionService;
  }

  public void setUserOptionService(UserOptionService pUserOptionService) {
    this.mUserOptionService = pUserOptionService;
  }

  /**
   * The option names for handleRestoreDefaultOptions, joined by OPTION_SEPARATOR. It must be
   * non-null when that handler runs, because split is called on it directly.
   */
  protected String mRestoreOptions;

  public String getRestoreOptions() {
    return mRestoreOptions;
  }

  public void setRestoreOptions(String pRestoreOptions) {
    mRestoreOptions = pRestoreOptions;
  }

  /**
   * Filled in formHandlerInit, updated through form binding, saved whole by handleSave, and
   * cleared after a successful restore.
   */
  protected Map<String, UserOption> mOptions;
  
  public Map<String, UserOption> getOptions() {
    return mOptions;
  }

  public void setOptions(Map<String, UserOption> pOptions) {
    mOptions = pOptions;
  }
  
  private String mProfileComponentName;

  public String getProfileComponentName() {
    return mProfileComponentName;
  }

  public void setProfileComponentName(String pProfileComponentName) {
    this.mProfileComponentName = pProfileComponentName;
  }

  // Loads the current user's options before the base initialization.
  @Override
  protected void formHandlerInit(DynamoHttpServletRequest pRequest,
                                 DynamoHttpServletResponse pResponse)
  {
    try {
      // A lookup failure is not thrown. It goes to processException under a message key, and
      // initialization goes on.
      setOptions(getUserOptionService().getOptionsForCurrentUser());
    } catch (ObjectNotFoundException ex) {
      processException(ex, "options.get.ObjectNotFoundException", pRequest, pResponse);
    }
    if (isLoggingDebug()) {
      logDebug("Options:\n\n");
      // Debug output only: it logs each key and value of the loaded map.
      Iterator<String> i = getOptions().keySet().iterator();
      while (i.hasNext()) {
        Object key = i.next();
        logDebug("KEY: " + key.toString());
        logDebug("VALUE: " + getOptions().get(key).toString() + "\n");
      }
    }
    // The base initialization runs only after the options have been set.
    super.formHandlerInit(pRequest, pResponse);
  }

  public boolean handleSave(DynamoHttpServletRequest pRequest,
                            DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // Check for error condition.
    int status = checkFormError(getErrorURL(), pRequest, pResponse);
    // Any status other than 0 stops the handler before the service is called. The handler then
    // returns true only when the status is 1.
    if (status != 0) {
      return status == 1;
    }

    try {
      if (isLoggingDebug()) {
        logDebug("Options:\n\n");
        Iterator<String> i = getOptions().keySet().iterator();
        while (i.hasNext()) {
          Object key = i.next();
          logDebug("KEY: " + key.toString());
          logDebug("VALUE: " + getOptions().get(key).toString() + "\n");
          
          // The option is read a second time only to log its raw value next to its toString form.
          UserOption userOption = getOptions().get(key);
          
          logDebug("VALUE1: " + userOption.getValue() + "\n");
        }
      }
      // Every entry in the map is saved, including any values the form bound into it.
      getUserOptionService().saveOptions(getOptions());
    } catch (ObjectNotFoundException ex) {
      // Failures are recorded under message keys instead of being thrown, so control always
      // reaches the redirect below.
      processException(ex, "options.save.ObjectNotFoundException", pRequest, pResponse);
    } catch (SvcException ex) {
      processException(ex, "options.save.SvcException", pRequest, pResponse);
    }

    // Reached after both a successful save and a caught failure.
    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  public boolean handleRestoreDefaultOptions(DynamoHttpServletRequest pRequest,
                           DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {
  // Check for error condition.
    int status = checkFormError(getErrorURL(), pRequest, pResponse);
    if (status != 0) {
      return status == 1;
    }

    try {
      // Only the named options are reset. An empty restoreOptions splits into [""].
      getUserOptionService().restoreDefaultOptionsForCurrentUser(getRestoreOptions().split(OPTION_SEPARATOR));
      // The map is cleared only after the service call returns. If the call throws, the entries
      // stay as they were.
      getOptions().clear();
    } catch (ObjectNotFoundException ex) {
      processException(ex, "options.RestoreDefaultOptions.ObjectNotFoundException", pRequest, pResponse);
    } catch (SvcException ex) {
      processException(ex, "options.RestoreDefaultOptions.SvcException", pRequest, pResponse);
    }

    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  public boolean handleRestoreAllDefaultOptions(DynamoHttpServletRequest pRequest,
                           DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {
  // Check for error condition.
    int status = checkFormError(getErrorURL(), pRequest, pResponse);
    if (status != 0) {
      return status == 1;
    }

    try {
      // Unlike handleRestoreDefaultOptions, this calls the service with no names and does not read
      // restoreOptions.
      getUserOptionService().restoreDefaultOptionsForCurrentUser();
      // The same rule holds here: the cached map is emptied only after the restore succeeds.
      getOptions().clear();
    } catch (ObjectNotFoundException ex) {
      processException(ex, "options.RestoreDefaultOptions.ObjectNotFoundException", pRequest, pResponse);
    } catch (SvcException ex) {
      processException(ex, "options.RestoreDefaultOptions.SvcException", pRequest, pResponse);
    }

    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }
}
