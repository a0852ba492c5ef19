/*
 * Fetches caller details for one phone number from a remote web service on behalf of C2CTools.
 * callWebService takes the configured username and password and passes both through the optional
 * loginDecoder, so the configured values may be kept in encoded form. It then hands URL,
 * credentials and number to C2CWebServiceParser, which produces the C2CWebServiceResponse. Any
 * C2CException from the parser is replaced by one carrying C2CTools' failedWebServiceCall message,
 * so c2CTools and c2CWebServiceParser must both be set before the first call.
 */
package atg.svc.clicktoconnect;

import atg.nucleus.PropertyValueDecoder;

/**
 * This component does the work of calling the eStarA web service
 * to retrieve referrer and token info.
 */
public class C2CWebServiceManager {

  //-------------------------------------
  /**
   * A string containing the rcs version, id, etc.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CWebServiceManager.java#2 $$Change: 768842 $";

  //---------------------------------------------------------------------------
  // PROPERTIES
  //---------------------------------------------------------------------------
  
  //-------------------------------------
  // property: c2CTools
  protected C2CTools mC2CTools;

  /**
   * Returns the property c2CTools.
   * 
   * @return the property c2CTools
   */
  public C2CTools getC2CTools() {
    // Used only to look up the text of the failure message in callWebService.
    return mC2CTools;
  }

  /**
   * Sets the property c2CTools.
   * 
   * @param pTools the property c2CTools
   */
  public void setC2CTools(C2CTools pTools) {
    mC2CTools = pTools;
  }

  //-------------------------------------
  // property: c2CWebServiceParser
  
  // property: mC2CWebServiceParser
  private C2CWebServiceParser mC2CWebServiceParser;

  /**
   * Sets the value of the C2C Web Service Parser
   * 
   * @param pC2CWebServiceParser An instance of the C2C Web Service Parser
   */
  public void setC2CWebServiceParser(C2CWebServiceParser pC2CWebServiceParser) {
    mC2CWebServiceParser = pC2CWebServiceParser;
  }

  /**
   * Returns the C2C Web Service Parser
   * 
   * @return The instance of the C2C Web Service Parser
   */
  public C2CWebServiceParser getC2CWebServiceParser() {
    return mC2CWebServiceParser;
  }

  
  //-------------------------------------
  // property: webServiceURL
  
  // property: mWebServiceURL
  private String mWebServiceURL;

  /**
   * Sets the web service URL
   * 
   * @param pWebServiceURL The String web service URL
   */
  public void setWebServiceURL(String pWebServiceURL) {
    mWebServiceURL = pWebServiceURL;
  }

  /**
   * Returns the web service URL
   * 
   * @return The web service URL
   */
  public String getWebServiceURL() {
    // Passed unchanged to the parser on every call.
    return mWebServiceURL;
  }

  //-------------------------------------
  // property: Username
  
  // property: mUsername
  private String mUsername;

  /**
   * Sets the username
   * 
   * @param pUsername The username
   */
  public void setUsername(String pUsername) {
    mUsername = pUsername;
  }

  /**
   * Returns the username
   * 
   * @return The username
   */
  public String getUsername() {
    return mUsername;
  }

  //-------------------------------------
  // property: password
  
  // property: mPassword
  private String mPassword;

  /**
   * Sets the password
   * 
   * @param pPassword The password
   */
  public void setPassword(String pPassword) {
    mPassword = pPassword;
  }

  /**
   * Returns the password
   * 
   * @return The password
   */
  public String getPassword() {
    return mPassword;
  }
  

  //-------------------------------------
  // property: loginDecoder
  
  // property: mLoginDecoder
  private PropertyValueDecoder mLoginDecoder;

  /**
   * Sets the login decoder
   * 
   * @param pLoginDecoder The login decoder
   */
  public void setLoginDecoder(PropertyValueDecoder pLoginDecoder) {
    mLoginDecoder = pLoginDecoder;
  }

  /**
   * Returns the login decoder
   * 
   * @return The login decoder
   */
  public PropertyValueDecoder getLoginDecoder() {
    // Optional; when null the credentials go to the parser exactly as configured.
    return mLoginDecoder;
  }
  
  //---------------------------------------------------------------------------
  // METHODS
  //---------------------------------------------------------------------------
  
  /**
   * This method will make a webservice call to the eStara server to retrieve Caller Info, such as a challenge token
   * and the page the site request was referred from.
   * 
   * Optionally performs a decode of the username and password using a PropertyValueDecoder.
   * 
   * @param pUserTelephoneNumber User telephone number provided by eStara
   *                             
   * @return C2C Web Service Response
   *                             
   * @throws C2CException Exception for any errors that occur in the webservice call.     
   */
  public C2CWebServiceResponse callWebService(String pUserTelephoneNumber) throws C2CException {
        
    try {
      String username = getUsername();
      String password = getPassword();
      PropertyValueDecoder decoder = getLoginDecoder();
      // One decoder handles both username and password, so both must be stored in the same
      // encoding.
      if (decoder != null) {
        username = decoder.decode(username);
        password = decoder.decode(password);
      }
      // Only C2CException is caught, so other runtime exceptions from the parser pass through
      // unchanged; a caught one is replaced by the generic message, and its own text does not
      // reach the caller.
      return mC2CWebServiceParser.parse(getWebServiceURL(), username, password, pUserTelephoneNumber);

    } catch (C2CException e) {
          
      //build a message on the outside to cover all possible issues.     
      throw new C2CException(getC2CTools().getExceptionMessage("failedWebServiceCall", null));
    }    
  }
}
