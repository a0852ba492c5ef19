package atg.svc.agent.ui;

import atg.svc.exception.SvcException;
import atg.svc.repository.service.OptionService;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.text.MessageFormat;

/**
 * 
 * NavAction to handle display and rendering of the 
 * "Options / Preferences" link.
 * 
 */
public class OptionsPreferencesNavAction extends NavAction
{
  
 

  //----------------------------------------
  /**
   * The class version string.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/OptionsPreferencesNavAction.java#2 $$Change: 768842 $";
  
  /**
   * Option read from the OptionService. When true, the preferences link is disabled.
   */
  private final String DISABLE_USER_PREFS_OPTION = "DisableUserPreferences";
  
  //----------------------------------------
  // A reference to the OptionService, which we use to check 
  // if we want to hide or show the user prefernces page.
  protected OptionService mOptionService;
  
  //----------------------------------------
  // We use this to create the JavaScript call to our services dialog.
  // It is formatted with the enabled and disabled state strings.
  protected String mJavaScriptFunctionCallTemplate;

  
  //----------------------------------------
  /**
   * Returns the service object for retreiving option values.
   * 
   *  @return OptionService
   */
  public OptionService getOptionService ()
  {
    return mOptionService;
  }
  
  //----------------------------------------
  /**
   * Sets the service object for retreiving option values.
   * 
   *  @param pOptionService
   */
  public void setOptionService (OptionService pOptionService)
  {
    mOptionService = pOptionService;
  }
  
  //----------------------------------------
  /**
   * Returns a String formatted for use in generating JavaScript call in the 
   * the context of the application dock.
   * 
   *  @return String
   */
  public String getJavaScriptFunctionCallTemplate ()
  {
    return mJavaScriptFunctionCallTemplate;
  }

  //----------------------------------------
  /**
   * Sets the javascript function call template for this nav action.
   * 
   *  @param pJavaScriptFunctionCallTemplate 
   */
  public void setJavaScriptFunctionCallTemplate (String pJavaScriptFunctionCallTemplate)
  {
    mJavaScriptFunctionCallTemplate = pJavaScriptFunctionCallTemplate;
  }

  //----------------------------------------
  /**
   * Returns the value of the specified (boolean) option, or the default
   * if the option cannot be read.
   * 
   *  @param pOptionName the option name
   *  @param pDefault the default value
   *  @return the option value
   */
  protected boolean getBooleanOption (String pOptionName, boolean pDefault){
    
    // Both a missing option and any other service failure return the default, so an unreadable
    // option never throws out of this method.
    boolean value = pDefault;
    try{
    value = getOptionService().getBooleanValue(pOptionName);
    } 
    catch(ObjectNotFoundException oe)
    {
    value=pDefault;
    }
    catch(SvcException oe)
    {
    	value=pDefault;
     }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * Checks if the "UserPreferences" nav state should be disabled.
   *
   * @return boolean
   */
  @Override
  public boolean isEnabled()
  {
    boolean enabled = false;
    
    if (super.isEnabled()) {
      // A parent that is disabled always wins. Otherwise the option is inverted, and an unreadable
      // option counts as false, which leaves the link enabled.
      enabled = (!(getBooleanOption(DISABLE_USER_PREFS_OPTION, false)));          
    }
    return enabled;
  }

  //-------------------------------------
  /**
   * Builds the javascript call from the template and the enabled state.
   *
   * @return String
   */
  @Override
  public String getJavaScriptFunctionCall()
  {
    // initialize enabled and not enabled string
    boolean isEnabled = isEnabled();
    // The template's {0} receives the enabled state and {1} its opposite. For example, an enabled
    // link passes "true" for {0} and "false" for {1}.
    String isEnabledString    = String.valueOf(isEnabled);
    String isDisabledString   = String.valueOf(!isEnabled);
    
    // The template must be configured, because MessageFormat.format throws on a null pattern.
    // Apostrophes in the template act as MessageFormat quotes.
    String javascript = MessageFormat.format (getJavaScriptFunctionCallTemplate(),
                                              isEnabledString,
                                              isDisabledString);

    return javascript;
  }
}
