/*
 * Holds CellConfig property values in plain fields with no repository behind them, so writes and
 * removal are no-ops and the bean always reports itself mutable. Identity is by reference, and the
 * primary-key request is delegated to RJSupport.cantCallGetPrimaryKeyOnBean. The bean reports two
 * homes from ServiceFrameworkHomes: the bean home as its EJB home, and the repository home as its
 * repository home.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Plain bean implementation for CellConfig; property values are held in fields.
 * This entity applies no transformations to the values of the properties.
 *
 */

public class _CellConfig_BeanImpl
	extends _CellConfig_Impl
  implements RJBeanObject
{
	private static final long serialVersionUID = 1L;
	/**
	 * Fields that are never set stay at their Java defaults: null for the strings and the config
	 * type, and false for both flags.
	 */
	String mCellId;
	boolean mCellOpenYn;
	ConfigurationObjectConfigType mConfigType;
	boolean mEnabledYn;
	String mId;
	String mUserId;

	public String getCellId() { return mCellId; }
	public void setCellId(String value) { mCellId = value; }

	public boolean isCellOpenYn() { return mCellOpenYn; }
	public void setCellOpenYn(boolean value) { mCellOpenYn = value; }

	public ConfigurationObjectConfigType getConfigType() { return mConfigType; }
	public void setConfigType(ConfigurationObjectConfigType value) { mConfigType = value; }

	public boolean isEnabledYn() { return mEnabledYn; }
	public void setEnabledYn(boolean value) { mEnabledYn = value; }

	public String getId() { return mId; }
	public void setId(String value) { mId = value; }

	public String getUserId() { return mUserId; }
	public void setUserId(String value) { mUserId = value; }

	public void writeInstance()
		throws EJBException
	{}

	public void prepareInstanceForWrite()
		throws EJBException
	{}


	/**
   * Return true if this type is mutable.
   */
  public boolean _isMutable()
  {
    return true;
  }

	public EJBLocalHome getEJBLocalHome() {
		return (ServiceFrameworkHomes.beanImpl.mCellConfigHome);
	}

	public EJBLocalHome _getRepositoryHome() {
		return (ServiceFrameworkHomes.reposImpl.mCellConfigHome);
	}

	public Object getPrimaryKey()
		throws EJBException
	{
		return (RJSupport.cantCallGetPrimaryKeyOnBean());
	}

	public boolean isIdentical(EJBLocalObject obj)
	{
		// Two beans with equal field values are still not identical; only the same reference is.
		return (obj == this);
	}

	public void remove()
		throws RemoveException
	{
	}

}
