/*
 * Holds UserOption properties in plain fields with no repository behind them. Getters and setters
 * read and write the fields directly, and writeInstance, prepareInstanceForWrite and remove do
 * nothing. The multiValued property has a companion flag, mHasMultiValued, which records whether a
 * value is present. The bean always reports itself as mutable, is identical only to itself, and
 * hands getPrimaryKey off to RJSupport.
 */
package atg.svc.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _UserOption_BeanImpl
 extends _UserOption_Impl
 implements RJBeanObject
{
 private static final long serialVersionUID = 1L;
 //-------------------------------------
 //
 // accessRight property
 //
 //-------------------------------------
 String mAccessRight;
 public String getAccessRight()
 {
  return mAccessRight;
 }
 public void setAccessRight(String pAccessRight)
 { mAccessRight = pAccessRight; }

 //-------------------------------------
 //
 // allowedValues property
 //
 //-------------------------------------
 String[] mAllowedValues;
 /**
  * Returns the stored array itself, so a caller that changes its elements changes this bean.
  */
 public String[] getAllowedValues()
 {
  return mAllowedValues;
 }
 public void setAllowedValues(String[] pAllowedValues)
 { mAllowedValues = pAllowedValues; }

 //-------------------------------------
 //
 // dataType property
 //
 //-------------------------------------
 UserOptionDataType mDataType;
 public UserOptionDataType getDataType()
 {
  return mDataType;
 }
 public void setDataType(UserOptionDataType pDataType)
 { mDataType = pDataType; }

 //-------------------------------------
 //
 // defaultValue property
 //
 //-------------------------------------
 String mDefaultValue;
 public String getDefaultValue()
 {
  return mDefaultValue;
 }
 public void setDefaultValue(String pDefaultValue)
 { mDefaultValue = pDefaultValue; }

 //-------------------------------------
 //
 // id property
 //
 //-------------------------------------
 String mId;
 public String getId()
 {
  return mId;
 }
 public void setId(String pId)
 { mId = pId; }

 //-------------------------------------
 //
 // info property
 //
 //-------------------------------------
 Map mInfo = new HashMap();
 public Map getInfo()
 {
  return mInfo;
 }
 public void setInfo(Map pInfo)
 { mInfo = pInfo; }

 //-------------------------------------
 //
 // multiValued property
 //
 //-------------------------------------
 boolean mMultiValued;
 /**
  * Starts true, so a new bean counts as having multiValued set to false rather than unset.
  */
 boolean mHasMultiValued = true;
 public boolean isMultiValued()
 {
  return mMultiValued;
 }
 public boolean getHasMultiValued()
  throws EJBException { return mHasMultiValued; }
 /**
  * Setting a value also marks it present, so a previous setHasMultiValued(false) is undone.
  */
 public void setMultiValued(boolean pMultiValued)
 { mMultiValued = pMultiValued; mHasMultiValued = true; }

 /**
  * Clearing presence also resets mMultiValued to false, so isMultiValued cannot report a stale
  * true. Setting presence to true leaves the value as it was.
  */
 public void setHasMultiValued(boolean pHasMultiValued)
  throws EJBException { 
  mHasMultiValued = pHasMultiValued;
  if (!pHasMultiValued) mMultiValued = false;
 }

 //-------------------------------------
 //
 // name property
 //
 //-------------------------------------
 String mName;
 public String getName()
 {
  return mName;
 }
 public void setName(String pName)
 { mName = pName; }

 //-------------------------------------
 //
 // rawValue property
 //
 //-------------------------------------
 String mRawValue;
 public String getRawValue()
 {
  return mRawValue;
 }
 public void setRawValue(String pRawValue)
 { mRawValue = pRawValue; }

 //-------------------------------------
 //
 // userId property
 //
 //-------------------------------------
 String mUserId;
 public String getUserId()
 {
  return mUserId;
 }
 public void setUserId(String pUserId)
 { mUserId = pUserId; }

 /**
  * There is no backing store, so there is nothing to write or prepare.
  */
 public void writeInstance() throws EJBException {

 }

 public void prepareInstanceForWrite() throws EJBException {

 }

 /**
  * Always true, because every field is set directly with no preparation step.
  */
 public boolean _isMutable() { return true; }

 /**
  * Bean home, while _getRepositoryHome returns the repository home from the same holder.
  */
 public EJBLocalHome getEJBLocalHome()
 { return UserOptionHomes.beanImpl.mUserOptionHome; }

 public EJBLocalHome _getRepositoryHome()
 { return UserOptionHomes.reposImpl.mUserOptionHome; }

 /**
  * A bean has no repository id, so the result comes entirely from
  * RJSupport.cantCallGetPrimaryKeyOnBean.
  */
 public Object getPrimaryKey()
  throws EJBException
 {
  return RJSupport.cantCallGetPrimaryKeyOnBean();
 }

 /**
  * Reference identity, so two beans with equal field values are still not identical.
  */
 public boolean isIdentical(EJBLocalObject pObject) { return pObject == this; }

 public void remove() throws RemoveException { 
 }

}
