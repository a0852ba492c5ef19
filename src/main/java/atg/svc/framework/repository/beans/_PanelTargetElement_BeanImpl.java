package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * _PanelTargetElement bean implementation
 */
public class _PanelTargetElement_BeanImpl
extends _PanelTargetElement_Impl
implements RJBeanObject
{
  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

  /**
   * Fresh bean objects start enabled, while the ids and instance type start null.
   */
  boolean mEnabledYn = true;

  /**
   * Enabled Y N.
   */
  public boolean isEnabledYn(){
    return mEnabledYn;
  }

  public void setEnabledYn(boolean value){
    mEnabledYn = value;
  }

  InstanceObjectInstanceType mInstanceType;

  /**
   * Instance type.
   */
  public InstanceObjectInstanceType getInstanceType(){
    return mInstanceType;
  }

  public void setInstanceType(InstanceObjectInstanceType value){
    mInstanceType = value;
  }

  String mPanelId;

  /**
   * Panel id.
   */
  public String getPanelId(){
    return mPanelId;
  }

  public void setPanelId(String value){
    mPanelId = value;
  }

  String mTargetElementId;

  /**
   * Target element id.
   */
  public String getTargetElementId(){
    return mTargetElementId;
  }

  public void setTargetElementId(String value){
    mTargetElementId = value;
  }

  /**
   * No-op method.
   */
  public void writeInstance()
  throws EJBException {
  }

  /**
   * No-op method.
   */
  public void prepareInstanceForWrite()
  throws EJBException {
  }

  /**
   * Returns true, since bean objects can always be changed.
   */
  public boolean _isMutable(){
    return true;
  }

  /**
   * Returns this object's local home.
   */
  public EJBLocalHome getEJBLocalHome(){
    // This returns the bean home, while _getRepositoryHome gives the repository-backed home for
    // the same item type.
    return ServiceFrameworkHomes.beanImpl.mPanelTargetElementHome;
  }

  /**
   * Returns this object's repository home.
   */
  public EJBLocalHome _getRepositoryHome(){
    return ServiceFrameworkHomes.reposImpl.mPanelTargetElementHome;
  }

  /**
   * A non-persistent object has no primary key.
   */
  public Object getPrimaryKey()
  throws EJBException {
    // Bean objects have no repository id, so the result is left to RJSupport.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Tests the specified object to see if it is an interface to this object.
   */
  public boolean isIdentical(EJBLocalObject obj){
    // Only this very object matches; a repository wrapper holding the same values never does.
    return obj == this;
  }

  /**
   * No-op method.
   */
  public void remove()
  throws RemoveException {
  }
}
