package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * In-memory bean implementation of PanelStackConfig.
 */
public class _PanelStackConfig_BeanImpl 
  extends atg.svc.framework.repository.beans._PanelStackConfig_Impl  
  implements RJBeanObject
{

  private static final long serialVersionUID = 1L;
  /**
   * id
   */
  String mId;

  /**
   * panelIds
   */
  List mPanelIds;

  /**
   * panelStackId
   */
  String mPanelStackId;

  /**
   * userId
   */
  String mUserId;

  /**
   * configType is null until set, and neither copyTo method copies it.
   */
  ConfigurationObjectConfigType mConfigType;

  /**
   * false until set.
   */
  boolean mEnabledYn;

  /**
   * Returns the configType property value
   * @return ConfigurationObjectConfigType
   */
  public ConfigurationObjectConfigType getConfigType() {
    return mConfigType;
  }

  /**
   * Sets the configType property value
   * @param value
   */
  public void setConfigType(ConfigurationObjectConfigType value) {
    mConfigType = value;
  }

  /**
   * Returns the enabledYn property value
   * @return boolean
   */
  public boolean isEnabledYn() {
    return mEnabledYn;
  }

  /**
   * Sets the enabledYn property value
   * @param value
   */
  public void setEnabledYn(boolean value) {
    mEnabledYn = value;
  }

  /**
   * Returns the id property value
   * @return String
   */
  public String getId() {
    return mId;
  }

  /**
   * Sets the id property value
   * @param value
   */
  public void setId(String value) {
    mId = value;
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelStackConfig#getPanelIds() 
       */
  public List getPanelIds() {
    // Returns the stored list itself, so a caller's changes to it change this bean.
    return mPanelIds;
  }

  /**
   * Sets the panelIds property value
   * @param value
   */
  public void setPanelIds(List value) {
    // Keeps the caller's list reference as given.
    mPanelIds = value;
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelStackConfig#getPanelStackId() 
       */
  public String getPanelStackId() {
    return mPanelStackId;
  }

  /**
   * Sets the panelStackId property value
   * @param value
   */
  public void setPanelStackId(String value) {
    mPanelStackId = value;
  }

  /* (non-Javadoc)
       * @see atg.svc.framework.repository.beans.PanelStackConfig#getUserId() 
       */
  public String getUserId() {
    return mUserId;
  }

  /**
   * Sets the userId property value
   * @param value
   */
  public void setUserId(String value) {
    mUserId = value;
  }

  /**
   * Does nothing for an in-memory bean.
   * @throws EJBException
   */
  public void writeInstance() throws EJBException {
  }

  /**
   * Does nothing for an in-memory bean.
   * @throws EJBException
   */
  public void prepareInstanceForWrite() throws EJBException
  {
  }

  /**
   * @return true
   */
  public boolean _isMutable() { return true; };

  /**
   * Returns a "beanImpl" EJBLocalHome.
   */
  public EJBLocalHome getEJBLocalHome() {
    // This returns the in-memory home, while _getRepositoryHome returns the repository-backed one.
    return ServiceFrameworkHomes.beanImpl.mPanelStackConfigHome;  
  }
  
  /**
   * Returns a "reposImpl" EJBLocalHome.
   */
  public EJBLocalHome _getRepositoryHome() {
    return ServiceFrameworkHomes.reposImpl.mPanelStackConfigHome;
  }

  public Object getPrimaryKey() throws EJBException {
    // An in-memory bean has no repository id. The request is handed to
    // RJSupport.cantCallGetPrimaryKeyOnBean.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj) {
    // With no primary key, identity is reference equality only.
    return (obj == this);
  }

  /**
   * @throws RemoveException
   */
  public void remove() throws RemoveException {
    // Nothing is stored, so there is nothing to remove.
    return;
  }
  
  
} // end of class
