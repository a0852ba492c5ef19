package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory PanelInstance. State lives only in these fields and nothing is written back.
 */
public class _PanelInstance_BeanImpl extends atg.svc.framework.repository.beans._PanelInstance_Impl implements RJBeanObject {

private static final long serialVersionUID = 1L;

  //-------------------------------------
  /**
   * Constructor for _PanelInstance_BeanImpl
   */
  public _PanelInstance_BeanImpl() {
    super();
  }
  /**
   * Flag defaults match the PanelDefinition bean: allow-content-toggle, available, tab-holder and
   * tabbed start false; content-open, panel-open and visible start true. enabled-yn also starts
   * true.
   */
  boolean mAllowContentToggleYn = false;
  //-------------------------------------
  /**
   * Get the value of the 'allow-content-toggle-yn' property.
   */
  public boolean isAllowContentToggleYn() {
    return mAllowContentToggleYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'allow-content-toggle-yn' property.
   */
  public void setAllowContentToggleYn(boolean value) {
    mAllowContentToggleYn = value;
  }
  boolean mAvailableYn = false;
  //-------------------------------------
  /**
   * Get the value of the 'available-yn' property.
   */
  public boolean isAvailableYn() {
    return mAvailableYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'available-yn' property.
   */
  public void setAvailableYn(boolean value) {
    mAvailableYn = value;
  }
  boolean mContentOpenYn = true;
  String mCurrentPanelId;
  //-------------------------------------
  /**
   * Get the value of the 'content-open-yn' property.
   */
  public boolean isContentOpenYn() {
    return mContentOpenYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'content-open-yn' property.
   */
  public void setContentOpenYn(boolean value) {
    mContentOpenYn = value;
  }
  /**
   * The qualified name of the current panel definition.
   *
   * @return the value of the property.
   */
  public String getCurrentPanelId() {
    return mCurrentPanelId;
  } 

  //-------------------------------------
  /**
   * The qualified name of the current panel definition.
   *
   * @param value the new value of the property.
   */
  public void setCurrentPanelId(String value) {
    mCurrentPanelId = value;
  } 

  boolean mEnabledYn = true;
  /**
   * Null until set; nothing here gives it a default.
   */
  InstanceObjectInstanceType mInstanceType;
  String mPanelId;
  //-------------------------------------
  /**
   * Get the value of the 'enabled-yn' property.
   */
  public boolean isEnabledYn() {
    return mEnabledYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'enabled-yn' property.
   */
  public void setEnabledYn(boolean value) {
    mEnabledYn = value;
  }
  /**
   * The type of this instance.
   *
   * @return the value of the property.
   */
  public InstanceObjectInstanceType getInstanceType() {
    return mInstanceType;
  } 

  //-------------------------------------
  /**
   * The type of this instance.
   *
   * @param value the new value of the property.
   */
  public void setInstanceType(InstanceObjectInstanceType value) {
    mInstanceType = value;
  } 

  /**
   * The qualified name of the panel definition for this instance.
   *
   * @return the value of the property.
   */
  public String getPanelId() {
    return mPanelId;
  } 

  //-------------------------------------
  /**
   * The qualified name of the panel definition for this instance.
   *
   * @param value the new value of the property.
   */
  public void setPanelId(String value) {
    mPanelId = value;
  } 

  boolean mPanelOpenYn = true;
  //-------------------------------------
  /**
   * Get the value of the 'panel-open-yn' property.
   */
  public boolean isPanelOpenYn() {
    return mPanelOpenYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'panel-open-yn' property.
   */
  public void setPanelOpenYn(boolean value) {
    mPanelOpenYn = value;
  }
  boolean mTabHolderYn = false;
  /**
   * Starts at 0 while mHasTabScrollIndex starts true, so a new instance reports 0 as a present
   * value.
   */
  int mTabScrollIndex;
  /**
   * Unlike the PanelDefinition bean, no empty list is created on access.
   */
  List mTabbedPanelIds;
  boolean mTabbedYn = false;
  //-------------------------------------
  /**
   * Get the value of the 'tab-holder-yn' property.
   */
  public boolean isTabHolderYn() {
    return mTabHolderYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'tab-holder-yn' property.
   */
  public void setTabHolderYn(boolean value) {
    mTabHolderYn = value;
  }
  /**
   * Indicates the scroll index for the tab container.
   *
   * @return the value of the property.
   */
  public int getTabScrollIndex() {
      return mTabScrollIndex;
    }

  /**
   * Initially true, matching the definition bean's flag.
   */
  boolean mHasTabScrollIndex = true;

  /** Returns true if the property has a value */
  public boolean getHasTabScrollIndex() throws EJBException
  {
    return mHasTabScrollIndex;
  }

  //-------------------------------------
  /**
   * Indicates the scroll index for the tab container.
   *
   * @param value the new value of the property.
   */
  public void setTabScrollIndex(int value) {
      mTabScrollIndex = value;
      // Any explicit set, including 0, marks the index present again.
      mHasTabScrollIndex = true;
    }

 /** If set to false, the property is cleared and reset to 0 */
  public void setHasTabScrollIndex(boolean value) throws EJBException {
    // Passing true only sets the flag and does not restore an earlier index.
    mHasTabScrollIndex = value;
    if (!mHasTabScrollIndex) {
        // Clearing forces the index to 0 so no stale value remains behind a false flag.
        mTabScrollIndex = 0;
    }
  }

  /**
   * For parent panels, this stores the child panels as a list of qualified panel definition names.
   *
   * @return the value of the property.
   */
  public List getTabbedPanelIds() {
    // May return null when nothing was set; callers must check before iterating.
    return mTabbedPanelIds;
  } 

  //-------------------------------------
  /**
   * For parent panels, this stores the child panels as a list of qualified panel definition names.
   *
   * @param value the new value of the property.
   */
  public void setTabbedPanelIds(List value) {
    // Stores the caller's reference; later changes to that list show through this instance.
    mTabbedPanelIds = value;
  } 

  //-------------------------------------
  /**
   * Get the value of the 'tabbed-yn' property.
   */
  public boolean isTabbedYn() {
    return mTabbedYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'tabbed-yn' property.
   */
  public void setTabbedYn(boolean value) {
    mTabbedYn = value;
  }
  boolean mVisibleYn = true;
  //-------------------------------------
  /**
   * Get the value of the 'visible-yn' property.
   */
  public boolean isVisibleYn() {
    return mVisibleYn;
  }
  //-------------------------------------
  /**
   * Set the value of the 'visible-yn' property.
   */
  public void setVisibleYn(boolean value) {
    mVisibleYn = value;
  }
  //-------------------------------------

  /**
   * Does nothing; this bean has no save state to write.
   * @throws EJBException
   */
  public void writeInstance() throws EJBException {
  }

  //-------------------------------------
  /**
   * Does nothing for this bean.
   */
  public void prepareInstanceForWrite() throws EJBException {
  }

  //-------------------------------------
  /**
   * Returns true.  This bean is always mutable.
   */
  public boolean _isMutable() {
    // Always true, so callers never treat this bean as read-only.
    return true;
  }

  //-------------------------------------------
  //-------------------------------------------
  // methods related to javax.ejb.EJBLocalObject
  //-------------------------------------------
  //-------------------------------------------

  //-------------------------------------
  public EJBLocalHome getEJBLocalHome() {
    // Read from the bean-backed homes holder.
    return ServiceFrameworkHomes.beanImpl.mPanelInstanceHome;
  }

  //---------------------------------------
  public EJBLocalHome _getRepositoryHome() {
    // Unlike the PanelDefinition bean, this returns the repository-backed home rather than null.
    return ServiceFrameworkHomes.reposImpl.mPanelInstanceHome;
  }
  //---------------------------------------------

  public Object getPrimaryKey() throws EJBException {
    // No primary key of its own; the result is whatever RJSupport gives for beans.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  //---------------------------------------------

  /**
	 * This implementation returns true if the specified object is identical to 
	 * this object.
	 * @see javax.ejb.EJBLocalObject.isIdentical
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		// Reference identity only: equal field values do not make two instances identical.
		return (obj == this);
	}

  //---------------------------------------------

  public void remove() throws RemoveException {
  }

}  // end of _PanelInstance_BeanImpl class
