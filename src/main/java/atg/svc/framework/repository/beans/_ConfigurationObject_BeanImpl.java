/*
 * In-memory ConfigurationObject held in plain fields, with no repository item behind it.
 * writeInstance and prepareInstanceForWrite do nothing and _isMutable always returns true, so
 * setters take effect at once and nothing is persisted. Identity is reference equality,
 * getPrimaryKey defers to RJSupport.cantCallGetPrimaryKeyOnBean, and the two home getters point at
 * the bean and repository homes in ServiceFrameworkHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _ConfigurationObject_BeanImpl extends _ConfigurationObject_Impl 
																	implements RJBeanObject {
	private static final long serialVersionUID = 1L;

	public ConfigurationObjectConfigType getConfigType() {
		return mConfigType;
	}

	public void setConfigType(ConfigurationObjectConfigType value) {
		mConfigType = value;
	}

	public boolean isEnabledYn() {
		return mEnabledYn;
	}

	public void setEnabledYn(boolean value) {
		mEnabledYn = value;
	}

	public String getId() {
		return mId;
	}

	public void setId(String value) {
		mId = value;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String value) {
		mUserId = value;
	}

	public void writeInstance() throws EJBException {
	}

	public void prepareInstanceForWrite() throws EJBException {
	}

	public boolean _isMutable() {
		return true;
	}

	public EJBLocalHome getEJBLocalHome() {
		return ServiceFrameworkHomes.beanImpl.mConfigurationObjectHome;
	}

	public EJBLocalHome _getRepositoryHome() {
		return ServiceFrameworkHomes.reposImpl.mConfigurationObjectHome;
	}

	public Object getPrimaryKey() throws EJBException {
		return RJSupport.cantCallGetPrimaryKeyOnBean();
	}

	/**
	 * Only this very object counts as identical, since there is no stored ID to compare.
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		return obj == this;
	}

	public void remove() throws RemoveException {
	}

	ConfigurationObjectConfigType mConfigType;
	boolean mEnabledYn;
	String mId;
	String mUserId;
}
