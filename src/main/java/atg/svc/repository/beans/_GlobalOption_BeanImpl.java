package atg.svc.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * <p>
 * This class implements the methods defined on its corresponding
 * session bean interface, as well as all utility methods.
 *
 * <p>
 * This class itself implements any methods of the Session bean interface and
 * the local session bean interface whose implementation does not
 * vary across the implementation classes.
 *
 */
public class _GlobalOption_BeanImpl extends _GlobalOption_Impl  implements RJBeanObject
{
  /**
   * Plain in-memory form: every property lives in a field, with no repository item behind it.
   * Setters store the given array or map reference without copying it. mInfo starts as an empty
   * HashMap, so getInfo is non-null until setInfo(null) is called. mHasMultiValued starts true
   * with mMultiValued false, so a fresh bean reports multiValued as present and false.
   * setMultiValued always marks the value present.
   */
  private static final long serialVersionUID = 1L;

/*
 *  Bean Properties
 */

  /*
   * @see GlobalOption_PV#getAccessRight
   */
  String mAccessRight;
  /*
   * @see GlobalOption_PV#getAccessRight
   */
  public String getAccessRight() { return mAccessRight; }

  /*
   * @see GlobalOption_PV#setAccessRight
   */
  public void setAccessRight(String value) { mAccessRight = value; }

  /*
   * @see GlobalOption_PV#getAllowedValues
   */
  String[] mAllowedValues;
  /*
   * @see GlobalOption_PV#getAllowedValues
   */
  public String[] getAllowedValues() { return mAllowedValues; }

  /*
   * @see GlobalOption_PV#setAllowedValues
   */
  public void setAllowedValues(String[] value) { mAllowedValues = value; }

  /*
   * @see GlobalOption_PV#getDataType
   */
  GlobalOptionDataType mDataType;
  /*
   * @see GlobalOption_PV#getDataType
   */
  public GlobalOptionDataType getDataType() { return mDataType; }

  /*
   * @see GlobalOption_PV#setDataType
   */
  public void setDataType(GlobalOptionDataType value) { mDataType = value; }

  /*
   * @see GlobalOption_PV#getDefaultValue
   */
  String mDefaultValue;
  /*
   * @see GlobalOption_PV#getDefaultValue
   */
  public String getDefaultValue() { return mDefaultValue; }

  /*
   * @see GlobalOption_PV#setDefaultValue
   */
  public void setDefaultValue(String value) { mDefaultValue = value; }

  /*
   * @see GlobalOption_PV#getId
   */
  String mId;
  /*
   * @see GlobalOption_PV#getId
   */
  public String getId() { return mId; }

  /*
   * @see GlobalOption_PV#setId
   */
  public void setId(String value) { mId = value; }

  /*
   * @see GlobalOption_PV#getInfo
   */
  Map mInfo = new HashMap();
  /*
   * @see GlobalOption_PV#getInfo
   */
  public Map getInfo() { return mInfo; }

  /*
   * @see GlobalOption_PV#setInfo
   */
  public void setInfo(Map value) { mInfo = value; }

  /*
   * @see GlobalOption_PV#isMultiValued
   */
  boolean mMultiValued;
  /*
   * @see GlobalOption_PV#isMultiValued
   */
  public boolean isMultiValued() { return mMultiValued; }

  /*
   * @see GlobalOption_PV#getHasMultiValued
   */
  boolean mHasMultiValued = true;
  /*
   * @see GlobalOption_PV#getHasMultiValued
   */
  public boolean getHasMultiValued() throws EJBException { return mHasMultiValued; }

  /*
   * @see GlobalOption_PV#setMultiValued
   */
  public void setMultiValued(boolean value) { mMultiValued = value; mHasMultiValued = true; }

  /*
   * @see GlobalOption_PV#setHasMultiValued
   */
  public void setHasMultiValued(boolean value) throws EJBException {
    mHasMultiValued = value;
    // Clearing presence also resets the value, so isMultiValued never reports true while the value
    // is absent. Passing true leaves the current value unchanged.
    if (!value) {
      mMultiValued = false;
    }
  }

  /*
   * @see GlobalOption_PV#getName
   */
  String mName;
  /*
   * @see GlobalOption_PV#getName
   */
  public String getName() { return mName; }

  /*
   * @see GlobalOption_PV#setName
   */
  public void setName(String value) { mName = value; }

  /*
   * @see GlobalOption_PV#getRawValue
   */
  String mRawValue;
  /*
   * @see GlobalOption_PV#getRawValue
   */
  public String getRawValue() { return mRawValue; }

  /*
   * @see GlobalOption_PV#setRawValue
   */
  public void setRawValue(String value) { mRawValue = value; }

/*
 * Persistence related methods.
 */

  /*
   * Bean instances are not persisted.
   */
  public void writeInstance() throws EJBException {
  }

  /*
   * Nothing to prepare for bean instances.
   */
  public void prepareInstanceForWrite() throws EJBException {
  }

  /*
   * A bean is always mutable.
   */
  public boolean _isMutable() { return true; }

  /*
   * @see EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome() { return OptionHomes.beanImpl.mGlobalOptionHome; }

  /*
   * @see RJBeanObject#_getRepositoryHome()
   */
  public EJBLocalHome _getRepositoryHome() { return OptionHomes.reposImpl.mGlobalOptionHome; }

  /*
   * Bean instances have no primary key.
   * @see EJBLocalObject#getPrimaryKey()
   */
  public Object getPrimaryKey() throws EJBException { return RJSupport.cantCallGetPrimaryKeyOnBean(); }

  /*
   * @see EJBLocalObject#isIdentical(EJBLocalObject)
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    // Reference identity only, so two beans with equal property values are never identical.
    return obj == this;
  }

  /*
   * Don't remove/persist the bean.
   * @see EJBLocalObject#remove()
   */
  public void remove() throws RemoveException {
  }

}
