package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * _PanelStackInstance bean implementation
 */
public class _PanelStackInstance_BeanImpl
extends _PanelStackInstance_Impl
implements RJBeanObject
{
  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

  /**
   * Fresh bean objects start enabled and with tab affinity on, before any setter runs.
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

  String mPanelStackId;

  /**
   * Panel stack id.
   */
  public String getPanelStackId(){
    return mPanelStackId;
  }

  public void setPanelStackId(String value){
    mPanelStackId = value;
  }

  /**
   * The list and map start empty, not null. Their setters store the given reference as is, null
   * included, and the getters return the live object, so outside changes show through.
   */
  List mPanelTargetElements = new ArrayList();

  /**
   * Panel target elements.
   */
  public List getPanelTargetElements(){
    return mPanelTargetElements;
  }

  public void setPanelTargetElements(List value){
    mPanelTargetElements = value;
  }

  boolean mTabAffinityYn = true;

  /**
   * Tab affinity Y N.
   */
  public boolean isTabAffinityYn(){
    return mTabAffinityYn;
  }

  public void setTabAffinityYn(boolean value){
    mTabAffinityYn = value;
  }

  Map mTargetMap = new HashMap();

  /**
   * Target map.
   */
  public Map getTargetMap(){
    return mTargetMap;
  }

  public void setTargetMap(Map value){
    mTargetMap = value;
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
    return ServiceFrameworkHomes.beanImpl.mPanelStackInstanceHome;
  }

  /**
   * Returns this object's repository home.
   */
  public EJBLocalHome _getRepositoryHome(){
    return ServiceFrameworkHomes.reposImpl.mPanelStackInstanceHome;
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
    // Only this very object matches; a repository wrapper holding the same values is never
    // identical.
    return obj == this;
  }

  /**
   * No-op method.
   */
  public void remove()
  throws RemoveException {
  }
}
