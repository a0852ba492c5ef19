/*
 * Holds the property names for message property items (name, value and message), with the same
 * defaults and accessors as the header manager. It is a separate component, so either set of names
 * can be changed without touching the other.
 */
package atg.arm.ticketing.messagestore;

import atg.nucleus.GenericService;

/**
 * Defines the property names of message property items.
 */
public class MessagePropertyPropertyManager extends GenericService
{
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/MessagePropertyPropertyManager.java#2 $$Change: 768842 $";

  protected String    mNamePropertyName;

  protected String    mValuePropertyName;

  protected String    mMessagePropertyName;

  /**
   * Each default is set here, so a getter returns null only after its setter has been passed null.
   */
  public MessagePropertyPropertyManager()
  {
    mMessagePropertyName = "message";
    mValuePropertyName = "value";
    mNamePropertyName = "name";
  }

  public String getMessagePropertyName()
  {
    return mMessagePropertyName;
  }

  public void setMessagePropertyName(String pMessagePropertyName)
  {
    mMessagePropertyName = pMessagePropertyName;
  }

  public String getValuePropertyName()
  {
    return mValuePropertyName;
  }

  public void setValuePropertyName(String pValuePropertyName)
  {
    mValuePropertyName = pValuePropertyName;
  }

  public String getNamePropertyName()
  {
    return mNamePropertyName;
  }

  public void setNamePropertyName(String pNamePropertyName)
  {
    mNamePropertyName = pNamePropertyName;
  }
}
