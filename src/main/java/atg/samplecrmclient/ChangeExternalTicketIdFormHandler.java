/*
 * Form handler that asks a SOAP web service, through Apache Axis, to replace a ticket's old
 * external id with a new one. Its string properties, filled through the bean setters, supply the
 * endpoint's host, port and path, the operation's qualified name, and the five call arguments.
 * handleChangeExternalTicketId builds a fresh Axis call from these properties on each submission,
 * invokes it, and logs any failure. It returns false whether or not the call succeeded. None of
 * the properties is checked, so all must be set before the handler runs.
 */
package atg.samplecrmclient;

import atg.droplet.GenericFormHandler;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

/**
 * Form handler for change external Ticket id.
 */
public class ChangeExternalTicketIdFormHandler extends GenericFormHandler {
	
	/**
	 * Class Version.
	 */
	public static String CLASS_VERSION 
	  = "$Id: //application/service/version/10.2/SampleCRMClient/src/classes/atg/samplecrmclient/ChangeExternalTicketIdFormHandler.java#2 $$Change: 768842 $";
	
	/**
	 * property to hold hostname
	 */
  private String mHostname;
  
  /**
   * property to hold port 
   */
  private String mPort;
  
  /**
   * property to hold external system name
   */
  private String mExternalSystemName;
  
  /**
   * property to hold old external system ticket id
   */
  private String mOldExternalTicketId;
  
  /**
   * property to hold new external system ticket id
   */
  private String mNewExternalTicketId;
  
  /**
   * property to hold external system login
   */
  private String mLogin;
  
  /**
   * property to hold external system password
   */
  private String mPassword;
  
  /**
   * property to hold internal system endpoint
   */
  private String mEndpoint;
  
  /**
   * property to hold Namespace URI used to construct the QName for the operation 
   */
  private String mNamespaceURI;
  
  /**
   * property to hold local part of the name used to construct the QName for 
   * the operation 
   */
  private String mNameLocalPart;

	/**
	 * Constructs this <code>ChangeExternalTicketIdFormHandler</code> 
	 */
  public ChangeExternalTicketIdFormHandler() {
    super();
  };
  
  /**
	 * @param pHostname
	 *          The host name to set.
	 */ 
  public void setHostname(String pHostname) {
  	mHostname = pHostname;
  }
  
  /**
   * @return The host name.
   */
 public String getHostname() { 
 	return mHostname;
 }
 
 /**
 * @param pPort
 *          The port to set.
 */ 
 public void setPort(String pPort) {
  mPort = pPort;
 }
 
 /**
  * @return The port.
  */
public String getPort() { 
 return mPort;
}
 
 /**
  * @param pExternalSystemName
  *          The external system's name to set.
  */ 
  public void setExternalSystemName(String pExternalSystemName) { 
  	mExternalSystemName = pExternalSystemName;
  }
  
  /**
   * @return The external system's name.
   */
 public String getExternalSystemName() { 
  return mExternalSystemName;
 }
 
 /**
  * @param pOldExternalTicketId
  *          The pOldExternalTicketId value to set.
  */
 public void setOldExternalTicketId(String pOldExternalTicketId) { 
  	mOldExternalTicketId = pOldExternalTicketId;
 }

 /**
  * @return pOldExternalTicketId.
  */
public String getOldExternalTicketId() { 
  return mOldExternalTicketId;
}

/**
 * @param pNewExternalTicketId
 *          The pNewExternalTicketId value to set.
 */
public void setNewExternalTicketId(String pNewExternalTicketId) { 
  	mNewExternalTicketId = pNewExternalTicketId;
}

/**
 * @return pNewExternalTicketId
 */
public String getNewExternalTicketId() { 
  return mNewExternalTicketId;
}

/**
 * @param pLogin
 *          The pLogin value to set.
 */
public void setLogin(String pLogin) { 
  	mLogin = pLogin;
}

/**
 * @return pLogin
 */
public String getLogin() { 
  return mLogin;
}

/**
 * @param pPassword
 *          The pPassword value to set.
 */
public void setPassword(String pPassword) { 
  	mPassword = pPassword;
}

/**
 * @return pPassword
 */
public String getPassword() { 
  return mPassword;
}

/**
 * @param pEndpoint
 *          The pEndpoint value to set.
 */
public void setEndpoint(String pEndpoint) { 
  	mEndpoint = pEndpoint;
}

/**
 * @return pEndpoint
 */
public String getEndpoint() { 
  return mEndpoint;
}

/**
 * @param pNamespaceURI
 *          The pNamespaceURI value to set.
 */
public void setNamespaceURI(String pNamespaceURI) { 
  	mNamespaceURI = pNamespaceURI;
}

/**
 * @return pNamespaceURI
 */
public String getNamespaceURI() { 
  return mNamespaceURI;
}

/**
 * @param pNameLocalPart
 *          The pNameLocalPart value to set.
 */
public void setNameLocalPart(String pNameLocalPart) { 
  	mNameLocalPart = pNameLocalPart;
}

/**
 * @return pNameLocalPart
 */
public String getNameLocalPart() { 
  return mNameLocalPart;
}
 
  /**
	 * Calls the external web service to replace the old external ticket id
	 * with the new one. Errors are logged; always returns false.
	 */
	public boolean handleChangeExternalTicketId(DynamoHttpServletRequest pRequest,
                                              DynamoHttpServletResponse pResponse)
		throws ServletException, IOException
  {
    try {
            String endpoint = "http://" + this.getHostname() + ":" + this.getPort() + 
                              this.getEndpoint();

            // A new Service and Call are created for every submission, so no call state carries
            // over between requests.
            Service service = new Service ();
            Call    call    = (Call) service.createCall();
            call.setTargetEndpointAddress(new URL(endpoint));
            // Parameters are registered in the same order as the argument array passed to invoke
            // below, each as an xsd:string input. These names and that order must match what the
            // remote operation expects, so adding or reordering one means changing both places.
            call.addParameter("externalSystemName", Constants.XSD_STRING, ParameterMode.IN);
            call.addParameter("oldExternalId", Constants.XSD_STRING, ParameterMode.IN);
            call.addParameter("newExternalId", Constants.XSD_STRING, ParameterMode.IN);
            call.addParameter("login", Constants.XSD_STRING, ParameterMode.IN);
            call.addParameter("password", Constants.XSD_STRING, ParameterMode.IN);
            // The response is declared as xsd:boolean, so Axis returns a Boolean, which the cast
            // on the invoke result relies on.
            call.setReturnType(Constants.XSD_BOOLEAN);

            // The operation's qualified name comes entirely from the namespaceURI and
            // nameLocalPart properties; if either is wrong, the request names an operation the
            // service may not recognise.
            call.setOperationName(new QName(this.getNamespaceURI(), this.getNameLocalPart()));

            // The Boolean returned by the service is stored only in this local variable and never
            // read, so the service's answer has no effect on the form's outcome.
            Boolean retObject = (Boolean) call.invoke(new Object [] {this.getExternalSystemName(), 
                                                                  this.getOldExternalTicketId(),
                                                                  this.getNewExternalTicketId(),
                                                                  this.getLogin(),
                                                                  this.getPassword() });
    
    } catch (Exception ex) {
      // Because the catch takes every Exception, a malformed URL, a failed connection, a SOAP
      // fault or a failed cast all end here. Each is printed to standard error and, when error
      // logging is enabled, also written to the component's log.
      ex.printStackTrace();
      if(isLoggingError())
        logError(ex);
    } // end try catch
  
 		// False is returned on success and on failure alike, so a caller cannot tell from the
 		// result whether the id was changed, and no redirect is issued here.
 		return false;	
	} // end of handleChangeExternalTicketId() 
}
