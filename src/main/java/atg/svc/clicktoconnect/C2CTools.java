/*
 * Turns an incoming click-to-call request into a filled C2CRequestData and then starts the call.
 * createClickToCallRequestData reads and checks the phone number, agent username, hash and call ID
 * parameters. It then fills the token and referrer either from a remote web service through
 * C2CWebServiceManager, with a call-ID cross-check, or straight from request parameters, and
 * finally attaches the session data item found by token. compareHash rebuilds the expected hash
 * from that data plus a configured or initializer-supplied key and checks it against the sent one,
 * and startNewC2CCall hands the finished data to EnvironmentTools. All settings are Nucleus-set
 * properties shared by every caller, and failures surface as C2CException with text from the
 * exception resource bundle.
 */
package atg.svc.clicktoconnect;

import atg.clicktoconnect.C2CSessionDataManager;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.userprofiling.HashInitializerImpl;
import atg.userprofiling.Profile;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.Servlet;

/**
 * The C2CTools service 
 */
public class C2CTools extends GenericService {

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
      "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CTools.java#3 $$Change: 788278 $";

  
  /** static message resource bundle for exceptions */
  public static final String EXCEPTION_RESOURCE_NAME = 
    "atg.svc.clicktoconnect.ExceptionResources";
  /** static message resource bundle for exceptions */
  protected static ResourceBundle sExceptionResourceBundle =
    ResourceBundle.getBundle(EXCEPTION_RESOURCE_NAME, LangLicense.getLicensedDefault());
  
  /** static message resource bundle for user messages */
  public static final String USER_RESOURCE_NAME = 
    "atg.svc.clicktoconnect.UserResources";
  
  
  
  //---------------------------------------------------------------------------
  // PROPERTIES
  //---------------------------------------------------------------------------

  //----------------------------------------
  // property: hashInitializer

  // property: mHashInitializer
  protected HashInitializerImpl mHashInitializer;

  /**
   * Retrieves the hash initializer.
   * 
   * @beaninfo name: hashInitializer.
   * 
   * @return HashInitializerImpl
   */
  public HashInitializerImpl getHashInitializer() {
    // The initializer's key is the fallback secret in generateHashText whenever
    // secretKeyForHashCompare is null.
    return mHashInitializer;
  }

  /**
   * Sets the hash initializer.
   * 
   * @param pHashInitializer HashInitializerImpl
   */
  public void setHashInitializer(HashInitializerImpl pHashInitializer) {
    mHashInitializer = pHashInitializer;
  }

  
  //----------------------------------------
  // property: profileComponentPath

  // property: mProfileComponentPath
  protected String mProfileComponentPath;

  /**
   * Returns the profile component path.
   */
  public String getProfileComponentPath() {
    return mProfileComponentPath;
  }

  /**
   * Sets the profile component path.
   */
  public void setProfileComponentPath(String pProfileComponentPath) {
    mProfileComponentPath = pProfileComponentPath;
  }

  
  //----------------------------------------
  // property: secretKeyForHashCompare

  // property: mSecretKeyForHashCompare
  protected String mSecretKeyForHashCompare;

  /**
   * Retrieves the secret key for hash compare
   * 
   * @beaninfo name: secretKeyForHashCompare
   * 
   * @return String secret key for hash compare
   */
  public String getSecretKeyForHashCompare() {
    // When non-null, this key, trimmed, takes precedence over the hash initializer's key in
    // generateHashText.
    return mSecretKeyForHashCompare;
  }

  /**
   * Sets the secret key for hash compare string property.
   * 
   * @param pSecretKeyForHashCompare String secret key for hash compare
   */
  public void setSecretKeyForHashCompare(String pSecretKeyForHashCompare) {
    mSecretKeyForHashCompare = pSecretKeyForHashCompare;
  }

  
  //----------------------------------------
  // property: checkFTCallID

  // property: mCheckFTCallID
  protected boolean mCheckFTCallID;

  /**
   * Sets the cache for FT Call ID boolean property. If true, it will use a salt
   * of the FTCallID when comparing hashes. Else it will not.
   * 
   * @param pCheckFTCallID boolean property
   */
  public void setCheckFTCallID(boolean pCheckFTCallID) {
    mCheckFTCallID = pCheckFTCallID;
  }

  /**
   * Retrieves cache for FT Call ID boolean property. If true, it will use a salt
   * of the FTCallID when comparing hashes. Else it will not.
   * 
   * @beaninfo name: checkFTCallID.
   * 
   * @return boolean cache for FT Call ID 
   */
  public boolean isCheckFTCallID() {
    // Only generateHashText reads this flag; when true the call ID is placed between username and
    // phone number in the hashed text, so the side that builds the sent hash must use the same
    // setting.
    return mCheckFTCallID;
  }

  
  //----------------------------------------
  // property: usingWebService

  // property: mUsingWebService
  protected boolean mUsingWebService;

  /**
   * Enables usage of eStara web service to query for token and referring page information.
   * 
   */
  public void setUsingWebService(boolean pUsingWebService) {
    mUsingWebService = pUsingWebService;
  }

  /**
   * Retrieves status for web service usage.
   * 
   * @beaninfo name: usingWebService.
   * 
   * @return boolean 
   */
  public boolean isUsingWebService() {
    // Chooses, in the request-based createClickToCallRequestData only, whether token and referrer
    // come from the web service (true) or from the token and referrer parameters (false); the
    // String overload always uses the web service.
    return mUsingWebService;
  }

  
  //----------------------------------------
  // property: c2CSessionDataManager

  // property: mC2CSessionDataManager
  private C2CSessionDataManager mC2CSessionDataManager;

  /**
   * Sets the value of the C2C Session Data Manager
   * 
   * @param pC2CSessionDataManager The C2CSessionDataManager instance
   */
  public void setC2CSessionDataManager(C2CSessionDataManager pC2CSessionDataManager) {
    mC2CSessionDataManager = pC2CSessionDataManager;
  }

  /**
   * Returns the C2C Session Data Manager
   * 
   * @return The C2CSessionDataManager instance
   */
  public C2CSessionDataManager getC2CSessionDataManager() {
    return mC2CSessionDataManager;
  }

  
  //----------------------------------------
  // property: c2CWebServiceManager

  // property: mC2CWebServiceManager
  private C2CWebServiceManager mC2CWebServiceManager;

  /**
   * Sets the instance of the C2C Web Service Manager
   * 
   * @param pC2CWebServiceManager An instance of the C2C Web Service Manager
   */
  public void setC2CWebServiceManager(C2CWebServiceManager pC2CWebServiceManager) {
    mC2CWebServiceManager = pC2CWebServiceManager;
  }

  /**
   * Returns the instance of the C2C Web Service Manager
   * 
   * @return The instance of the C2C Web Service Manager
   */
  public C2CWebServiceManager getC2CWebServiceManager() {
    // Must be set whenever the web service path runs, because populateC2CRequestDataFromWebService
    // calls it without a null check.
    return mC2CWebServiceManager;
  }

  
  //----------------------------------------
  // property: hashingAlgorithm
  
  // property: mHashingAlgorithm
  private String mHashingAlgorithm;

  /**
   * Retrieves the hashing algorithm
   * 
   * @beaninfo name: hashingAlgorithm
   * 
   * @return String hashing algorithm
   */
  public String getHashingAlgorithm() {
    // Passed as-is to MessageDigest.getInstance; an unknown name makes computeHash return an empty
    // string, and then every compareHash call returns false.
    return mHashingAlgorithm;
  }

  /**
   * Sets the HashingAlgorithm string property.
   * 
   * @param pHashingAlgorithm String Hashing Algorithm
   */
  public void setHashingAlgorithm(String pHashingAlgorithm) {
    mHashingAlgorithm = pHashingAlgorithm;
  }
  
  //----------------------------------------
  // property: environmentTools
  
  protected EnvironmentTools mEnvironmentTools;
  
  
  /**
   * This property represents an instance of the environment tools,
   * which this plugin uses to apply the changes.
   * 
   * Set the EnvironmentTools property.
   * 
   * @param pEnvironmentTools EnvironmentTools
   */
  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
    mEnvironmentTools = pEnvironmentTools;
  }

  /**
   * Get the EnvironmentTools property.
   * 
   * @return EnvironmentTools
   * 
   * @beaninfo description: This property represents an instance of the environment tools,
   *           which this plugin uses to apply the changes.
   *           
   */
  public EnvironmentTools getEnvironmentTools() {
    // startNewC2CCall reads this and calls it directly, so it has to be set before any call is
    // started.
    return this.mEnvironmentTools;
  }  
  
  
  //---------------------------------------------------------------------------
  // METHODS
  //---------------------------------------------------------------------------

  /**
   * Create a new AdminServlet.
   * 
   * @return new AdminServlet
   */
  protected Servlet createAdminServlet() {
    // The servlet gets this component as its controlled object, which is how its page reaches the
    // hash initializer.
    return new C2CToolsAdminServlet(this, getNucleus());
  }

  
  
  //---------------------------------------------------------------------------
  // Business Logic Methods
  //---------------------------------------------------------------------------
  
  /**
   * 
   * This method parses and validates the request
   * Creates a C2C Request Data object and returns 
   * to the caller
   * 
   * @param pRequest Request object
   * @return C2CRequestData C2C Request Data
   * 
   * @throws C2CException if a C2C problem occurs
   */
  public C2CRequestData createClickToCallRequestData(DynamoHttpServletRequest pRequest) 
      throws C2CException{
    
    // Built through the protected factory method, so a subclass that overrides
    // createNewClickToCallRequestData changes the type filled in here.
    C2CRequestData c2cRequestData = createNewClickToCallRequestData();
    
    // get user telephone number from request, if any
    String userTelephoneNumber = 
      pRequest.getParameter("UserTelephoneNumber");
    if (isLoggingDebug()) {
      logDebug("createClickToCallRequestData for user telephone number: "+userTelephoneNumber);
    }

    /* Validate Required URL Params
     *      userTelephoneNumber*/
    if (StringUtils.isBlank(userTelephoneNumber)) {
      // Required parameters are checked in the order phone number, username, hash, call ID; the
      // first missing, empty or whitespace-only one ends the request with its own message key, and
      // later parameters are not read.
      String msg = 
        getExceptionMessage("aniIsRequired", null);
      throw new C2CException(msg);
    }
    
    c2cRequestData.setUserTelephoneNumber(userTelephoneNumber);

    // get agent user name
    String userName = pRequest.getParameter("username");
    if (isLoggingDebug()) {
      logDebug("createClickToCallRequestData for agent user name: "+userName);
    }
    
    if (StringUtils.isBlank(userName)) {
      String msg = 
          getExceptionMessage("userNameIsRequired", null);      
      throw new C2CException(msg);
    }
    
    c2cRequestData.setUsername(userName);
    
    // get hash from request
    String hash = pRequest.getParameter("hash");
      
    /* Validate Required URL Params */
    if (StringUtils.isBlank(hash)) {
      String msg = 
        getExceptionMessage("hashIsRequired", null);
      throw new C2CException(msg);
    }
      
    // Stored exactly as sent and never verified in this method; checking it is left to
    // compareHash, which trims it first.
    c2cRequestData.setHash(hash);
    
    
    // get FT Call Id
    
    try {
      
      // The servlet has already decoded the parameter once and URLDecoder decodes it again, so a
      // sent "a%2520b" arrives as "a%20b" and is stored as "a b"; a plus sign that survives the
      // first decoding also becomes a space.
      String ftcallidParam = pRequest.getParameter("callid");
      String  ftcallid = (ftcallidParam == null) ? null :
        URLDecoder.decode(ftcallidParam, "UTF-8");
      
      // The blank check runs on the decoded value, and the C2CException thrown here escapes,
      // because the catch below only handles UnsupportedEncodingException.
      if (StringUtils.isBlank(ftcallid)) {
        
        String msg = 
          getExceptionMessage("noFTCallId", null);
        throw new C2CException(msg);
      }
      
      if (!StringUtils.isBlank(ftcallid)) {
        
        /* Set CallID */
        c2cRequestData.setFTCallID(ftcallid);
      }
      
    } catch (UnsupportedEncodingException e) {
      
      if (isLoggingError()) {
        logError(e);
      }   
    }   
    
    // In web service mode the token and referrer parameters are ignored; both values come only
    // from the service response.
    if (isUsingWebService()) {
      
      populateC2CRequestDataFromWebService(c2cRequestData);     
      
      // validate FTCallId from URI with FTCallId from webservice
      
      boolean isValid = validateFTCallId(c2cRequestData);
      
      // A call ID that differs from the one the service returned makes this method return null
      // instead of throwing, so callers must check the result for null as well as catching
      // C2CException.
      if (!isValid) {
        
        // abort if not valid
        
        return null;
      }
      
    } else {
      
      // Here the request alone supplies token and referrer, and no call-ID cross-check takes
      // place.
      populateC2CRequestDataFromURL(c2cRequestData, pRequest);
    }
    
    if (isLoggingDebug()) {
      logDebug("createClickToCallRequestData locating application data item with token: "+c2cRequestData.getToken());
    }
    
    // Runs last because it needs the token set by either branch; loadC2CSessionData returns null
    // on any failure, so the application data can be null even when every check passed.
    c2cRequestData.setClickToConnectApplicationData(loadC2CSessionData(c2cRequestData.getToken()));
    
    return c2cRequestData;
  }
  
  
 
  
  /**
   * Populate the incoming C2C Request Data with data from the eStara server web service.
   * 
   * @param pC2CRequestData A new instance of the C2C Request Data
   * @throws C2CException
   */
  protected void populateC2CRequestDataFromWebService(C2CRequestData pC2CRequestData) 
    throws C2CException {
    
    // Guard for direct calls by subclasses; both public entry points always pass a fresh instance.
    if (null == pC2CRequestData) {

      String msg =
        getExceptionMessage("C2CRequestDataIsNull", null);
      throw new C2CException(msg);
    }
    
    if (isLoggingDebug()) {
      logDebug("populateC2CRequestDataFromWebService calling eStara with user telephone number: "+pC2CRequestData.getUserTelephoneNumber());
    }
    
    // One remote call per request; the manager turns any parser failure into a
    // failedWebServiceCall C2CException, so that message can arise here or from the null-response
    // branch below.
    pC2CRequestData.setC2CWebServiceResponse(mC2CWebServiceManager.callWebService(pC2CRequestData.getUserTelephoneNumber()));
    
    if (pC2CRequestData.getC2CWebServiceResponse() != null) {
      
      // Checks run in this order: call ID present, returned phone number equal to the one sent,
      // token present, referrer present; each failure throws with its own message key and stops
      // the remaining checks.
      if (StringUtils.isBlank(pC2CRequestData.getC2CWebServiceResponse().getFTCallID())) {
        String msg = 
          getExceptionMessage("noFTCallId", null);
        throw new C2CException(msg);
      }
      
      // Exact, case-sensitive string comparison with no normalisation, so "555-1234" sent and
      // "5551234" returned count as a mismatch; the sent number must be non-null because equals is
      // called on it.
      if (!pC2CRequestData.getUserTelephoneNumber().equals(pC2CRequestData.getC2CWebServiceResponse().getUserTelephoneNumber())) {
        
        String msg = 
          getExceptionMessage("noUserTelephoneMatch", 
                              new String[]{pC2CRequestData.getUserTelephoneNumber(), pC2CRequestData.getC2CWebServiceResponse().getUserTelephoneNumber()});
        throw new C2CException(msg);
        
      } else if(isLoggingDebug()){
        logDebug("Verification of Telephone number successfull: "+pC2CRequestData.getUserTelephoneNumber());
      }
      
      // The session token travels in the response's var1 field.
      String token = pC2CRequestData.getC2CWebServiceResponse().getVar1();
      
      if (isLoggingDebug()) {
        logDebug("populateC2CRequestDataFromWebService token: "+token);
      }
      
      if (StringUtils.isBlank(token)) {
        String msg = 
          getExceptionMessage("tokenNotFound", null);
        throw new C2CException(msg);
      }
      
      pC2CRequestData.setToken(token);
        
      String referrer = pC2CRequestData.getC2CWebServiceResponse().getReferrer();
      
      if (isLoggingDebug()) {
        logDebug("populateC2CRequestDataFromWebService referring page: "+referrer);
      }
      
      if (StringUtils.isBlank(referrer)) {
        String msg = 
          getExceptionMessage("referrerNotFound", null);
        throw new C2CException(msg);
      }
    
      // Token and referrer are set only after both are known to be non-blank, but a failure on the
      // referrer leaves the token already set on the data object.
      pC2CRequestData.setReferrer(referrer);
      
    } else {
      
      //build a message on the outside to cover all possible issues.     
      String msg = 
          getExceptionMessage("failedWebServiceCall", null);
      // A null response is reported with the same generic message as a failed parse in the
      // manager.
      throw new C2CException(msg);
    }  
  }
  

  
  /**
   * 
   * This method populates the C2CRequestData reference passed from URL into
   * the C2CRequestData object.
   * 
   * @param pC2CRequestData C2C Request Data to set values
   * @param pRequest Request to get parameters from exposed eStara URL 
   * 
   * @throws C2CException if a problem occurs
   */
  protected void populateC2CRequestDataFromURL(C2CRequestData pC2CRequestData, DynamoHttpServletRequest pRequest)
    throws C2CException {
    
    // Both arguments are checked before any parameter is read, and each null case has its own
    // message key.
    if (null == pC2CRequestData) {

      String msg =
        getExceptionMessage("C2CRequestDataIsNull", null);
      throw new C2CException(msg);

    }
    
    if (null == pRequest) {
      
      String msg =
        getExceptionMessage("RequestIsNull", null);
      throw new C2CException(msg);
    }
    
      
    // get token from request if any
    String token = 
      pRequest.getParameter("token");
      
    if (isLoggingDebug()) {
      logDebug("populateC2CRequestDataFromURL token: "+token);
    }      
      
    // The token must be non-blank before it is stored; nothing else about its form is checked.
    if (StringUtils.isBlank(token)) {
      String msg = 
        getExceptionMessage("tokenNotFound", null);
      throw new C2CException(msg);
    }
    
    pC2CRequestData.setToken(token);
       
    try {
      
      // Decoded a second time after the servlet's own decoding, with the same effect as for the
      // call ID in createClickToCallRequestData.
      String referrerParam = pRequest.getParameter("referrer");
      String referrer = (referrerParam == null) ? null :
        URLDecoder.decode(referrerParam, "UTF-8");

      if (isLoggingDebug()) {
        logDebug("populateC2CRequestDataFromURL referring page: "+referrer);
      }
      
      // A referrer that is missing or blank once decoded throws, and the C2CException passes
      // through the catch below.
      if (StringUtils.isBlank(referrer)) {
        String msg = 
          getExceptionMessage("referrerNotFound", null);
        throw new C2CException(msg);
      }
    
      pC2CRequestData.setReferrer(referrer);
      
            
    } catch (UnsupportedEncodingException e) {
      
      // UTF-8 is a charset every Java platform must support, so this branch is not expected to
      // run; if it did, the referrer would stay unset and no exception would reach the caller.
      if (isLoggingError()) {
        logError(e);
      }   
    }
  }
  
  /**
   * Create a C2C Request Data based on the passed telephone number
   * 
   * @param pUserTelephoneNumber A user telephone number to populate a C2CRequestData whose value
   *                             can then be passed in to the startNewC2CCall method.
   *                             
   * @return C2C Request Data class
   * 
   * @throws C2CException
   */
  public C2CRequestData createClickToCallRequestData(String pUserTelephoneNumber) throws C2CException {
    
    // Unlike the request-based overload there are no username, hash or call-ID parameters and no
    // usingWebService switch; everything beyond the phone number comes from the web service.
    C2CRequestData c2cRequestData = createNewClickToCallRequestData();    
    
    // Must be non-null, because the web service step calls equals on it.
    c2cRequestData.setUserTelephoneNumber(pUserTelephoneNumber);
 
    populateC2CRequestDataFromWebService(c2cRequestData); 
    // The response is non-null here, because populateC2CRequestDataFromWebService throws whenever
    // it is null or lacks a call ID.
    c2cRequestData.setFTCallID(c2cRequestData.getC2CWebServiceResponse().getFTCallID());
    
    // As in the request-based overload, a failed lookup leaves the application data null instead
    // of throwing.
    c2cRequestData.setClickToConnectApplicationData(loadC2CSessionData(c2cRequestData.getToken()));
    
    if (isLoggingDebug()) {
      logDebug("createClickToCallRequestData application item is : "+c2cRequestData.getClickToConnectApplicationData());
    }
    
    return c2cRequestData;
  } 
  
  /**
   * Creates a new, empty C2C Request Data instance.
   * 
   * @return new C2CRequestData
   */
  protected C2CRequestData createNewClickToCallRequestData() {
    // Overriding this changes what both createClickToCallRequestData overloads fill in.
    return new C2CRequestData();
  }
  
  /**
   * Get an exception message
   * 
   * @param pKey String key whose value should be retrieved.
   * @param pMessageArgs String[] arguments to pass into resource bundle if the 
   *                             resource being retrieved expects args.
   * @return  String text exception message
   */
  public String getExceptionMessage(String pKey, String[] pMessageArgs) {

    String msg = null;
    
    // The overload that takes arguments is used only when arguments are given; for example
    // noUserTelephoneMatch receives the sent and the returned phone numbers.
    if (pMessageArgs != null) {
      msg = ResourceUtils.getMsgResource(pKey, EXCEPTION_RESOURCE_NAME, 
                                  sExceptionResourceBundle, pMessageArgs);
    } else {
      msg = ResourceUtils.getMsgResource(pKey, EXCEPTION_RESOURCE_NAME, 
                                  sExceptionResourceBundle);      
    }
    
    // Always looked up in the static bundle, which is loaded once per class using the licensed
    // default locale.
    return msg;
  }

  /**
   * Get a message for display to user.
   * 
   * @param pKey String key whose value should be retrieved.
   * @param pMsgArgs String[] arguments to pass into resource bundle if the 
   *                resource being retrieved expects args.
   * @param pLocale Locale to be used in lookup
   * 
   * @return string Message
   */  
  public String getUserResource(String pKey, 
                                String[] pMsgArgs, 
                                Locale pLocale) {

    // Unlike the exception bundle, this one is looked up on each call for the caller's locale.
    ResourceBundle userResources = 
          ResourceBundle.getBundle(USER_RESOURCE_NAME, pLocale);    
    
    //see if there is substitution work to be done first, otherwise just get
    //the required message
    return ResourceUtils.getUserMsgResource(pKey, null, userResources, pMsgArgs);   
  }  

  /**
   * This method will be called by the eStara server to perform the initial handshake.
   * This will call the EnvironmentTools to make a change to the environment. This
   * plug-in will be ran, and pass through a new interaction which will be sent to the 
   * connected agent passed as a parameter.
   * 
   * @param pC2CRequestData Request Data
   * @throws C2CException declared for callers; environment errors are logged
   */
  public void startNewC2CCall(C2CRequestData pC2CRequestData) throws C2CException {
    
    if (isLoggingDebug()) {
      logDebug("startNewC2CCall started");
    }
    
    // No null check, so environmentTools must be configured before the first call.
    EnvironmentTools envtools = getEnvironmentTools();
    
    // Input data
    Map input = new HashMap();
    // The data is passed under the key "c2cRequestData"; that key and the change name
    // "startNewC2CCall" are what tie this input to the environment change being run.
    input.put("c2cRequestData", pC2CRequestData);
   
    // initializeChange targets the agent application and returns a state that applyChanges then
    // needs, so the two calls must stay in this order.
    try {

      // Initialize the environment change to the EnvironmentTools.
      EnvironmentChangeState ecs =
        envtools.initializeChange(
          envtools.getAgentApplicationName(), "startNewC2CCall", input, null, false);

      // Apply the changes.
      envtools.applyChanges(ecs);
      
      if (isLoggingDebug()) {
        logDebug("startNewC2CCall ended");
      }
    } catch (EnvironmentException e) {
      
      // EnvironmentException is only logged, so this method returns normally even when the change
      // was not applied.
      if (isLoggingError()) {
        logError(e);
      }      
    }
  }
  
  /**
   * Computes a hash from the incoming hash text.
   *  
   * @param pHashText hash text to hash
   * 
   * @return hash from incoming text, or an empty string if the digest is not found
   * 
   * @throws NoSuchAlgorithmException declared for callers
   */
  public String computeHash(String pHashText) throws NoSuchAlgorithmException {
    
    // An unknown algorithm leaves this empty string as the result; compareHash treats a blank
    // computed hash as a failed comparison.
    String hashString = "";
    try {
      
      MessageDigest m = MessageDigest.getInstance(getHashingAlgorithm());
      m.update(pHashText.getBytes(), 0, pHashText.length());
      // Signum 1 makes the digest a positive number and toString(16) gives lowercase hex without
      // leading zeros, so a digest starting with byte 0x0a renders as "a…" and the string can be
      // shorter than two characters per digest byte; the sent hash must be built in this same form
      // to match.
      hashString = new BigInteger(1, m.digest()).toString(16).trim();
    } catch (NoSuchAlgorithmException nsae) {
      
    }
    if (isLoggingDebug()) {
      logDebug("computeHash is "+hashString);
    }
    return hashString;
  }
  

  /**
   * This method will validate the FTCallId passed to DPS from eStarA against
   * the FTCallId returned from the eStarA webservice call.
   * 
   * <p>This is a security measure to ensure the request from eStarA is valid
   * 
   * @param pC2CRequestData Request Data
   * @return true if the FTCallIds match
   */
  public boolean validateFTCallId(C2CRequestData pC2CRequestData) {
    
    if (isLoggingDebug()) {
      logDebug("validateFTCallId started");
    }
    
    String requestedFTCallId = pC2CRequestData.getFTCallID();
    // Expects a non-null web service response; createClickToCallRequestData only calls this after
    // populateC2CRequestDataFromWebService, which throws when the response is null.
    String ftCallIdInResponse = pC2CRequestData.getC2CWebServiceResponse().getFTCallID();
    
    // A blank call ID on the request never matches, even if the response's ID is also blank;
    // otherwise the comparison is exact and case-sensitive.
    if(!StringUtils.isBlank(requestedFTCallId) && requestedFTCallId.equals(ftCallIdInResponse)) {
      
      if (isLoggingDebug()) {
        logDebug("validateFTCallId success");
      }
      
      return true;
    }
    
    if (isLoggingDebug()) {
      logDebug("validateFTCallId error");
    }
    
    return false;
  }
  
  
  
  /**
   * Builds the text to be hashed from the request data and the secret key.
   * 
   * @param pC2CRequestData Request Data
   * @return String hash text
   */
  public String generateHashText(C2CRequestData pC2CRequestData) {
    
    String hashText = "";
    String username = pC2CRequestData.getUsername();
    String callerID = pC2CRequestData.getUserTelephoneNumber();
    String hashKey = null;
    // The configured secret wins over the initializer's key whenever it is non-null, and either
    // one is trimmed before use.
    if(getSecretKeyForHashCompare() == null) {
      hashKey = getHashInitializer().getHashKey().trim();
    } else {
      hashKey = getSecretKeyForHashCompare().trim();
    }
    
    // Only the username is trimmed; phone number and call ID go in exactly as stored.
    if (!StringUtils.isBlank(username)) {
      username = username.trim();
    }
    
    String FTCallID = null;
    
    // is FTCallID uses as salt?
    
    if (isCheckFTCallID()) {
      FTCallID = pC2CRequestData.getFTCallID();
      // Parts are joined without separators: username " agent1 " becomes "agent1", so with call ID
      // "77", phone "5551234" and key "k" this yields "agent1775551234k", and with the flag off
      // "agent15551234k".
      hashText = username + FTCallID + callerID + hashKey;
    } else {
      hashText = username + callerID + hashKey;
    }  
    
    // Username, call ID and phone number are logged, but the key and the full hash text are not.
    if (isLoggingDebug()) {
      logDebug("username is "+username);
    }
    if (isLoggingDebug()) {
      logDebug("FTCallID is "+FTCallID);
    }  
    if (isLoggingDebug()) {
      logDebug("callerID is "+callerID);
    } 
    return hashText;
  }
  
  
  /**
   * This method computes a hash based on the passed C2CRequestData
   * and compares it to the hash passed in the C2CRequestData.
   * 
   * @param  pC2CRequestData to hash
   * 
   * @return boolean boolean value of success or failure
   */
  public boolean compareHash(C2CRequestData pC2CRequestData) {
    
    try {
      
      String hash = pC2CRequestData.getHash();

      
      if (isLoggingDebug()) {
        logDebug("compareHash hash on request is "+hash);
      }
      
      // A blank sent hash skips the computation and falls through to the false result below.
      if (StringUtils.isBlank(hash)) {
        if (isLoggingDebug()) {
          logDebug("compareHash no hash on request");
        }
        
      } else {
       
        // The sent hash is trimmed but its case is not changed, so uppercase hex never matches the
        // lowercase output of computeHash.
        hash = hash.trim();
        String computedHash = computeHash(generateHashText(pC2CRequestData));
        // A blank computed hash, as returned for an unknown algorithm, always fails; otherwise the
        // two strings are compared as bytes with MessageDigest.isEqual.
        if (!StringUtils.isBlank(computedHash)
            && MessageDigest.isEqual(hash.getBytes(), computedHash.getBytes())) {

          if (isLoggingDebug()) {
            logDebug("compareHash Verify Hash Success");
          }
          
          return true; 
        }
      }
    } catch (NoSuchAlgorithmException nsae) {
      
    }
    
    if (isLoggingDebug()) {
      logDebug("compareHash Verify Hash Failure");
    }
    return false;
  }
  
  /**
   * The method checks if the user has been logged in.
   * 
   * @return true if user is logged in otherwise false.
   */
  public boolean isLoggedIn(){
    
    // Uses the request bound to the current thread, so outside of request handling this method
    // returns false.
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    
    if(request != null){
      // profileComponentPath is resolved in the current request's scope; a missing or transient
      // profile counts as not logged in.
      Profile profile = (Profile) ServletUtil.getCurrentRequest().resolveName(getProfileComponentPath());  
      if (profile != null && (!profile.isTransient())) {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Loads the C2C session data item for the given token.
   * 
   * @param pTokenID token identifying the session data
   * @return the session data item, or null if it could not be loaded
   */
  public RepositoryItem loadC2CSessionData(String pTokenID) throws C2CException {
    
    try {
      
      // Any exception from the manager, including C2CException, turns into a null result, so the
      // declared C2CException never leaves this method.
      return mC2CSessionDataManager.loadC2CSessionData(pTokenID);
    } catch (Exception e) {
      
      return null;
    }
  }
}
