/*
 * Wraps one repository item as a ConfigurationObject, reading properties straight from the item
 * and routing every write through a mutable item. Setters call prepareInstanceForWrite, which
 * fetches mMutableItem once using _ConfigurationObjectHome_ReposImpl.sRepository, then set the
 * converted value on it. writeInstance persists that item and clears mNewlyCreated. Subtype
 * wrappers are chosen by that home's factory; this class serves items with no more specific match.
 */
package atg.svc.framework.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _ConfigurationObject_ReposImpl extends
		_ConfigurationObject_Impl implements RepositoryItemWrapper,
		RJRepositoryObject {
	private static final long serialVersionUID = 1L;

	public boolean isNewlyCreated() {
		return mNewlyCreated;
	}

	/**
	 * A newly created item that is already mutable is used directly as the write target; otherwise
	 * mMutableItem stays null until the first write.
	 */
	_ConfigurationObject_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;
		if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
			mMutableItem = (MutableRepositoryItem) mItem;
	}

	/**
	 * Leaves mNewlyCreated false and mMutableItem null, so the wrapper starts without a write
	 * target.
	 */
	_ConfigurationObject_ReposImpl(RepositoryItem pItem) {
		mItem = pItem;
	}

	public String toString() {
		return super.toString() + "[item=" + mItem + "]";
	}

	public RepositoryItem _getRepositoryItem() {
		return mItem;
	}

	public Object getPropertyValue(String propertyName) {
		return RJSupport.getPropertyValue(mItem, propertyName);
	}

	/**
	 * Generic setter by name; the value is passed unconverted and with no bean class name, unlike
	 * the typed setters.
	 */
	public void setPropertyValue(String propertyName, Object value)
			throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	}

	/**
	 * Looks up the ConfigurationObjectConfigType constant whose value matches the stored raw
	 * value, using sInstanceByValue.
	 */
	public ConfigurationObjectConfigType getConfigType() throws EJBException {
		return (ConfigurationObjectConfigType) RJSupport.getEnumerationByValue(
				RJSupport.getPropertyValue(mItem, "configType"),
				ConfigurationObjectConfigType.sInstanceByValue,
				"atg.svc.framework.repository.beans.ConfigurationObjectConfigType",
				"configType",
				"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public void setConfigType(ConfigurationObjectConfigType value)
			throws EJBException {
		prepareInstanceForWrite();
		// A null type is stored as null; otherwise the constant's mValue is stored, the same key
		// getConfigType looks up.
		RJSupport.setPropertyValue(mMutableItem, RJSupport
				.toObject(value == null ? null : value.mValue),
				"configType",
				"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public boolean isEnabledYn() throws EJBException {
		return RJSupport
				.toBoolean(
						"atg.svc.framework.repository.beans.ConfigurationObject",
						"enabledYn", RJSupport.getPropertyValue(mItem, "enabledYn"));
	}

	public void setEnabledYn(boolean value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"enabledYn",
				"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	/**
	 * Reads the item's id property, which is separate from getPrimaryKey's repository ID.
	 */
	public String getId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "id");
	}

	public void setId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"id",
				"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public String getUserId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "userId");
	}

	public void setUserId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value),
				"userId",
				"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public boolean isRemoved() throws EJBException {
		return RJSupport.isRemoved(mItem);
	}

	public void writeInstance() throws EJBException {
		prepareInstanceForWrite();
		RJSupport
				.writeInstance(
						_ConfigurationObjectHome_ReposImpl.sRepository,
						mMutableItem,
						mNewlyCreated,
						"atg.svc.framework.repository.beans.ConfigurationObject");
		// Reset only once the write returns, so later calls pass false; if the write throws, the
		// flag stays true.
		mNewlyCreated = false;
	}

	public void prepareInstanceForWrite() throws EJBException {
		// The null check means the mutable item is fetched at most once per wrapper and shared by
		// every later setter, write and remove.
		if (mMutableItem == null)
			mMutableItem = RJSupport
					.prepareInstanceForWrite(
							_ConfigurationObjectHome_ReposImpl.sRepository,
							mItem,
							mMutableItem,
							"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	public boolean _isMutable() {
		return mMutableItem != null;
	}

	public EJBLocalHome getEJBLocalHome() {
		return ServiceFrameworkHomes.reposImpl.mConfigurationObjectHome;
	}

	public EJBLocalHome _getBeanHome() {
		return ServiceFrameworkHomes.beanImpl.mConfigurationObjectHome;
	}

	/**
	 * The repository ID serves as the primary key.
	 */
	public Object getPrimaryKey() {
		return mItem.getRepositoryId();
	}

	/**
	 * Identical only to another _ConfigurationObject_ReposImpl whose item RJSupport judges the
	 * same instance.
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		if (obj instanceof _ConfigurationObject_ReposImpl)
			return RJSupport.isSameInstance(mItem,
					((_ConfigurationObject_ReposImpl) obj).mItem);
		else
			return false;
	}

	/**
	 * equals and hashCode depend on mItem alone, so wrappers of equal items compare equal whatever
	 * their mutable-item state.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof _ConfigurationObject_ReposImpl)
			return mItem.equals(((_ConfigurationObject_ReposImpl) obj).mItem);
		else
			return false;
	}

	public int hashCode() {
		return mItem.hashCode();
	}

	public void remove() throws EJBException {
		// Preparing the mutable item first lets removal work on a wrapper that was never written.
		prepareInstanceForWrite();
		RJSupport
				.removeInstance(
						_ConfigurationObjectHome_ReposImpl.sRepository,
						mMutableItem,
						"ConfigurationObject",
						"atg.svc.framework.repository.beans.ConfigurationObject");
	}

	/**
	 * Item that reads go to; assigned only in the constructors.
	 */
	RepositoryItem mItem;
	/**
	 * Write target; null until the first write unless the constructor supplied it.
	 */
	MutableRepositoryItem mMutableItem;
	/**
	 * True from construction until the first writeInstance that completes.
	 */
	boolean mNewlyCreated;
}
