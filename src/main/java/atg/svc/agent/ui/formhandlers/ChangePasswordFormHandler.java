package atg.svc.agent.ui.formhandlers;

import atg.beans.PropertyNotFoundException;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.repository.RepositoryException;
import atg.security.PasswordMinLengthRule;
import atg.security.PasswordRule;
import atg.security.PasswordRuleChecker;
import atg.security.PasswordRuleCheckerImpl;
import atg.security.PreviousNPasswordManager;
import atg.security.PreviousNPasswordManagerAdminImpl;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.repository.service.FrameworkProfileService;
import atg.svc.ui.formhandlers.ServiceFormHandler;
import atg.userprofiling.PasswordChangeException;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/**
 * Changes a profile's password, using replacement password rules on the profile tools for the
 * duration of the call.
 */
public class ChangePasswordFormHandler  extends ServiceFormHandler {

	
	//---------------------------------------------
	// class variables

  /**
   * The class version string
   */
  public static final String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/formhandlers/ChangePasswordFormHandler.java#2 $$Change: 768842 $";

	//---------------------------------------------
	// member variables
  private Profile mProfile;
  private FrameworkProfileService mProfileService; 
  private String mNewPassword;
  private String mOldPassword;
  private String mConfirmPassword;
  
  
  private String mError;
  private boolean mSuccess; 
  
	//---------------------------------------
  /**
   * Getter for the profile whose password is changed.
   *
   * @return the profile that will have their password changed.
   */
  public Profile getProfile(){
	  return mProfile;
  }
  
	//---------------------------------------
  /**
   * Setter for the profile whose password is changed.
   *
   * @param mProfile the profile that will have their password changed.
   */
  public void setProfile(Profile mProfile){
	  this.mProfile = mProfile;
  }

	//---------------------------------------
  /**
   * 
   * @return service used to get profile tools.
   */
  public FrameworkProfileService getProfileService(){
	  return mProfileService;
  }

	//---------------------------------------
  /**
   * 
   * @param pProfileService profile service.
   */
  public void setProfileService(FrameworkProfileService pProfileService){
	  mProfileService = pProfileService;
  }

	//---------------------------------------
  /**
   * 
   * @return the new replacement password.
   */
  public String getNewPassword() {
	  return this.mNewPassword;
  }

	//---------------------------------------
  /**
   * 
   * @param pNewPassword the new replacement password.
   */
  public void setNewPassword(String pNewPassword) {
		this.mNewPassword = pNewPassword;
	}

	//---------------------------------------
  /**
   * 
   * @return the original password.
   */
  public String getOldPassword() {
	  return this.mOldPassword;
  }

	//---------------------------------------
  /**
   * 
   * @param pOldPassword the original password.
   */
  public void setOldPassword(String pOldPassword){
	  this.mOldPassword = pOldPassword;
  }

  /**
  *
  * @return The confirmed new password
  */
 public String getConfirmPassword(){
	 return this.mConfirmPassword;
 }

 //--------------------------------------
 /**
  *
  * @param mConfirmPassword sets confirm password
  */
 public void setConfirmPassword(String mConfirmPassword){
	 this.mConfirmPassword = mConfirmPassword;
 }

 
 //-------------------------------------
  /**
   *
   * @param pError sets error message
   */
  public void setError(String pError){
    mError = pError;
  }
 
  //-------------------------------------
  /**
   *
   * @return the error message
   */
  public String getError(){
    return mError;
  }

  //-------------------------------------
  /**
   *
   * @param pSuccess sets success
   */
  public void setSuccess(boolean pSuccess){
    mSuccess = pSuccess;
  }
 
  //-------------------------------------
  /**
   *
   * @return was operation a success
   */
  public boolean isSuccess(){
    return mSuccess;
  }

 
	//---------------------------------------\
  /**
   * handle change of password.
   * 
   * @param pRequest is the servletrequest
   * @param pResponse is the servletresponse
   * 
   * @return boolean denotes whether form was successful.
   */
  public boolean handleChangePassword(DynamoHttpServletRequest pRequest,
                    DynamoHttpServletResponse pResponse)
  throws ServletException, IOException{
	  // Success is assumed, and only a PasswordChangeException clears it.
	  mSuccess = true;
  
	  ProfileTools tools = getProfileService().getProfileTools();
	  PasswordRuleCheckerImpl passwordRuleChecker = new PasswordRuleCheckerImpl();
	  PasswordMinLengthRule passwordRule = new PasswordMinLengthRule();
	  // Together with the non-blank rule, any password with at least one non-whitespace character
	  // passes. For example, " a " passes and "   " fails.
	  passwordRule.setMinLength(1);
	  // The rule receives the bundle name and loads the bundle only when a rule description is
	  // needed.
	  PasswordSpacesFreeRule spacesFreeRule = new PasswordSpacesFreeRule(getUserMessagesResourceBundle());
	  PasswordRule[] rules = new  PasswordRule[2] ;
	  rules[0] = passwordRule;
	  rules[1] = spacesFreeRule;
	  passwordRuleChecker.setRules(rules );
	  // The tools' own rule checker and previous-password manager are saved here so they can be
	  // put back after the change.
	  synchronized (tools) {
		  PasswordRuleChecker oldPasswordRuleChecker = tools.getPasswordRuleChecker() ;
		  passwordRuleChecker.setEnabled(true);	  
		  tools.setPasswordRuleChecker(passwordRuleChecker);
	  
		  PreviousNPasswordManagerAdminImpl previousNPasswordManager = new PreviousNPasswordManagerAdminImpl();
		  // With this manager disabled, reuse of earlier passwords is not checked during this change.
		  previousNPasswordManager.setEnabled(false);
		  PreviousNPasswordManager oldPreviousNPasswordManager = tools.getPreviousNPasswordManager(); 
		  tools.setPreviousNPasswordManager(previousNPasswordManager);
	  
		  try {
			  // Update the password through the profile tools.
			  tools.changePassword(
					  getProfile(),
					  mNewPassword,
					  mConfirmPassword,
					  mOldPassword,
					  true,
					  true);

		  } catch (PasswordChangeException e) {
			  mSuccess = false;
			  mError = e.getMessage();
		  } catch (RepositoryException e) {
			  // These errors leave mSuccess true and mError unchanged; reporting is left to
			  // processExceptionAndLog.
			  processExceptionAndLog(e,"RepositoryException",pRequest,pResponse);
		  } catch (PropertyNotFoundException e) {
			  processExceptionAndLog(e,"PropertyNotFoundException",pRequest,pResponse);
		  }
		  // Return to default settings for tools.
		  tools.setPasswordRuleChecker( oldPasswordRuleChecker );
		  // These restores follow the try statement, so they run after success or after any of the
		  // three caught exceptions.
		  tools.setPreviousNPasswordManager( oldPreviousNPasswordManager );
	  }


	  // handle page forwarding.
	  return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  //-----------------------------------------
  /**
   * Basic password rule rejecting passwords that are completely blank.
   * The constructor takes the path to the .properties file with the error message.
   */
  class PasswordSpacesFreeRule implements PasswordRule{
    
	/**
	 * Holds a bundle name, not a bundle; it is resolved each time a description is requested.
	 */
	private String mResourceBundle;
	
	public PasswordSpacesFreeRule(String pResourceBundle){
		mResourceBundle = pResourceBundle;
	}
	
	
	//------------------------------------------------
    /**
     * Method implementing the password rule.
     * 
     * @param pPassword password string to check.
     * @param pContext context in which the password rule is used (Map)
     * @return <code>true</code> if the password is not blank.
     */
    public boolean checkRule( String pPassword, Map pContext )
    {
      // isBlank rejects null, empty and whitespace-only passwords. A password that contains spaces
      // still passes if it has any other character.
      return !StringUtils.isBlank(pPassword);
    }

    /**
     * Gets a text description of the rule to be used in errors etc...
     * @return a string describing the rule implemented by the method.
     */
    public String getRuleDescription() {
      ResourceBundle bundle = ResourceUtils.getBundle(mResourceBundle);
      // The bundle must contain this key; ResourceBundle.getString throws MissingResourceException
      // otherwise.
      String allSpacesError = bundle.getString("personalization.password.allspaceserror");
      return allSpacesError;
    }
  }


} // end ChangePasswordFormHandler
