/*
 * Holds the three property names used to read or write address items. Each has a default set in
 * the constructor and can be replaced through its setter, and each getter returns whatever string
 * was last stored. Code that looks these names up by getter instead of by literal follows any
 * change made here.
 */
package atg.arm.ticketing.messagestore;

import atg.nucleus.GenericService;

/**
 * Defines the property names of address items.
 */
public class AddressPropertyManager extends GenericService
{
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/AddressPropertyManager.java#2 $$Change: 768842 $";

  protected String    mTypePropertyName;

  protected String    mAddressPropertyName;

  protected String    mPersonalNamePropertyName;

  /**
   * Sets all three defaults up front, so every getter returns a usable name even if no setter is
   * ever called.
   */
  public AddressPropertyManager()
  {
    mTypePropertyName = "type";
    mAddressPropertyName = "address";
    mPersonalNamePropertyName = "personalName";
  }

  public String getAddressPropertyName()
  {
    return mAddressPropertyName;
  }

  public void setAddressPropertyName(String pAddressPropertyName)
  {
    mAddressPropertyName = pAddressPropertyName;
  }

  public String getPersonalNamePropertyName()
  {
    return mPersonalNamePropertyName;
  }

  public void setPersonalNamePropertyName(String pPersonalNamePropertyName)
  {
    mPersonalNamePropertyName = pPersonalNamePropertyName;
  }

  public String getTypePropertyName()
  {
    return mTypePropertyName;
  }

  public void setTypePropertyName(String pTypePropertyName)
  {
    mTypePropertyName = pTypePropertyName;
  }
}
