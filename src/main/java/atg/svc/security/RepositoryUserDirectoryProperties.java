package atg.svc.security;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.userdirectory.repository.RepositoryUserDirectoryConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

/**
 * This is the component that holds all of the properties for the
 * RepositoryUserDirectory component that are of simple and primitive type.
 **/
public class RepositoryUserDirectoryProperties extends GenericService
{
  //-------------------------------------
  // class members
  //-------------------------------------

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/RepositoryUserDirectoryProperties.java#2 $$Change: 791340 $";


  //-------------------------------------
  // class constants
  //-------------------------------------
 
  /** This is an array of all the property names which are required to be
    * set for the service to run once it is started.  Each of those
    * needs to have an accessor whose name starts with "get", followed by
    * the property name.  It returns whatever object type the property is.
    **/
  private static String [] sRequiredPropertyNames = new String []
    {
      "InternalProfileUserDirectoryProperties",
      "GenericAccessRightType",
      "AccessRightTypePropertyName",
      "AccessRightNamePropertyName",
      "AccessRightDescriptionPropertyName",
      "StatusAccessRightType",
      "StatusAccessRightTypePropertyName",
      "StatusAccessRightNamePropertyName",
      "StatusAccessRightDescriptionPropertyName",
      "StatusAccessRightStatusPropertyName",
      "StatusAccessRightBaseRightPropertyName"
    };

  //-------------------------------------
  /** The user directory properties which configure the user 
    * directory itself.
    */
    
  private String mInternalProfileUserDirectoryProperties;

  //-------------------------------------
  public String getInternalProfileUserDirectoryProperties() { return mInternalProfileUserDirectoryProperties; }
  public void setInternalProfileUserDirectoryProperties(String pInternalProfileUserDirectoryProperties) { mInternalProfileUserDirectoryProperties = pInternalProfileUserDirectoryProperties; }
  
  //-------------------------------------
  /**
    * Type for generic access rights.
    **/

  private Integer mGenericAccessRightType;


  //-------------------------------------
  public Integer getGenericAccessRightType() { return mGenericAccessRightType; }
  /**
   * The property is an Integer rather than an int, so an unconfigured value stays null and
   * doStartService can report it.
   */
  public void setGenericAccessRightType(Integer pGenericAccessRightType) { mGenericAccessRightType = pGenericAccessRightType; }
  
  //-------------------------------------
  /**
    * Type for status access rights.
    **/

  private Integer mStatusAccessRightType;


  //-------------------------------------
  public Integer getStatusAccessRightType() { return mStatusAccessRightType; }
  public void setStatusAccessRightType(Integer pStatusAccessRightType) { mStatusAccessRightType = pStatusAccessRightType; }
  
  //-------------------------------------
  /**
    * Repository property name for access right type of generic
    * access rights. 
    **/

  private String mAccessRightTypePropertyName;


  //-------------------------------------
  public String getAccessRightTypePropertyName() { return mAccessRightTypePropertyName; }
  public void setAccessRightTypePropertyName(String pAccessRightTypePropertyName) { mAccessRightTypePropertyName = pAccessRightTypePropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for name of generic access rights.
    **/

  private String mAccessRightNamePropertyName;


  //-------------------------------------
  public String getAccessRightNamePropertyName() { return mAccessRightNamePropertyName; }
  public void setAccessRightNamePropertyName(String pAccessRightNamePropertyName) { mAccessRightNamePropertyName = pAccessRightNamePropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for description of generic access rights.
    **/

  private String mAccessRightDescriptionPropertyName;


  //-------------------------------------
  public String getAccessRightDescriptionPropertyName() { return mAccessRightDescriptionPropertyName; }
  public void setAccessRightDescriptionPropertyName(String pAccessRightDescriptionPropertyName) { mAccessRightDescriptionPropertyName = pAccessRightDescriptionPropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for access right type of status
    * access rights. 
    **/

  private String mStatusAccessRightTypePropertyName;


  //-------------------------------------
  public String getStatusAccessRightTypePropertyName() { return mStatusAccessRightTypePropertyName; }
  public void setStatusAccessRightTypePropertyName(String pStatusAccessRightTypePropertyName) { mStatusAccessRightTypePropertyName = pStatusAccessRightTypePropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for name of status access rights.
    **/

  private String mStatusAccessRightNamePropertyName;


  //-------------------------------------
  public String getStatusAccessRightNamePropertyName() { return mStatusAccessRightNamePropertyName; }
  public void setStatusAccessRightNamePropertyName(String pStatusAccessRightNamePropertyName) { mStatusAccessRightNamePropertyName = pStatusAccessRightNamePropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for description of status access rights.
    **/

  private String mStatusAccessRightDescriptionPropertyName;


  //-------------------------------------
  public String getStatusAccessRightDescriptionPropertyName() { return mStatusAccessRightDescriptionPropertyName; }
  public void setStatusAccessRightDescriptionPropertyName(String pStatusAccessRightDescriptionPropertyName) { mStatusAccessRightDescriptionPropertyName = pStatusAccessRightDescriptionPropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for base access right of status
    * access rights.
    **/

  private String mStatusAccessRightBaseRightPropertyName;


  //-------------------------------------
  public String getStatusAccessRightBaseRightPropertyName() { return mStatusAccessRightBaseRightPropertyName; }
  public void setStatusAccessRightBaseRightPropertyName(String pStatusAccessRightBaseRightPropertyName) { mStatusAccessRightBaseRightPropertyName = pStatusAccessRightBaseRightPropertyName; }
  
  //-------------------------------------
  /**
    * Repository property name for status of the status access right.
    **/

  private String mStatusAccessRightStatusPropertyName;


  //-------------------------------------
  public String getStatusAccessRightStatusPropertyName() { return mStatusAccessRightStatusPropertyName; }
  public void setStatusAccessRightStatusPropertyName(String pStatusAccessRightStatusPropertyName) { mStatusAccessRightStatusPropertyName = pStatusAccessRightStatusPropertyName; }
  

  //-------------------------------------
  //-------------------------------------
  // methods
  //-------------------------------------
  //-------------------------------------
 
  //-------------------------------------
  /**
    * Determine if all required properties are set.
    * @exception ServiceException
    **/


  public void doStartService() throws ServiceException
  {
    // Each name in sRequiredPropertyNames is checked in array order, and the first null value
    // stops startup with a ServiceException. Properties later in the array are then not checked or
    // logged.
    for (int i = 0; i < sRequiredPropertyNames.length; i++)
    {
      // The accessor name is "get" plus the array entry exactly as written, so each entry must
      // match its getter's capitalization. For example, "GenericAccessRightType" must match
      // getGenericAccessRightType. The setters play no part in this check.
      String methodName = "get" + sRequiredPropertyNames[i];
      Method propertyAccessor = null;
      Object propertyValue = null;
      try
      {
        Class [] empty = new Class [0];
        // getDeclaredMethod only sees methods declared in this class, not inherited ones, and the
        // empty Class array asks for a no-argument getter. A required property's getter must
        // therefore be declared here.
        propertyAccessor = RepositoryUserDirectoryProperties.class.getDeclaredMethod( methodName, empty );
        // Getters returning a primitive would come back boxed and never null, so a required
        // property can only be detected as unset if its getter returns an object type.
        propertyValue = propertyAccessor.invoke( this );
      }
      catch (NoSuchMethodException e)
      {
        // An array entry with no matching getter makes startup fail rather than being skipped.
        throw new ServiceException(e);
      }
      catch (IllegalAccessException e)
      {
        throw new ServiceException(e);
      }
      catch (InvocationTargetException e)
      {
        // An exception thrown inside a getter is wrapped in the ServiceException, so it also stops
        // startup.
        throw new ServiceException(e);
      }
    
      // The debug line is written before the null check, so a value that is still null is logged
      // just before the failure.
      if (isLoggingDebug())
      {
        logDebug("property " + sRequiredPropertyNames[i] +
           " is set to: " + propertyValue);
      }
    
      // Only null counts as unset, so an empty string passes this check.
      if (propertyValue == null)
      {
        // The name of the missing property is passed as the first argument to the message format.
        throw new ServiceException ( MessageFormat.format ( RepositoryUserDirectoryConstants.PROPERTY_NOT_SET, sRequiredPropertyNames[i] ) );
      }
    }
  }
 
}
