/*
 * Local EJB contract for a per-user option: it extends Option with a user id, an access right, a
 * data type, an info map and a multi-valued flag, and adds the persistence operations used to
 * check removal, copy, prepare and write the item. Several Option methods are declared again here
 * with EJBException in their throws clause; since EJBException is unchecked, this changes nothing
 * an implementation of Option may already throw.
 */
package atg.svc.repository.beans;

import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

//------------------------------------------------------------------------------
public interface UserOption
  extends EJBLocalObject, Option
{

  //---------------------------------------------------------------------------
  //
  // Properties
  //
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  // Property:accessRight
  //---------------------------------------------------------------------------
  public String getAccessRight()
    throws EJBException;

  public void setAccessRight(String pAccessRight)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:allowedValues
  //---------------------------------------------------------------------------
  public String[] getAllowedValues()
    throws EJBException;

  /**
   * Option only reads allowed values; this contract also lets them be set.
   */
  public void setAllowedValues(String[] pAllowedValues)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:dataType
  //---------------------------------------------------------------------------
  public UserOptionDataType getDataType()
    throws EJBException;

  /**
   * The data type is a UserOptionDataType object, not a plain string.
   */
  public void setDataType(UserOptionDataType pDataType)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:defaultValue
  //---------------------------------------------------------------------------
  public String getDefaultValue()
    throws EJBException;

  public void setDefaultValue(String pDefaultValue)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:id
  //---------------------------------------------------------------------------
  public String getId()
    throws EJBException;

  public void setId(String pId)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:info
  //---------------------------------------------------------------------------
  public Map getInfo()
    throws EJBException;

  /**
   * The info map is untyped, so callers cast its keys and values themselves.
   */
  public void setInfo(Map pInfo)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:isMultiValued
  //---------------------------------------------------------------------------
  public boolean isMultiValued()
    throws EJBException;

  /**
   * The multi-valued flag is offered under two property names, multiValued and hasMultiValued,
   * each with its own getter and setter.
   */
  public boolean getHasMultiValued()
    throws EJBException;

  public void setMultiValued(boolean pMultiValued)
    throws EJBException;

  public void setHasMultiValued(boolean pHasMultiValued)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:name
  //---------------------------------------------------------------------------
  public String getName()
    throws EJBException;

  public void setName(String pName)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:rawValue
  //---------------------------------------------------------------------------
  public String getRawValue()
    throws EJBException;

  public void setRawValue(String pRawValue)
    throws EJBException;
 
  //---------------------------------------------------------------------------
  // Property:userId
  //---------------------------------------------------------------------------
  public String getUserId()
    throws EJBException;

  public void setUserId(String pUserId)
    throws EJBException;
 
  //--------------------------------------------------------------------
  //
  // Persistence interface methods
  //
  //--------------------------------------------------------------------

  public boolean isRemoved()
    throws EJBException;

  /**
   * Takes a UserOption rather than any Option, so copying stays between user options.
   */
  public void copyTo(UserOption pTarget)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  /**
   * The one persistence method here that declares no EJBException.
   */
  public boolean _isMutable();
  
  //data type specific methods
  public String[] getArrayValue() throws EJBException;
  /**
   * Declared again from Option with EJBException added to the signature.
   */
  public void setArrayValue(String[] pValue) throws EJBException;

  //methods from Option
  public void setValue(String pValue) throws EJBException;
  public String getValue() throws EJBException;
  /**
   * Level comes from Option, so GLOBAL and DEFAULT are the only non-null values these three
   * getters can return.
   */
  public Level getLevel() throws EJBException;
  public Level getGlobalLevel() throws EJBException;
  public Level getDefaultLevel() throws EJBException;
}
