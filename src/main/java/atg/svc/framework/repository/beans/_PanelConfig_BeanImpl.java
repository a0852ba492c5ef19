/*
 * Holds PanelConfig state as plain fields with no repository behind it. Each setter just stores
 * its value. writeInstance, prepareInstanceForWrite and remove do nothing, and _isMutable is
 * always true. Its homes point the opposite way from the repository version: getEJBLocalHome
 * returns the bean home and _getRepositoryHome returns the repository home. Identity is by
 * reference, and a primary key request is handed to RJSupport.cantCallGetPrimaryKeyOnBean.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * This is the most basic version of the PanelConfig implementation.
 * It just stores and retrieves values sent to it.
 */
public class _PanelConfig_BeanImpl
  extends _PanelConfig_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;

  boolean mAvailableYn;

  public boolean isAvailableYn()
  {
    return mAvailableYn;
  }

  public void setAvailableYn(boolean value)
  {
    mAvailableYn = value;
  }

  ConfigurationObjectConfigType mConfigType;

  public ConfigurationObjectConfigType getConfigType()
  {
    return mConfigType;
  }

  public void setConfigType(ConfigurationObjectConfigType value)
  {
    mConfigType = value;
  }

  boolean mContentOpenYn;

  public boolean isContentOpenYn()
  {
    return mContentOpenYn;
  }

  public void setContentOpenYn(boolean value)
  {
    mContentOpenYn = value;
  }

  String mCurrentPanelId;

  public String getCurrentPanelId()
  {
    return mCurrentPanelId;
  }

  public void setCurrentPanelId(String value)
  {
    mCurrentPanelId = value;
  }

  boolean mEnabledYn;

  public boolean isEnabledYn()
  {
    return mEnabledYn;
  }

  public void setEnabledYn(boolean value)
  {
    mEnabledYn = value;
  }

  String mId;

  public String getId()
  {
    return mId;
  }

  public void setId(String value)
  {
    mId = value;
  }

  String mPanelId;

  public String getPanelId()
  {
    return mPanelId;
  }

  public void setPanelId(String value)
  {
    mPanelId = value;
  }

  boolean mPanelOpenYn;

  public boolean isPanelOpenYn()
  {
    return mPanelOpenYn;
  }

  public void setPanelOpenYn(boolean value)
  {
    mPanelOpenYn = value;
  }

  /**
   * The flag starts true, so a new bean reports a tab scroll index of 0 as present.
   */
  boolean mHasTabScrollIndex =  true ;

  int mTabScrollIndex;

  public int getTabScrollIndex()
  {
    return mTabScrollIndex;
  }

  public boolean getHasTabScrollIndex()
    throws EJBException
  {
    return mHasTabScrollIndex;
  }

  public void setTabScrollIndex(int value)
  {
    mTabScrollIndex = value;
    // Storing any value marks the index as present again, even after it was cleared.
    mHasTabScrollIndex =  true ;
  }

  public void setHasTabScrollIndex(boolean value)
    throws EJBException
  {
    mHasTabScrollIndex = value;
    // Clearing the flag resets the index to 0, so a stale value never shows. For example,
    // setTabScrollIndex(5) followed by setHasTabScrollIndex(false) leaves 0. Setting the flag to
    // true keeps whatever index is stored.
    if (!value) {
      mTabScrollIndex = 0;
    }
  }

  List mTabbedPanelIds;

  public List getTabbedPanelIds()
  {
    return mTabbedPanelIds;
  }

  public void setTabbedPanelIds(List value)
  {
    // The list reference is stored as given, so later changes to the caller's list show through
    // getTabbedPanelIds.
    mTabbedPanelIds = value;
  }

  boolean mTabbedYn;

  public boolean isTabbedYn()
  {
    return mTabbedYn;
  }

  public void setTabbedYn(boolean value)
  {
    mTabbedYn = value;
  }

  String mUserId;

  public String getUserId()
  {
    return mUserId;
  }

  public void setUserId(String value)
  {
    mUserId = value;
  }

  boolean mVisibleYn;

  public boolean isVisibleYn()
  {
    return mVisibleYn;
  }

  public void setVisibleYn(boolean value)
  {
    mVisibleYn = value;
  }

  public void writeInstance()
    throws EJBException
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  public boolean _isMutable()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkHomes.beanImpl.mPanelConfigHome;
  }

  public EJBLocalHome _getRepositoryHome()
  {
    return ServiceFrameworkHomes.reposImpl.mPanelConfigHome;
  }

  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only the very same reference counts as identical; two beans with equal fields do not.
    return (obj == this);
  }

  public void remove()
    throws RemoveException
  {
  }

}
