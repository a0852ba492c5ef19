/*
 * In-memory CellInstance bean whose properties are plain fields with no repository behind them.
 * Write preparation, write and remove do nothing, and _isMutable is always true. Its bean home and
 * repository home are both read from ServiceFrameworkHomes, unlike the CellDefinition bean, which
 * uses the XML homes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _CellInstance_BeanImpl 
    extends    _CellInstance_Impl 
    implements RJBeanObject 
{
  private static final long serialVersionUID = 1L;

  String  mCellId;

  public String getCellId()
  {
    return mCellId;
  }

  public void setCellId(String value)
  {
    mCellId = value;
  }

  /**
   * Defaults to true, so a new instance starts open until a setter changes it.
   */
  boolean  mCellOpenYn = true;

  String  mCurrentPanelStackId;

  public boolean isCellOpenYn()
  {
    return mCellOpenYn;
  }

  public void setCellOpenYn(boolean value)
  {
    mCellOpenYn = value;
  }

  public String getCurrentPanelStackId()
  {
    return mCurrentPanelStackId;
  }

  public void setCurrentPanelStackId(String value)
  {
    mCurrentPanelStackId = value;
  }

  /**
   * Also defaults to true; mInstanceType has no default and stays null until it is set.
   */
  boolean  mEnabledYn = true;

  InstanceObjectInstanceType  mInstanceType;

  public boolean isEnabledYn()
  {
    return mEnabledYn;
  }

  public void setEnabledYn(boolean value)
  {
    mEnabledYn = value;
  }

  public InstanceObjectInstanceType getInstanceType()
  {
    return mInstanceType;
  }

  public void setInstanceType(InstanceObjectInstanceType value)
  {
    mInstanceType = value;
  }

  /**
   * No-op: each setter already updates the field that holds the state.
   */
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
    return ServiceFrameworkHomes.beanImpl.mCellInstanceHome;
  }

  /**
   * Returns the repository-backed CellInstance home kept in ServiceFrameworkHomes.reposImpl, which
   * can be used to persist this bean's data.
   */
  public EJBLocalHome _getRepositoryHome() 
  {
    return ServiceFrameworkHomes.reposImpl.mCellInstanceHome;
  }

  public Object getPrimaryKey()
    throws EJBException 
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean ();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }

  public void remove()
    throws RemoveException 
  {
  }

}
