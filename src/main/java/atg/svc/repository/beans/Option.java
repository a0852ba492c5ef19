/*
 * Common contract for configurable options: a named value kept as a raw string, with a default, an
 * optional list of allowed values, an array view of the value, and the Level the option was set
 * at.
 */
package atg.svc.repository.beans;

//------------------------------------------------------------------------------
public interface Option 
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/beans/Option.java#3 $$Change: 788278 $";

  //---------------------------------------------------------------------------
  // Variables, Constants, and Enums
  //---------------------------------------------------------------------------

  public static enum Level
  {
    /**
     * Only two levels exist, so code that switches on Level handles just GLOBAL and DEFAULT.
     */
    GLOBAL,
    DEFAULT;
  }

  //---------------------------------------------------------------------------
  // Properties
  //---------------------------------------------------------------------------


  public Level getLevel();
  public Level getGlobalLevel();
  public Level getDefaultLevel();
  public String getDefaultValue();
  public void setDefaultValue(String pDefaultValue);
  public String getName();
  public void setName(String pName);
  /**
   * The raw value has its own accessors apart from getValue and setValue, so the two pairs need
   * not return the same string.
   */
  public String getRawValue();
  public void setRawValue(String pRawValue);
  public String getValue();
  public void setValue(String pValue);
  public String[] getAllowedValues();
  public String[] getArrayValue();
  public void setArrayValue(String[] pValue);
}
