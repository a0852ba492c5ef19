package atg.svc.agent.ui;

import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.userprofiling.Profile;

import java.text.MessageFormat;

//------------------------------------------------------------------------------
/**
 * 
 * Implementation of a NavAction which (if enabled) displays the log out link
 * and enables that link to do a log out.
 * 
 */
public class OptionsLogOutNavAction extends NavAction
{

  //----------------------------------------
  /**
   * The class version string.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/OptionsLogOutNavAction.java#2 $$Change: 768842 $";

  //----------------------------------------
  /**
   * first name repository property name.
   */
  private static final String FIRST_NAME_PROPERTY = "firstName";

  //----------------------------------------
  /**
   * last name repository property name.
   */
  private static final String LAST_NAME_PROPERTY = "lastName";

  //----------------------------------------
  protected String mAgentLogOutLabelResourceKey = null;

  //----------------------------------------
  protected String mAgentLogOutLabel = null;

  //----------------------------------------
  // The name of the logged in agent.  We cache it to save
  // the extra lookup.
  protected String mProfileName = null;
  


  //----------------------------------------
  /**
   * 
   *  @return the resource key of the agent log out label
   */
  public String getAgentLogOutLabelResourceKey()
  {
    return mAgentLogOutLabelResourceKey;
  }

  //----------------------------------------
  /**
   * 
   *  @param pAgentLogOutLabelResourceKey the resource key of the agent log out label
   */
  public void setAgentLogOutLabelResourceKey(String pAgentLogOutLabelResourceKey)
  {
    mAgentLogOutLabelResourceKey = pAgentLogOutLabelResourceKey;
  }

  //----------------------------------------
  /**
   * Looks up the agent log out label in the resource bundle and caches it.
   * 
   *  @return the agent log out label
   */
  protected String getAgentLogOutLabel()
  {
    // Only a null field triggers the bundle lookup, so the first non-null label found is reused
    // for the life of this instance.
    if (mAgentLogOutLabel == null) {
      mAgentLogOutLabel = ResourceUtils.getUserMsgResource(getAgentLogOutLabelResourceKey(),
                                                           null,
                                                           getResourceBundle());
    }
    return mAgentLogOutLabel;
  }
  
  //-------------------------------------
  /** 
   * Builds the display name of the given profile.
   *
   * @param pProfile - agent profile
   * @return the profile name based on first name, last name.

   */
  protected String getProfileName(Profile pProfile)
  {
    // Never returns null: a null profile, or one with neither name set, yields an empty string.
    StringBuilder name = new StringBuilder();
    
    if (pProfile != null) {
      // Both properties are cast to String, so a non-String value would throw ClassCastException
      // here.
      String firstName = (String)pProfile.getPropertyValue(FIRST_NAME_PROPERTY);
      String lastName = (String)pProfile.getPropertyValue(LAST_NAME_PROPERTY);
      
      if (!StringUtils.isEmpty(firstName))
        name.append(firstName);
      
      // The separating space is added only when both parts are present: "Ann" and "Lee" give "Ann
      // Lee", and a last name alone gives "Lee" with no leading space.
      if (!StringUtils.isEmpty(lastName)) {
        if (!StringUtils.isEmpty(firstName))
          name.append(" ");
        name.append(lastName);

      }
     
    }
    
    return name.toString();
  }
  
  //----------------------------------------
  /**
   * 
   *  @return the cached name of the logged in agent
   */
  protected String getLoggedInAgentName()
  {
    // Only null triggers the lookup, so an empty name is cached too and the profile is not read
    // again.
    if (mProfileName == null)
    {
       // Get the agent profile.
       Profile agentProfile =getEnvironmentTools().getAgentProfile();
       mProfileName = getProfileName(agentProfile);
    }
    return mProfileName;
  }

  //----------------------------------------
  /**
   * Returns the log out label with the agent name, or the configured label
   * if no agent name is available.
   *
   *  @return the label
   */
  @Override
  public String getLabel()
  {
    String label = null;
    
    String agentName = getLoggedInAgentName();
    if (!StringUtils.isEmpty(agentName)) {
      // The label resource is a MessageFormat pattern whose {0} takes the agent name. For example,
      // "Log out {0}" with "Ann Lee" gives "Log out Ann Lee". Apostrophes in the pattern act as
      // MessageFormat quotes.
      label = MessageFormat.format(getAgentLogOutLabel(), agentName);
    }
    
    // Falls back to the configured label both when no agent name is known and when the formatted
    // pattern comes out empty.
    if (StringUtils.isEmpty(label)) {
      label = super.getLabel();
    }
    return label;
  }

}
