package atg.svc.agent.ui.formhandlers;

import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeFormHandler;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.ticketing.Messages;
import atg.userprofiling.Profile;
import atg.web.messaging.RequestMessage;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

//------------------------------------------------------------------------------
/** 
 * This class extends EnvironmentChangeFormHandler to provide the handling
 * of changes to the customer profile.
 */
public class ChangeCurrentCustomerFormHandler extends EnvironmentChangeFormHandler
{
  //----------------------------------------
  /**
   * The class version string
   */
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/formhandlers/ChangeCurrentCustomerFormHandler.java#2 $$Change: 768842 $";

  //----------------------------------------
  /**
   * The name of the form parameter containing the profile's user name
   */
  public static String ENV_CHG_CHANGE_CUSTOMER_PROFILENAME_PARAM = "changeProfileName";
  
  //----------------------------------------
  /**
   * The properties file that stores message bundles for use by 
   * the Ticketing package.
   */
  protected static final String TICKETINGRESOURCES = "atg.svc.agent.ticketing.Messages";

  //----------------------------------------
  /**
   * This stores the Java ResourceBundle created from the adjacent properties files.
   */
  protected final ResourceBundle sTicketingResourceBundle = 
          ResourceUtils.getBundle(TICKETINGRESOURCES);

  // -------------------------------------------------
  /**
   * Setup the inputParamters by looking at the request.
   * 
   *  If no profile id is given but a login name is, the login name
   *  is resolved to a profile id.
   *  
   *  @param pInputParameters A Map to populate with the input parameters.
   *  @param pRequest
   *  @param pResponse
   */
  @Override
  protected void setupInputParameters(Map pInputParameters,
      DynamoHttpServletRequest pRequest, 
      DynamoHttpServletResponse pResponse)
          throws EnvironmentException
  {
    // An explicit profile id always wins; the login name is consulted only when the id is blank.
    String profileId = (String)pInputParameters.get("changeProfileId");
    
    if (StringUtils.isBlank(profileId))
    {
      String loginName = (String)pInputParameters.get(ENV_CHG_CHANGE_CUSTOMER_PROFILENAME_PARAM);
      
      if (!StringUtils.isBlank(loginName))
      {
        // The name is trimmed so that surrounding spaces do not cause a failed lookup. The trimmed
        // form also appears in the error message.
        loginName = loginName.trim();
        
        // The new profile only receives the lookup result; only its repository id is used
        // afterwards.
        Profile tempProfile = new Profile();
        if( !getEnvironmentTools().getProfileTools().locateUserFromLogin(loginName, tempProfile) )
        {
          // The login name comes from the request and is shown in the error, so it is HTML-escaped
          // first.
          String[] msgArgs = { ServletUtil.escapeHtmlString(loginName) };
          String msg = ResourceUtils.getMsgResource ("unableToFindProfile",
                                                       null,
                                                       sTicketingResourceBundle,
                                                       msgArgs);  
          // Throwing here skips the parent's setup entirely, so no environment change proceeds
          // with an unknown login.
          throw new EnvironmentException(msg);          
        }
        
        // The resolved id is written back into the map so the parent sees it as if it had been
        // submitted.
        profileId = tempProfile.getRepositoryId();
        // Override the profileId specific by the caller.
        pInputParameters.put("changeProfileId", profileId);
      }
    }

    // Also reached when both the id and the login name are blank; the map is then passed on
    // unchanged.
    super.setupInputParameters(pInputParameters, pRequest, pResponse);
  }
  

  //------------------------------------------------
  /**
   * This is overrides super's hook mechanism to allow parties outside of this
   * class to "hooked into" our base state machine and change our request's
   * environment.
   *
   * @param pRequest - the form's request
   * @param pResponse - the form's response
   * @return whether or not processing should continue. 
   * @exception ServletException - if an error occurs in the servlet environment.
   * @exception IOException - if there is an I/O error involved with the operation.
   */
  @Override
  protected boolean postChangeEnvironment (DynamoHttpServletRequest pRequest,
                                           DynamoHttpServletResponse pResponse)
   throws ServletException, IOException
  { 
    // super handles it's own form error and may wish to canceled subsequent processing.
    if (!super.postChangeEnvironment(pRequest, pResponse)) {
      return false;
    }
    
    // We should only do the following if we had successfully changed our state..
    if (getFormError())
    { 
      return true;
    }
    
    //
    // Add a confirmation message naming the active customer.
    //
    EnvironmentTools envtools = getEnvironmentTools();
    Profile currentProfile = envtools.getActiveCustomerProfileComponent();
    String firstName = (String)currentProfile.getPropertyValue("firstName");
    String lastName = (String)currentProfile.getPropertyValue("lastName");  
    // The message needs both names, so a customer missing either one gets no message, and the
    // change still counts as successful.
    if (firstName == null || lastName == null) {
      return true;
    }
    String[] msgArgs = { firstName, lastName };
    RequestMessage message = new RequestMessage();
    // In "activeCustomerMessage", {0} receives the first name and {1} the last name.
    message.setSummary(Messages.getString("activeCustomerMessage", msgArgs));
    message.setType("confirmation");
    getMessageTools().addMessage(message);

    return true;
  }  
}
